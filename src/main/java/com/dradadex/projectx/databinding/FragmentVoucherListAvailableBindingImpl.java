/*
 * Concrete binding for the available-voucher-list layout: it maps a 5-slot view array, takes the
 * included empty-state binding from slot 2, and tracks that child as local field 0. A dirty-flag
 * word records pending work: 0x1 for a change reported by the child, 0x2 for a new manager, and
 * 0x8 for invalidateAll. Each binding pass reads and clears the flags under the lock. If 0x2 or
 * 0x8 is set, it picks the button drawable from the manager's isFromBuy123 value and pushes that
 * value into the child, then it always runs the child's own pass. Invalidation, pending checks and
 * the lifecycle owner are all forwarded to the child.
 */
package com.dradadex.projectx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.vouchers.VouchersListMainViewModel;
import com.simform.refresh.SSPullToRefreshLayout;

public class FragmentVoucherListAvailableBindingImpl extends FragmentVoucherListAvailableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 5 binding slots; the entry says the root, slot 0, contains one include of
        // fragment_voucher_list_empty whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_voucher_list_empty"},
            new int[] {2},
            new int[] {R.layout.fragment_voucher_list_empty});
        sViewsWithIds = new SparseIntArray();
        // Only these two views are found by id; the root and scrollToTopBtn, slots 0 and 1, are
        // found by binding tags.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.voucherListAvailable, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentVoucherListAvailableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVoucherListAvailableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0, which onFieldChange routes to the included
        // binding.
        super(bindingComponent, root, 1
            , (FloatingActionButton) bindings[1]
            , (SSPullToRefreshLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (FragmentVoucherListEmptyBinding) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollToTopBtn.setTag(null);
        // Marks the child as contained in this binding, so its updates are driven from here
        // instead of being scheduled on their own.
        setContainedBinding(this.voucherListEmptyView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all flag 0x8, which falls inside the 0xa mask, so the
                // next pass recomputes the drawable even if no manager was set.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the child too, so a full refresh redraws the empty-state image as well.
        voucherListEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work waiting in the child, so callers of executePendingBindings flush both
        // levels.
        if (voucherListEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for the manager or viewmodel BR ids and false for anything else.
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((ProjectXInitializedManager) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((VouchersListMainViewModel) variable);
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
            // Flag 0x2 lies in the 0xa mask, so the next pass re-reads isFromBuy123 from the new
            // manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable VouchersListMainViewModel viewmodel) {
        // Only stores the value; it sets no flag and requests no pass.
        this.mViewmodel = viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so both levels follow one lifecycle.
        this.voucherListEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVoucherListEmptyView((FragmentVoucherListEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVoucherListEmptyView(FragmentVoucherListEmptyBinding VoucherListEmptyView, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1; other field ids return false, and no
        // view update is queued here.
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
            // Copies and clears the flags under the lock, so a setter that runs during the pass
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        boolean projectXInitializedManagerIsFromBuy123 = false;
        Drawable fabBtnBackgroundDrawable = null;

        // The mask is 0x2|0x8. After invalidateAll the flags are 0x8, and 0x8&0xa=0x8, so the
        // drawable is rebuilt; when only the child changed the flags are 0x1, and 0x1&0xa=0, so
        // only the child pass at the end runs.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null manager the flag stays false and the pcone drawable is chosen.
                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123
                    projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(projectXInitializedManagerIsFromBuy123) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read projectXInitializedManager.isFromBuy123 ? @drawable/ic_backtotop_buy123 : @drawable/ic_backtotop_pcone
                fabBtnBackgroundDrawable = AppCompatResources.getDrawable(scrollToTopBtn.getContext(), projectXInitializedManagerIsFromBuy123 ? R.drawable.ic_backtotop_buy123 : R.drawable.ic_backtotop_pcone);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.scrollToTopBtn, fabBtnBackgroundDrawable);
            // The boolean is boxed and passed down; the child's setter marks its own flag, and
            // executeBindingsOn below applies it in this same pass.
            this.voucherListEmptyView.setIsFromBuy123(projectXInitializedManagerIsFromBuy123);
        }
        // Runs the child's pending pass every time, including when no parent flag was set.
        executeBindingsOn(voucherListEmptyView);
    }

    /**
     * The constructor's invalidateAll overwrites this with 0x8 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
