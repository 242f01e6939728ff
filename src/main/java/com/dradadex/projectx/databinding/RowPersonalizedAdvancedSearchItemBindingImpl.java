/*
 * Connects the advanced-search row layout to its views. A static table gives 19 view ids their
 * slot numbers, and the constructor has mapBindings fill a 20-slot array from the inflated tree
 * and hands those slots to the superclass. One dirty-flag field tracks whether a binding pass is
 * due. The layout declares no variables or observables, so executeBindings only clears that flag.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.R;

public class RowPersonalizedAdvancedSearchItemBindingImpl extends RowPersonalizedAdvancedSearchItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root ConstraintLayout, and each number
        // must stay below the array size of 20 passed to mapBindings in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_main_image_frame_layout, 1);
        sViewsWithIds.put(R.id.item_main_image_one, 2);
        sViewsWithIds.put(R.id.item_main_image_multi_linear, 3);
        sViewsWithIds.put(R.id.item_main_image_first_row_linear, 4);
        sViewsWithIds.put(R.id.item_main_image_first_row_first, 5);
        sViewsWithIds.put(R.id.item_main_image_first_row_second, 6);
        sViewsWithIds.put(R.id.item_main_image_second_row_linear, 7);
        sViewsWithIds.put(R.id.item_main_image_second_row_first, 8);
        sViewsWithIds.put(R.id.item_main_image_second_row_second, 9);
        sViewsWithIds.put(R.id.item_bottom_bg, 10);
        sViewsWithIds.put(R.id.bottomContentLayout, 11);
        sViewsWithIds.put(R.id.bottomContentContainer, 12);
        sViewsWithIds.put(R.id.store_icon_constraint, 13);
        sViewsWithIds.put(R.id.store_icon, 14);
        sViewsWithIds.put(R.id.top_sub_title, 15);
        sViewsWithIds.put(R.id.mid_product_type, 16);
        sViewsWithIds.put(R.id.find_more_linear, 17);
        sViewsWithIds.put(R.id.find_more_text, 18);
        sViewsWithIds.put(R.id.find_more_arrow, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowPersonalizedAdvancedSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and puts each view whose id is in sViewsWithIds at
        // its slot; for example, R.id.store_icon lands in bindings[14], and the size 20 covers
        // slots 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RowPersonalizedAdvancedSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // cast must match the view type registered at that slot. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's existing tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so nothing is stored and true is reported for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }




    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass, and it makes hasPendingBindings return false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
