/*
 * Concrete binding for the user dashboard layout: it locates its views once and then keeps them in
 * step with the ProjectXInitializedManager variable. The constructor maps the inflated tree into a
 * 15-slot array, hands the slots to the abstract parent, links the included top-bar binding and
 * calls invalidateAll. Setters and change callbacks only set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits, reads isFromBuy123
 * from the manager, and applies the chosen icon, background and flag. Invalidation, pending
 * checks, the lifecycle owner and execution are all passed on to the top-bar binding.
 */
package com.dradadex.projectx.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class FragmentXUserDashboardBindingImpl extends FragmentXUserDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains one include whose binding lands in slot 3. The size 15
        // matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"row_x_user_dashboard_top_bar"},
            new int[] {3},
            new int[] {com.dradadex.projectx.R.layout.row_x_user_dashboard_top_bar});
        // Maps view ids to slots 4 through 14. Slots 1 and 2 are not listed here; the constructor
        // clears their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.xProjMainBackgroundImageView, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.xDashboardRv, 6);
        sViewsWithIds.put(R.id.topFloatingLayout, 7);
        sViewsWithIds.put(R.id.floatingTaskLayout, 8);
        sViewsWithIds.put(R.id.taskProgressTitleLayout, 9);
        sViewsWithIds.put(R.id.taskCompleteIcon, 10);
        sViewsWithIds.put(R.id.taskProgressTitle, 11);
        sViewsWithIds.put(R.id.taskProgressCount, 12);
        sViewsWithIds.put(R.id.taskProgressView, 13);
        sViewsWithIds.put(R.id.goBtn, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentXUserDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 15-entry array, indexed exactly as the private
        // constructor casts it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentXUserDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. It stands for one observed field, the top-bar binding,
        // which onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (com.dradadex.projectx.databinding.RowXUserDashboardTopBarBinding) bindings[3]
            , (com.simform.refresh.SSPullToRefreshLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.dradadex.projectx.user_dashboard.TaskProgressView) bindings[13]
            , (com.dradadex.projectx.widget.EventFloatingLayout) bindings[7]
            , (com.dradadex.projectx.widget.XMainPageRecyclerView) bindings[6]
            , (com.dradadex.projectx.widget.OverlayBackgroundImageView) bindings[4]
            );
        // Clears the tags mapBindings used to find the expression-bound views and the root.
        this.floatingTaskContent.setTag(null);
        this.hunggiOrAsongTaskIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the top bar to this binding, so a rebind the top bar requests is routed through
        // this binding.
        setContainedBinding(this.rowXUserDashboardTopBar);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It lies outside the two mapped flags but inside the
                // 0x6 mask that executeBindings tests, so every bound view is set on the next
                // pass.
                mDirtyFlags = 0x4L;
        }
        // The top bar keeps its own flags, so it has to be invalidated separately.
        rowXUserDashboardTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that the setters and executeBindings use when
        // they write them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowXUserDashboardTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.projectXInitializedManager; any other id is ignored and
        // reported as false. A value of the wrong type fails the cast with a ClassCastException.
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
    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        // Stores the manager, marks bit 0x2, notifies observers of this property and schedules a
        // rebind. The views change only when that pass runs.
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the top bar uses the same lifecycle owner as this binding.
        this.rowXUserDashboardTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top-bar binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRowXUserDashboardTopBar((com.dradadex.projectx.databinding.RowXUserDashboardTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowXUserDashboardTopBar(com.dradadex.projectx.databinding.RowXUserDashboardTopBarBinding RowXUserDashboardTopBar, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Property-level changes return false
        // and set no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is outside the 0x6 mask, so on its own it does not re-run the
                    // drawable choice. The top bar is still refreshed by executeBindingsOn at the
                    // end of every pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. Changes that arrive during this pass set
        // fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        // Defaults to false, so a null manager selects the asong drawables and sends false to the
        // top bar.
        boolean androidBooleanProjectXInitializedManagerIsFromBuy123 = false;
        Drawable hunggiOrAsongTaskIconDrawable = null;
        Drawable floatingTaskContentBackground = null;
        // The 0x6 mask covers bit 0x2 (manager set) and bit 0x4 (full refresh); bit 0x1 alone
        // skips this block.
        if((dirtyFlags & 0x6L) != 0) {

                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123
                    androidBooleanProjectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidBooleanProjectXInitializedManagerIsFromBuy123) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
                // Example: a manager whose isFromBuy123() returns true gives ic_hunggi_task here
                // and ic_hunggi_task_bg below. False, or a null manager, gives ic_asong_task and
                // ic_asong_task_bg. Each drawable is resolved against its target view's own
                // context.
                hunggiOrAsongTaskIconDrawable = AppCompatResources.getDrawable(this.hunggiOrAsongTaskIcon.getContext(), androidBooleanProjectXInitializedManagerIsFromBuy123 ? R.drawable.ic_hunggi_task : R.drawable.ic_asong_task);
                floatingTaskContentBackground = AppCompatResources.getDrawable(this.floatingTaskContent.getContext(), androidBooleanProjectXInitializedManagerIsFromBuy123 ? R.drawable.ic_hunggi_task_bg : R.drawable.ic_asong_task_bg);
        }

        // Views are written only after both drawables are resolved. The same mask is used, so
        // passes triggered only by bit 0x1 leave these views untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.floatingTaskContent, floatingTaskContentBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.hunggiOrAsongTaskIcon, hunggiOrAsongTaskIconDrawable);
            // Keeps the top bar in step with the same flag that chose this layout's drawables.
            this.rowXUserDashboardTopBar.setIsFromBuy123(androidBooleanProjectXInitializedManagerIsFromBuy123);
        }
        // Runs the top bar's pending bindings on every pass, after its flag has been set above.
        executeBindingsOn(rowXUserDashboardTopBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowXUserDashboardTopBar
        flag 1 (0x2L): projectXInitializedManager
    flag mapping end*/
}
