/*
 * Concrete binding for fragment_x_main that passes a brand flag from
 * ProjectXInitializedManager.isFromBuy123() into the included search bar binding. Construction
 * maps six slots, registers the search bar binding as observed local field 0 and invalidates.
 * setProjectXInitializedManager sets bit 0x2 and requests a rebind. executeBindings then reads the
 * flag, pushes it to rowXSearchBar and runs the nested pass. Invalidation, pending checks and the
 * lifecycle owner are all passed on to the search bar binding, so it cannot fall out of step with
 * this one.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public class FragmentXMainBindingImpl extends FragmentXMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total; the search bar include sits under the root (slot 0), and its binding
        // fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"row_x_homepage_search_bar"},
            new int[] {1},
            new int[] {R.layout.row_x_homepage_search_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The remaining four views take slots 2 to 5 by id.
        sViewsWithIds.put(R.id.xProjMainBackgroundImageView, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.x_main_rv, 4);
        sViewsWithIds.put(R.id.page_event_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentXMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count: root, include and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentXMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included search bar binding, observed as field 0.
        super(bindingComponent, root, 1
            , (com.dradadex.projectx.widget.PageEventView) bindings[5]
            , (com.dradadex.projectx.databinding.RowXHomepageSearchBarBinding) bindings[1]
            , (com.simform.refresh.SSPullToRefreshLayout) bindings[3]
            , (com.dradadex.projectx.widget.XMainPageRecyclerView) bindings[4]
            , (com.dradadex.projectx.widget.OverlayBackgroundImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the nested binding so its changes arrive through onFieldChange as local field
        // 0.
        setContainedBinding(this.rowXSearchBar);
        setRootTag(root);
        // Forces the first pass, so the search bar gets a flag even before a manager is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 ANDed with the mask 0x6 is nonzero, so the first pass reads the manager;
                // if it is null, false is sent.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the search bar binding too, so its expressions are evaluated again on the
        // next pass.
        rowXSearchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the search bar counts as pending here.
        if (rowXSearchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.projectXInitializedManager is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            // Bit 0x2 ANDed with 0x6 is nonzero, so the next pass sends the manager's flag to the
            // search bar again.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding's own bindable properties that the manager changed.
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same owner, so both follow one lifecycle.
        rowXSearchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the search bar binding registered by setContainedBinding.
        switch (localFieldId) {
            case 0 :
                return onChangeRowXSearchBar((com.dradadex.projectx.databinding.RowXHomepageSearchBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowXSearchBar(RowXHomepageSearchBarBinding RowXSearchBar, int fieldId) {
        switch (fieldId) {
            // A general change in the search bar sets bit 0x1; that bit misses the 0x6 mask, so
            // the flag is not sent again and only the nested pass runs.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a setter call during the pass leaves
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        // Stays false when the manager is null.
        boolean isFromBuy123 = false;

        if ((dirtyFlags & 0x6L) != 0) {



                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123
                    isFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Sent only when bit 0x2 or 0x4 was set.
            this.rowXSearchBar.setIsFromBuy123(isFromBuy123);
        }
        // Runs the search bar's own pass on every call, whatever bits this binding had.
        executeBindingsOn(rowXSearchBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
