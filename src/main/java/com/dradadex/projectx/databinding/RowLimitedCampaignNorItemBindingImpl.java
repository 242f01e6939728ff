/*
 * Concrete data binding for the normal limited-campaign item row. When it is created, it maps the
 * inflated view tree into an array using a static id-to-index table and passes each slot to the
 * abstract parent's typed fields. It has no layout variables and no observed fields, so its
 * binding cycle only raises and clears a single dirty flag.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowOverlayImage;
import com.dradadex.projectx.widget.CustomGradientProgressBar;

public class RowLimitedCampaignNorItemBindingImpl extends RowLimitedCampaignNorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the `bindings` array. Slot 0 is reserved for the
        // root, so the seven children take slots 1 through 7, giving the 8 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.limited_campaign_item_bg, 1);
        sViewsWithIds.put(R.id.limited_campaign_home_normal_img, 2);
        sViewsWithIds.put(R.id.limited_campaign_home_normal_name, 3);
        sViewsWithIds.put(R.id.limited_campaign_home_price_layout, 4);
        sViewsWithIds.put(R.id.limited_campaign_home_normal_price, 5);
        sViewsWithIds.put(R.id.limited_campaign_home_normal_original_price, 6);
        sViewsWithIds.put(R.id.horizontal_progress_bar, 7);
    }

    public RowLimitedCampaignNorItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // `mapBindings` walks the view tree once and fills the eight-slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowLimitedCampaignNorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches the `onFieldChange` below, which never reports a change.
        super(bindingComponent, root, 0
            , (CustomGradientProgressBar) bindings[7]
            , (RowOverlayImage) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (ShapeableImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the root's layout tag so it no longer carries the raw tag string that was used
        // only during mapping. `setRootTag` then links the root to this binding.
        this.limitedCampaignItemConstrain.setTag(null);
        setRootTag(root);
        // Starts with the dirty flag set so that the first frame runs `executeBindings` once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this layout uses; it stands for the whole row.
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
        // No observable fields are registered, so there is nothing to rebind on a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing the bindings only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
