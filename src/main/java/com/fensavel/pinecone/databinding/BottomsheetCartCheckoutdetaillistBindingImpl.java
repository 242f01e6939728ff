/*
 * Supplies the concrete data binding for the checkout detail bottom sheet layout. A static table
 * maps the eight child view IDs to slots 1 through 8. mapBindings fills a nine-view array, with
 * slot 0 for the root ConstraintLayout, and the private constructor casts each slot into the
 * parent's fields. setVariable accepts any ID without storing it and no fields are observed, so
 * the dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only sets and
 * clears one bit.
 */
package com.fensavel.pinecone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensavel.pinecone.R;

public class BottomsheetCartCheckoutdetaillistBindingImpl extends BottomsheetCartCheckoutdetaillistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array built by mapBindings, and the constructor reads each field
        // from its slot. For example, the RecyclerView comes from slot 2 and the total number text
        // from slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewCartBottomsheetTitlelayout, 1);
        sViewsWithIds.put(R.id.cartBottomSheetCheckoutDetailListRV, 2);
        sViewsWithIds.put(R.id.cartCheckoutDetailPriceShipmentNoticeLayout, 3);
        sViewsWithIds.put(R.id.cartCheckoutDetailPriceShipmentNoticeIcon, 4);
        sViewsWithIds.put(R.id.cartCheckoutDetailPriceShipmentNotice, 5);
        sViewsWithIds.put(R.id.cartCheckoutDetailTotalLayout, 6);
        sViewsWithIds.put(R.id.cartCheckoutDetailPriceTotal, 7);
        sViewsWithIds.put(R.id.cartCheckoutDetailPriceTotalNum, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomsheetCartCheckoutdetaillistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is one slot for the root at index 0 plus the eight IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomsheetCartCheckoutdetaillistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local observable fields. Slot 1 holds the included title layout's root;
        // it is wrapped with that layout's own bind, or passed as null when mapBindings found
        // nothing there.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , bindings[1] != null ? com.dradadex.projectx.databinding.ViewBottomsheetTitlelayoutBinding.bind((android.view.View) bindings[1]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag then associates root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so dirty means exactly 0x1. The lock keeps the write
                // consistent with hasPendingBindings and executeBindings, which read and clear it
                // under the same monitor.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so a new binding reports pending work until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, since this binding holds no
        // variables to assign.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, as there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
