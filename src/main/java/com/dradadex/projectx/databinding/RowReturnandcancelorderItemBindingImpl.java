/*
 * Concrete binding for row_returnandcancelorder_item: one walk of the inflated tree fills a
 * twelve-slot array with the root and eleven id-bearing views, which are handed to the parent in
 * its constructor order. The root has no public field in the parent, so it is kept here as a
 * private field. The layout has no variables and no expressions, so setVariable stores nothing and
 * executeBindings only clears the dirty flags.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public class RowReturnandcancelorderItemBindingImpl extends RowReturnandcancelorderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the eleven ids fill slots 1 to 11; for example R.id.warningTxt
        // maps to 11, and bindings[11] becomes warningTxt.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.upLayout, 1);
        sViewsWithIds.put(R.id.returnAndCancelOrder_item_checkbox, 2);
        sViewsWithIds.put(R.id.returnAndCancelOrder_item_image_layout, 3);
        sViewsWithIds.put(R.id.returnAndCancelOrder_item_image, 4);
        sViewsWithIds.put(R.id.returnAndCancelOrder_item_info, 5);
        sViewsWithIds.put(R.id.cart_group_item_name, 6);
        sViewsWithIds.put(R.id.cart_group_item_package, 7);
        sViewsWithIds.put(R.id.cart_group_item_option, 8);
        sViewsWithIds.put(R.id.bottomLayout, 9);
        sViewsWithIds.put(R.id.warningIconImg, 10);
        sViewsWithIds.put(R.id.warningTxt, 11);
    }
    /**
     * The root ConstraintLayout from slot 0, held privately because the parent class declares no
     * field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowReturnandcancelorderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is the root plus the eleven mapped ids, and no included layouts are
        // declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RowReturnandcancelorderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's constructor rather than the slot numbers, e.g.
        // bottomLayout comes from slot 9 and upLayout from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so a later bind on
        // the same view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables the only flag is 0x1, which marks that a full pass is pending
                // until executeBindings resets it.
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
        // Nothing is stored for any id, and the result is true regardless of variableId or
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no observable change arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll, running after this initializer, sets it
     * to 0x1, and the first executeBindings brings it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
