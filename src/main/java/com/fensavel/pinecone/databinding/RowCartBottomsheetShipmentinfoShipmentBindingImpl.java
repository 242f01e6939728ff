/*
 * Concrete binding for row_cart_bottomsheet_shipmentinfo_shipment. The static table maps each
 * child view id to a slot, and mapBindings fills an 11-slot array from the root using it. The
 * private constructor hands slots 1 to 10 to the parent in its parameter order and keeps slot 0 as
 * the root RelativeLayout. No variable is stored and no field is observed, so a rebind only clears
 * the dirty flag.
 */
package com.fensavel.pinecone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensavel.pinecone.R;

public class RowCartBottomsheetShipmentinfoShipmentBindingImpl extends RowCartBottomsheetShipmentinfoShipmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the array from mapBindings; slot 0 is the root, children
        // run from 1 to 10, and that is why the array size passed below is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.upLayout, 1);
        sViewsWithIds.put(R.id.nameTxt, 2);
        sViewsWithIds.put(R.id.shipmentAmountTxt, 3);
        sViewsWithIds.put(R.id.downLayout, 4);
        sViewsWithIds.put(R.id.freeShippingThresholdTxt, 5);
        sViewsWithIds.put(R.id.freeShipmentTxt, 6);
        sViewsWithIds.put(R.id.shippingNotice, 7);
        sViewsWithIds.put(R.id.downLayoutUnavailable, 8);
        sViewsWithIds.put(R.id.unavailableNoticeTxt, 9);
        sViewsWithIds.put(R.id.dividedLine, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RowCartBottomsheetShipmentinfoShipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RowCartBottomsheetShipmentinfoShipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // setTag(null) clears the tag the root carried from inflation, after which setRootTag
        // stores this binding on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and schedules a rebind.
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
        // Reads under the same lock that invalidateAll and executeBindings use, so a flag set on
        // another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Only clears the flag, since no view values are set here; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
