/*
 * Implements the coordinator-layout test binding over a 4-slot view array: slot 0 is the root,
 * slot 1 the included action bar, and slots 2 and 3 the recycler and tab layout found by id. Its
 * only value is the ProjectXInitializedManager, which it just passes on to the action bar. The
 * setter marks bit 0x2 and requests a rebind, and invalidateAll sets 0x4. executeBindings clears
 * the flags and pushes the manager when either bit is set, then runs the action bar's pending
 * bindings.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class FragmentItemProjxCoordinatorlayoutTestBindingImpl extends FragmentItemProjxCoordinatorlayoutTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the root view in slot 0, and its binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_item_projx_buy123"},
            new int[] {1},
            new int[] {R.layout.actionbar_item_projx_buy123});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_main, 2);
        sViewsWithIds.put(R.id.productPageTabLayout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentItemProjxCoordinatorlayoutTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentItemProjxCoordinatorlayoutTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dradadex.projectx.databinding.ActionbarItemProjxBuy123Binding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(this.actionbar);
        // The parent has no field for the root, so it is kept here as mboundView0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4, so the first pass pushes the manager to
        // the action bar, even when it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also marks the whole include dirty so its own bindings run again.
        actionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // projectXInitManager is the only recognised id; any other id returns false and the value
        // is ignored.
        boolean variableSet = true;
        if (BR.projectXInitManager == variableId) {
            setProjectXInitManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitManager) {
        this.mProjectXInitManager = ProjectXInitManager;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear the flags, so the bit
            // cannot be dropped between the two.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.projectXInitManager);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionbar((com.dradadex.projectx.databinding.ActionbarItemProjxBuy123Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionbar(com.dradadex.projectx.databinding.ActionbarItemProjxBuy123Binding Actionbar, int fieldId) {
        // Sets bit 0x1 only for a whole-binding change; no mask below includes that bit, but
        // executeBindingsOn still processes the include.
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
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitManager = mProjectXInitManager;

        // 0x6 covers 0x4 from invalidateAll and 0x2 from the setter; flags of 0x1 alone skip this
        // push.
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionbar.setProjectXInitManager(projectXInitManager);
        }
        executeBindingsOn(actionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: actionbar
        0x2L: projectXInitManager
        0x4L: null
    flag mapping end*/
}
