/*
 * Binds a row that holds two included copies of the `row_x_rv_layoutmanager` layout, and passes
 * its own lifecycle, invalidation and execution calls on to both child bindings. A child that
 * reports a whole-object change sets its own bit in `mDirtyFlags`. `invalidateAll` sets a third
 * bit and invalidates both children. `executeBindings` clears all bits and then runs each child's
 * pending bindings. `hasPendingBindings` is true while any bit is set or either child still has
 * work. No variables are declared, so there are no expressions of its own to apply.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class RowHotSaleItemsBindingImpl extends RowHotSaleItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 7 matches the slot count given to `mapBindings`. The view in slot 1 contains two
        // includes of the same layout, which land in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"row_x_rv_layoutmanager", "row_x_rv_layoutmanager"},
            new int[] {2, 3},
            new int[] {com.dradadex.projectx.R.layout.row_x_rv_layoutmanager,
                com.dradadex.projectx.R.layout.row_x_rv_layoutmanager});
        // These views have ids but no expressions; mapping them to slots 4 to 6 lets `mapBindings`
        // find them in the same single pass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.hot_items_title, 5);
        sViewsWithIds.put(R.id.branch_sale_title, 6);
    }

    public RowHotSaleItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` returns a 7-slot array with the root view at index 0, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowHotSaleItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two children handled in
        // `onFieldChange` cases 0 and 1. Each argument's slot must match the mapping above: slot 3
        // becomes `branchSaleItemsList` and slot 2 becomes `hotItemsList`.
        super(bindingComponent, root, 2
            , (com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        // This registers each child with this binding as its containing binding, so the child's
        // rebind requests go through this binding.
        setContainedBinding(this.branchSaleItemsList);
        setContainedBinding(this.hotItemsList);
        // Clearing the tags that `mapBindings` used for lookup leaves those views untagged.
        this.hotSaleItemsConstraint.setTag(null);
        this.listLayout.setTag(null);
        setRootTag(root);
        // This schedules the first bind so that freshly inflated views get populated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is reserved for full invalidation and is separate from the two child
                // bits.
                mDirtyFlags = 0x4L;
        }
        // Both children must be invalidated too, otherwise their views would keep stale values
        // after the parent rebinds.
        hotItemsList.invalidateAll();
        branchSaleItemsList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock; the children are then asked in order, and the
            // first one with work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (hotItemsList.hasPendingBindings()) {
            return true;
        }
        if (branchSaleItemsList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        hotItemsList.setLifecycleOwner(lifecycleOwner);
        branchSaleItemsList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 correspond to `hotItemsList` and `branchSaleItemsList`; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeHotItemsList((com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) object, fieldId);
            case 1 :
                return onChangeBranchSaleItemsList((com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHotItemsList(com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding HotItemsList, int fieldId) {
        // Only `BR._all` (the whole child changed) marks the row dirty; a specific field id
        // returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                    // For example, after `invalidateAll` the flags are 0x4, and a change to
                    // `hotItemsList` raises them to 0x5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBranchSaleItemsList(com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding BranchSaleItemsList, int fieldId) {
        // Same rule as for `hotItemsList`, but this sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised during their execution
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Each child's pending bindings run right away, `hotItemsList` first and then
        // `branchSaleItemsList`.
        executeBindingsOn(hotItemsList);
        executeBindingsOn(branchSaleItemsList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hotItemsList
        flag 1 (0x2L): branchSaleItemsList
        flag 2 (0x4L): null
    flag mapping end*/
}
