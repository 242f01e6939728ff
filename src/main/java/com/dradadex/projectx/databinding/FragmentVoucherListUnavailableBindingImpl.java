/*
 * Concrete binding for fragment_voucher_list_unavailable that picks the scroll-to-top icon and
 * passes a brand flag into the included empty-state binding, both taken from
 * ProjectXInitializedManager.isFromBuy123(). setProjectXInitializedManager sets dirty bit 0x2 and
 * requests a rebind. executeBindings then reads the flag once, sets ic_backtotop_buy123 or
 * ic_backtotop_pcone on the button, hands the flag to voucherListEmptyView and finishes by running
 * the nested binding's own pass. The included binding is observed as local field 0. Invalidation,
 * pending checks and the lifecycle owner are all passed on to it. setViewmodel only stores its
 * value.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.vouchers.VouchersListMainViewModel;

public class FragmentVoucherListUnavailableBindingImpl extends FragmentVoucherListUnavailableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in total; the include sits under the root (slot 0), and its binding fills
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_voucher_list_empty"},
            new int[] {2},
            new int[] {R.layout.fragment_voucher_list_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are found by id; slot 1, the scroll-to-top button, is absent from this
        // table, so mapBindings locates it without an id lookup.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.voucherListUnavailable, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVoucherListUnavailableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the slot count: root, button, include, refresh layout and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVoucherListUnavailableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, observed as field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (com.simform.refresh.SSPullToRefreshLayout) bindings[3]
            , (com.dradadex.projectx.databinding.FragmentVoucherListEmptyBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The button's tag is cleared once it has been located.
        this.scrollToTopBtn.setTag(null);
        // Registers the nested binding so its changes arrive through onFieldChange as local field
        // 0.
        setContainedBinding(this.voucherListEmptyView);
        setRootTag(root);
        // The first pass runs even with no manager set, because of the invalidation bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 ANDed with the mask 0xa is nonzero, so with a null manager the first
                // pass still runs, uses false and shows the pcone icon.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the nested binding too, so its expressions are evaluated again on the next
        // pass.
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
        // Pending work in the included layout counts as pending for this binding.
        if (voucherListEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two BR ids this layout declares.
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.vouchers.VouchersListMainViewModel) variable);
        }
        else {
            // An unknown id returns false so the caller can tell that the variable is not part of
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            // Bit 0x2 ANDed with 0xa is nonzero, so the next pass recomputes the icon and the
            // flag.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding's own bindable properties that the manager changed.
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable VouchersListMainViewModel Viewmodel) {
        // Only stores the value; no bit is set, so a new view model changes nothing on screen.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same owner, so both follow one lifecycle.
        voucherListEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the included empty-state binding registered by setContainedBinding.
        switch (localFieldId) {
            case 0 :
                return onChangeVoucherListEmptyView((com.dradadex.projectx.databinding.FragmentVoucherListEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVoucherListEmptyView(FragmentVoucherListEmptyBinding VoucherListEmptyView, int fieldId) {
        switch (fieldId) {
            // BR._all means a general change in the nested binding; bit 0x1 misses the 0xa mask,
            // so only the nested pass runs, not the icon update.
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
        // Copies the flags and clears them under the lock, so a setter call during the pass sets
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        // Stays false when the manager is null, which selects the pcone icon.
        boolean isFromBuy123 = false;
        android.graphics.drawable.Drawable androidXAppCompatResourcesGetDrawableScrollToTopBtnContextIsFromBuy123DrawableIcBacktotopBuy123DrawableIcBacktotopPcone = null;

        if ((dirtyFlags & 0xaL) != 0) {



                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123
                    isFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(isFromBuy123) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // pick the back-to-top icon that matches the current brand
                androidXAppCompatResourcesGetDrawableScrollToTopBtnContextIsFromBuy123DrawableIcBacktotopBuy123DrawableIcBacktotopPcone = androidx.appcompat.content.res.AppCompatResources.getDrawable(scrollToTopBtn.getContext(), isFromBuy123 ? R.drawable.ic_backtotop_buy123 : R.drawable.ic_backtotop_pcone);
        }
        // The button and the nested flag are written only when bit 0x2 or 0x8 was set.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.scrollToTopBtn, androidXAppCompatResourcesGetDrawableScrollToTopBtnContextIsFromBuy123DrawableIcBacktotopBuy123DrawableIcBacktotopPcone);
            // Passes the same brand flag down, so the empty-state layout matches the button.
            this.voucherListEmptyView.setIsFromBuy123(isFromBuy123);
        }
        // Runs the nested pass on every call, even when none of this binding's own bits were set.
        executeBindingsOn(voucherListEmptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
