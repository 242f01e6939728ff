/*
 * Maps the views of row_commodity_page_discount into one array and casts each slot into the
 * matching base-class field. It also keeps a dirty-flag word that drives the standard data binding
 * rebind cycle. The only variable is the ProjectXInitializedManager; setting it stores the
 * reference but sets no dirty bit and requests no rebind. executeBindings writes nothing to any
 * view, so the views take their content only from code that uses the exposed fields.
 * invalidateAll, hasPendingBindings and executeBindings coordinate through mDirtyFlags while
 * holding the instance lock.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class RowCommodityPageDiscountBindingImpl extends RowCommodityPageDiscountBinding {

    /**
     * Null means the layout includes no other layouts, so mapping fills slots only from this
     * layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root,
        // which is why numbering starts at 1. For example, R.id.dollarSign goes to slot 20, which
        // the constructor casts to GradientWithBorderedTextView for the dollarSign field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countDownBlock, 1);
        sViewsWithIds.put(R.id.countDownLayout, 2);
        sViewsWithIds.put(R.id.countdown_bg, 3);
        sViewsWithIds.put(R.id.countDown, 4);
        sViewsWithIds.put(R.id.count_down_view, 5);
        sViewsWithIds.put(R.id.count_down_date_view, 6);
        sViewsWithIds.put(R.id.row_guaguacard_countdown, 7);
        sViewsWithIds.put(R.id.background_image, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.semiTransparent, 10);
        sViewsWithIds.put(R.id.highlight_block, 11);
        sViewsWithIds.put(R.id.highlight_background, 12);
        sViewsWithIds.put(R.id.highlight_content, 13);
        sViewsWithIds.put(R.id.flash_image, 14);
        sViewsWithIds.put(R.id.originalPriceLayout, 15);
        sViewsWithIds.put(R.id.primary_prefix_arrow, 16);
        sViewsWithIds.put(R.id.primary_prefix, 17);
        sViewsWithIds.put(R.id.original_price, 18);
        sViewsWithIds.put(R.id.primaryPriceLayout, 19);
        sViewsWithIds.put(R.id.dollarSign, 20);
        sViewsWithIds.put(R.id.primary_display_price, 21);
        sViewsWithIds.put(R.id.primary_display_price_suffix, 22);
        sViewsWithIds.put(R.id.secondaryLayout, 23);
        sViewsWithIds.put(R.id.secondary_prefix_arrow, 24);
        sViewsWithIds.put(R.id.secondary_prefix, 25);
        sViewsWithIds.put(R.id.secondary_display_price, 26);
        sViewsWithIds.put(R.id.secondary_display_price_suffix, 27);
        sViewsWithIds.put(R.id.secondaryAlternativeLayout, 28);
        sViewsWithIds.put(R.id.secondary_alternative_text, 29);
        sViewsWithIds.put(R.id.secondary_alternative_arrow, 30);
    }
    /**
     * Root view from slot 0; it is kept here because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowCommodityPageDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length: the root in slot 0 plus the ids in slots 1 through 30. It must
        // stay larger than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private RowCommodityPageDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is consistent with
        // onFieldChange always returning false. Each slot is cast to the widget type the base
        // field expects, so a view whose type differs in the layout throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dradadex.projectx.widget.CountDownView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.dradadex.projectx.widget.GradientWithBorderedTextView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (com.dradadex.projectx.widget.DiagonalTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (com.dradadex.projectx.widget.GradientWithBorderedTextView) bindings[21]
            , (com.dradadex.projectx.widget.GradientWithBorderedTextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.dradadex.projectx.widget.RowGuaguacardCountDown) bindings[7]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then ties the root view
        // to this binding, so a later lookup on that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so executeBindings runs before the row is
        // first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with only the 0x2 bit, which is enough to make
                // hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because the field starts with every bit set, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.projectXInitManager; any other id returns false and changes
        // nothing. A non-manager object passed under that id fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.projectXInitManager == variableId) {
            setProjectXInitManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitManager) {
        // Stores the reference only; no dirty flag is set and requestRebind is not called, so a
        // change here triggers no view update.
        this.mProjectXInitManager = ProjectXInitManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can invalidate this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false; no view is written during
            // the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
