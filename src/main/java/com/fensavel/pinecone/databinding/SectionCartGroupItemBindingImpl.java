/*
 * Wires section_cart_group_item into SectionCartGroupItemBinding by slot number. The static block
 * gives each of the nineteen view ids a slot from 1 to 19, and mapBindings fills a twenty-slot
 * array with the root at slot 0. The private constructor casts each slot and passes it at the
 * position of the matching field, while the root LinearLayout stays private in mboundView0. The
 * layout has no variables, so the rest of the class only tracks a single dirty bit between
 * invalidateAll and executeBindings.
 */
package com.fensavel.pinecone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensavel.pinecone.R;

/**
 * Maps the views of section_cart_group_item.
 */
public class SectionCartGroupItemBindingImpl extends SectionCartGroupItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices cast in the private constructor; for example,
        // R.id.price is put at 18, and bindings[18] is passed as the price argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cart_item_checkbox_layout, 1);
        sViewsWithIds.put(R.id.cart_item_checkbox, 2);
        sViewsWithIds.put(R.id.cart_item_image_layout, 3);
        sViewsWithIds.put(R.id.cart_item_image, 4);
        sViewsWithIds.put(R.id.cart_item_info, 5);
        sViewsWithIds.put(R.id.cart_group_item_name, 6);
        sViewsWithIds.put(R.id.cart_item_icons, 7);
        sViewsWithIds.put(R.id.cl_product_description, 8);
        sViewsWithIds.put(R.id.cart_group_item_package, 9);
        sViewsWithIds.put(R.id.cart_group_item_option, 10);
        sViewsWithIds.put(R.id.iv_show_preselect, 11);
        sViewsWithIds.put(R.id.cart_item_tags, 12);
        sViewsWithIds.put(R.id.cart_item_activities, 13);
        sViewsWithIds.put(R.id.coupon_applied_layout, 14);
        sViewsWithIds.put(R.id.coupon_applied, 15);
        sViewsWithIds.put(R.id.tv_rebuy, 16);
        sViewsWithIds.put(R.id.bottomLayout, 17);
        sViewsWithIds.put(R.id.price, 18);
        sViewsWithIds.put(R.id.strikethrough_price, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SectionCartGroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 20 covers root slot 0 plus slots 1 through 19, so it must exceed the
        // highest slot in sViewsWithIds, which is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SectionCartGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, so the slots jump
        // around: bottomLayout takes slot 17, cartGroupItemName takes slot 6, cartGroupItemOption
        // takes slot 10, and so on.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // The root is kept here rather than in the base class; clearing its tag and calling
        // setRootTag let the binding be found again from the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; setting it and calling requestRebind schedules a
                // single executeBindings pass.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and ignored, and the result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets hasPendingBindings report false as soon as
            // this pass starts.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
