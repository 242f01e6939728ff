/*
 * Builds the shipment-and-distribution binding from a ConstraintLayout root by collecting thirteen
 * views into one array and passing twelve of them up to the parent class's fields. The static
 * sViewsWithIds table maps each view id to an array slot. mapBindings fills the slots, and the
 * private constructor reads them in parameter order. The included title view is wrapped in its own
 * binding. After construction, invalidateAll, hasPendingBindings and executeBindings coordinate
 * through mDirtyFlags under the object lock. No variables or observable fields are handled.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.R;

/**
 * Maps the views of bottomsheet_item_shipmentanddistribution.
 */
public class BottomsheetItemShipmentanddistributionBindingImpl extends BottomsheetItemShipmentanddistributionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slot 0 is kept for the
        // root, so these ids take slots 1 through 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBottomSheetTitle, 1);
        sViewsWithIds.put(R.id.tv_shipping_title, 2);
        sViewsWithIds.put(R.id.tvShippingTag, 3);
        sViewsWithIds.put(R.id.ivShippingTag, 4);
        sViewsWithIds.put(R.id.tvShippingTime, 5);
        sViewsWithIds.put(R.id.tv_shipping_description, 6);
        sViewsWithIds.put(R.id.tvAdultTitle, 7);
        sViewsWithIds.put(R.id.tvAdultDescription, 8);
        sViewsWithIds.put(R.id.groupAdult, 9);
        sViewsWithIds.put(R.id.tv_delivery_title, 10);
        sViewsWithIds.put(R.id.tv_delivery_description, 11);
        sViewsWithIds.put(R.id.groupDelivery, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public BottomsheetItemShipmentanddistributionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve mapped ids, so slot 12 is the last index the constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BottomsheetItemShipmentanddistributionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order, not id order. groupAdult is slot 9 and comes first,
        // while R.id.tv_shipping_title maps to slot 2 and becomes tvShippingTitle, the eleventh
        // argument. When slot 1 holds a view, the included title view is wrapped through
        // ViewBottomsheetTitlelayoutBinding.bind; otherwise null is passed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (bindings[1] != null) ? com.dradadex.projectx.databinding.ViewBottomsheetTitlelayoutBinding.bind((android.view.View) bindings[1]) : null
            );
        // The root sits in slot 0 and is the only view this class keeps privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class defines. Setting it marks a pass as pending,
                // and requestRebind schedules executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags inside one lock keeps a concurrent invalidateAll from being
        // lost between the read and the reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
