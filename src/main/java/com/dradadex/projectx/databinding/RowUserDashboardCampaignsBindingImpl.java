/*
 * Concrete binding for the campaigns row. It maps the six id-bearing views of the layout into a
 * bindings array and casts each one into the parent's constructor. isFromBuy123 is only stored.
 * The setter raises no dirty bit, and executeBindings only resets the flags, so the value changes
 * no view. Construction clears the root tag and schedules one pass through invalidateAll.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.youth.banner.Banner;

public class RowUserDashboardCampaignsBindingImpl extends RowUserDashboardCampaignsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 6, and the root takes slot 0. The constructor casts each slot
        // by these numbers, so the two lists must stay in step.
        sViewsWithIds.put(R.id.campaignInfoBlock, 1);
        sViewsWithIds.put(R.id.campaignInfoLayout, 2);
        sViewsWithIds.put(R.id.campaign_image, 3);
        sViewsWithIds.put(R.id.campaign_title, 4);
        sViewsWithIds.put(R.id.campaign_carousell, 5);
        sViewsWithIds.put(R.id.carousell_arrow, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RowUserDashboardCampaignsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowUserDashboardCampaignsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 5 (campaign_carousell) is passed first as the Banner, and slot 6
        // (carousell_arrow) is passed last, matching the parent's parameter order.
        super(bindingComponent, root, 0
            , (Banner) bindings[5]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            );
        // The root is located through its binding tag, and the tag is cleared once the root is
        // held.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only resets the dirty flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all bit. It keeps hasPendingBindings true until
                // executeBindings runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the isFromBuy123 id is accepted, and any other id returns false. A value that is
        // not a Boolean throws on the cast.
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromBuy123(@Nullable Boolean IsFromBuy123) {
        // Stores the value without marking the binding dirty or requesting a rebind.
        this.mIsFromBuy123 = IsFromBuy123;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from variables, so the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFromBuy123
        flag 1 (0x2L): null
    flag mapping end*/
}
