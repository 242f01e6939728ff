/*
 * Wraps an inflated row_limited_campaign_normal_home tree that nests an included
 * row_x_rv_layoutmanager binding at slot 1 beside six views in slots 2 to 7. The included binding
 * is observed field 0: a whole change there sets bit 0x1L, while invalidateAll sets 0x2L and
 * cascades into it. executeBindings clears the bits and runs the included binding's pending work.
 * The lifecycle owner is forwarded to the nested binding as well.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

/**
 * Maps the views of row_limited_campaign_normal_home.
 */
public class RowLimitedCampaignNormalHomeBindingImpl extends RowLimitedCampaignNormalHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 8 to match the bindings array. Index 0 says the root holds the include, which
        // fills slot 1 with layout row_x_rv_layoutmanager.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"row_x_rv_layoutmanager"},
            new int[] {1},
            new int[] {R.layout.row_x_rv_layoutmanager});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 2 because slot 0 is the root and slot 1 the included binding; for
        // example, limitedCampaignNormalConstraint at 7 is the last view.
        sViewsWithIds.put(R.id.bgSpecial, 2);
        sViewsWithIds.put(R.id.limitedCampaignHomeCountDown, 3);
        sViewsWithIds.put(R.id.limitedCampaignHomeIc, 4);
        sViewsWithIds.put(R.id.limitedCampaignHomeMore, 5);
        sViewsWithIds.put(R.id.limitedCampaignHomeTitle, 6);
        sViewsWithIds.put(R.id.limitedCampaignNormalConstraint, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowLimitedCampaignNormalHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowLimitedCampaignNormalHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: the included binding, handled as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.dradadex.projectx.widget.CountDownView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) bindings[1]
            );
        // Links the included binding to this one as its container, so its rebind requests go
        // through this binding.
        setContainedBinding(this.limitedCampaignNormalRv);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the everything-stale bit. The included binding is invalidated
                // too, so both rebind together.
                mDirtyFlags = 0x2L;
        }
        limitedCampaignNormalRv.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (limitedCampaignNormalRv.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isBuy123 == variableId) {
            // The cast throws ClassCastException if the value for isBuy123 is not a Boolean; null
            // passes.
            setIsBuy123((java.lang.Boolean) variable);
        }
        else {
            // Any other id is rejected, so the caller learns that this layout lacks that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBuy123(@Nullable java.lang.Boolean IsBuy123) {
        this.mIsBuy123 = IsBuy123;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same lifecycle owner.
        limitedCampaignNormalRv.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLimitedCampaignNormalRv((com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLimitedCampaignNormalRv(com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding LimitedCampaignNormalRv, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0; other field ids return false and
        // leave the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass, after this binding's
        // flags are cleared.
        executeBindingsOn(limitedCampaignNormalRv);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): limitedCampaignNormalRv
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
