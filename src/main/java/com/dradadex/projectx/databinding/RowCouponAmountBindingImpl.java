/*
 * Holds the coupon amount row's thirteen id-bearing child views for a data binding that has no
 * variables or expressions. The static map gives each view id a slot in the array that mapBindings
 * fills, and the private constructor casts those slots to the view types the parent class expects.
 * A single dirty bit tracks whether a rebind is pending, and executeBindings only clears it,
 * because no view property is set from data.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public class RowCouponAmountBindingImpl extends RowCouponAmountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 13, and slot 0 holds the root ConstraintLayout, so mapBindings is
        // asked for 14 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_remain_coupon, 1);
        sViewsWithIds.put(R.id.row_coupon_amount_section, 2);
        sViewsWithIds.put(R.id.row_coupon_coupon_stamp, 3);
        sViewsWithIds.put(R.id.guideline4, 4);
        sViewsWithIds.put(R.id.dash_line_division, 5);
        sViewsWithIds.put(R.id.coupon_linear, 6);
        sViewsWithIds.put(R.id.coupon_title_amount, 7);
        sViewsWithIds.put(R.id.coupon_each_after_discount, 8);
        sViewsWithIds.put(R.id.coupon_title_duration, 9);
        sViewsWithIds.put(R.id.coupon_title_description, 10);
        sViewsWithIds.put(R.id.row_coupon_amount_copy_section, 11);
        sViewsWithIds.put(R.id.row_coupon_amount_copy_button, 12);
        sViewsWithIds.put(R.id.row_coupon_amount_get_button, 13);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public RowCouponAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills an array indexed by the slot
        // numbers above, so the length passed must stay one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RowCouponAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot order; for
        // example, the first view argument is slot 8, coupon_each_after_discount. The 0 is the
        // number of observable fields this binding watches.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (ImageView) bindings[5]
            , (Guideline) bindings[4]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves this binding stored on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag here, so the value 1 means the whole binding is dirty.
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
            // With no layout variables, any variableId returns true and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole rebind, and hasPendingBindings then reports false until
            // invalidateAll sets the bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
