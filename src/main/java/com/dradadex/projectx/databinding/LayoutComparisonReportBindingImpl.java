/*
 * Implements the comparison report binding, whose only variable is a ProjectXInitializedManager.
 * The result of its isFromBuy123 picks the background drawable of one text view and the theme text
 * color of three. The constructor maps the view tree into a slot array once, passes the children
 * to the base constructor, clears their tags and marks everything dirty. Setting the variable, or
 * calling invalidateAll, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock, and reapplies the views when bit 0 or bit 1 is set.
 * Every later change to mDirtyFlags is made inside synchronized(this).
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class LayoutComparisonReportBindingImpl extends LayoutComparisonReportBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view that is found only by its id to a slot in the bindings array, giving slots 4
     * to 11. Slot 0 is the root, and slots 1 to 3 are the three text views that the binding writes
     * to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comparePriceLayout, 4);
        sViewsWithIds.put(R.id.comparisonHintLayout, 5);
        sViewsWithIds.put(R.id.comparePriceDepictionLayout, 6);
        sViewsWithIds.put(R.id.comparisonResultText, 7);
        sViewsWithIds.put(R.id.comparePriceGraphLayout, 8);
        sViewsWithIds.put(R.id.comparePriceCheckTimeLayout, 9);
        sViewsWithIds.put(R.id.comparePriceCheckPriceTimeTxt, 10);
        sViewsWithIds.put(R.id.comparePriceExclamationMarkImg, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutComparisonReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 12-slot array, indexes 0 to 11, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutComparisonReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // its first parameter, comparePriceCheckPriceTimeTxt, is slot 10, the slot that
        // sViewsWithIds gives to that id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find the root and slots 1 to 3, leaving those
        // view tags unset once setup is done.
        this.comparePriceFindCheapTxt.setTag(null);
        this.comparisonResultPrice.setTag(null);
        this.comparisonResultPriceUnit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so DataBindingUtil can later find the binding from the
        // root view.
        setRootTag(root);
        // Marks everything dirty so the first pass applies the defaults: with no manager set, the
        // drawable is the red one and the colors are set with false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, so any pending bit is dropped;
                // 0x2 alone still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.projectXInitManager and reports any other id as unused; a value of
     * the wrong type for that id throws a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mProjectXInitManager = ProjectXInitManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.projectXInitManager);
        // Schedules executeBindings, which will see bit 0 set and reread the manager.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means that a setter call made
        // during this pass leaves its bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitManager = mProjectXInitManager;
        boolean projectXInitManagerIsFromBuy123 = false;
        android.graphics.drawable.Drawable comparePriceFindCheapTxtAndroidDrawableStrokeCorners18OrangeComparePriceFindCheapTxtAndroidDrawableStrokeCorners18Red = null;

        // Mask 0x3 covers bit 0 (manager set) and bit 1 (invalidateAll); the initial all-ones
        // value also passes it.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null manager leaves the flag false, which gives the same result as
                // isFromBuy123() returning false.
                if (projectXInitManager != null) {
                    // read projectXInitManager.isFromBuy123()
                    projectXInitManagerIsFromBuy123 = projectXInitManager.isFromBuy123();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(projectXInitManagerIsFromBuy123) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(comparePriceFindCheapTxt.getContext(), projectXInitManager.isFromBuy123() ? R.drawable.stroke_corners_18_orange : R.drawable.stroke_corners_18_red)
                comparePriceFindCheapTxtAndroidDrawableStrokeCorners18OrangeComparePriceFindCheapTxtAndroidDrawableStrokeCorners18Red = AppCompatResources.getDrawable(comparePriceFindCheapTxt.getContext(), projectXInitManagerIsFromBuy123 ? R.drawable.stroke_corners_18_orange : R.drawable.stroke_corners_18_red);
        }
        // Applies the results together. For isFromBuy123() true, the find-cheap text gets
        // stroke_corners_18_orange and all three text views get setThemeTextColor(view, true); for
        // false, they get stroke_corners_18_red and false.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.comparePriceFindCheapTxt, comparePriceFindCheapTxtAndroidDrawableStrokeCorners18OrangeComparePriceFindCheapTxtAndroidDrawableStrokeCorners18Red);
            com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.comparePriceFindCheapTxt, projectXInitManagerIsFromBuy123);
            com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.comparisonResultPrice, projectXInitManagerIsFromBuy123);
            com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.comparisonResultPriceUnit, projectXInitManagerIsFromBuy123);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this value with
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): projectXInitManager
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): projectXInitManager.isFromBuy123() is false (R.drawable.stroke_corners_18_red)
        flag 3 (0x8L): projectXInitManager.isFromBuy123() is true (R.drawable.stroke_corners_18_orange)
    flag mapping end*/
}
