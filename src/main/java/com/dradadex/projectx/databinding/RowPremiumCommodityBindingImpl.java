/*
 * Builds the premium commodity card binding from an inflated view. A static table assigns 11 view
 * ids to slots 1 to 11, mapBindings fills a 12-slot array with slot 0 as the root, and the
 * constructor passes the slots to RowPremiumCommodityBinding. One dirty-flag field drives
 * hasPendingBindings, and because the layout declares no variables or observables, executeBindings
 * only clears it.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.R;

public class RowPremiumCommodityBindingImpl extends RowPremiumCommodityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbers must stay under the 12 passed to mapBindings, since slot 0 is kept for the root
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.premiumCommodityContainer, 1);
        sViewsWithIds.put(R.id.premiumCommodityCountDownHeaderLayout, 2);
        sViewsWithIds.put(R.id.premiumCommodityCountDownHeaderTv, 3);
        sViewsWithIds.put(R.id.premiumCommodityImageView, 4);
        sViewsWithIds.put(R.id.premiumCommodityMerchantInfoLayout, 5);
        sViewsWithIds.put(R.id.premiumCommodityMerchantNameTv, 6);
        sViewsWithIds.put(R.id.premiumCommodityRatingTv, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.premiumCommodityNameTv, 9);
        sViewsWithIds.put(R.id.premiumCommodityPricePrefixTv, 10);
        sViewsWithIds.put(R.id.premiumCommodityPriceTv, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowPremiumCommodityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RowPremiumCommodityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, which is alphabetical, so the slots are not
        // read in sequence. divider comes first and is read from bindings[8] because R.id.divider
        // maps to 8, and the rating view comes last from bindings[7].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules the first pass.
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

    /**
     * With no variables declared, nothing is stored and true is reported for every id.
     */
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
            // Clearing the flag is the full pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
