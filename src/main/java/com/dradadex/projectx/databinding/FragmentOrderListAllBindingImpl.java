/*
 * Binds the order-list layout to the initialization manager, keeping the scroll-to-top button's
 * icon and the nested empty-view binding's isFromBuy123 flag in step with it. The outer binding
 * owns the included binding: invalidation, pending checks, the lifecycle owner and execution are
 * all passed on to it. Its isFromBuy123 value is set before executeBindingsOn runs it. Setters and
 * field changes set bits under the lock, and executeBindings takes and clears them.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class FragmentOrderListAllBindingImpl extends FragmentOrderListAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes fragment_order_list_empty, whose binding goes into slot 2;
        // slots 3 and 4 come from the id map, giving 5 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_order_list_empty"},
            new int[] {2},
            new int[] {com.dradadex.projectx.R.layout.fragment_order_list_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dradadex.projectx.R.id.announcementMessageLayout, 3);
        sViewsWithIds.put(com.dradadex.projectx.R.id.order_list_all, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOrderListAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOrderListAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the nested empty-view binding, handled as field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.dradadex.projectx.widget.AnnouncementMessageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dradadex.projectx.databinding.FragmentOrderListEmptyBinding) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            );
        // The root ConstraintLayout is kept privately because the base class exposes no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the nested one, so the nested binding's rebind
        // requests go through this binding.
        setContainedBinding(this.orderListEmptyView);
        this.scrollToTopBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0x8 (everything) and also invalidates the nested binding, so both update on the
        // next pass.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        orderListEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while the nested binding still has work, even if this binding has none.
        if (orderListEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.order.OrderListMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls under the 0xa guard, refreshing the button icon and the nested flag.
     */
    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }
    /**
     * Only stores the view model; unlike the manager setter it sets no dirty bit and requests no
     * rebind.
     */
    public void setViewmodel(@Nullable com.dradadex.projectx.order.OrderListMainViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the nested binding shares this binding's lifecycle.
        orderListEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderListEmptyView((com.dradadex.projectx.databinding.FragmentOrderListEmptyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all change from the nested binding sets bit 0x1 and returns true so a rebind follows;
     * other ids return false.
     */
    private boolean onChangeOrderListEmptyView(com.dradadex.projectx.databinding.FragmentOrderListEmptyBinding OrderListEmptyView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a manager whose isFromBuy123() is true gives ic_backtotop_buy123 on the button and
     * true on the nested binding; a null manager leaves the flag false and selects
     * ic_backtotop_pcone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        android.graphics.drawable.Drawable btnReferenceLinkDrawableScrollToTopBtnContextFloatingActionButtonBuy123BtnReferenceLinkDrawableScrollToTopBtnContextBackButtonToTopBuyBackground123BtnReferenceLinkDrawableGetDrawableScrollToTopBtnContextBackTopBuy123BtnReferenceLinkDrawableGetDrawableScrollToTopBtnContextBackTopPcone = null;
        boolean projectXInitializedManagerIsFromBuy123 = false;

        if ((dirtyFlags & 0xaL) != 0) {



                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123()
                    projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
            // Branch bits 0x20 and 0x10 are set on the local copy only.
            if((dirtyFlags & 0xaL) != 0) {
                if(projectXInitializedManagerIsFromBuy123) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                btnReferenceLinkDrawableScrollToTopBtnContextFloatingActionButtonBuy123BtnReferenceLinkDrawableScrollToTopBtnContextBackButtonToTopBuyBackground123BtnReferenceLinkDrawableGetDrawableScrollToTopBtnContextBackTopBuy123BtnReferenceLinkDrawableGetDrawableScrollToTopBtnContextBackTopPcone = androidx.appcompat.content.res.AppCompatResources.getDrawable(scrollToTopBtn.getContext(), projectXInitializedManagerIsFromBuy123 ? R.drawable.ic_backtotop_buy123 : R.drawable.ic_backtotop_pcone);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Set before executeBindingsOn below, so the nested pass sees the new value.
            orderListEmptyView.setIsFromBuy123(projectXInitializedManagerIsFromBuy123);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.scrollToTopBtn, btnReferenceLinkDrawableScrollToTopBtnContextFloatingActionButtonBuy123BtnReferenceLinkDrawableScrollToTopBtnContextBackButtonToTopBuyBackground123BtnReferenceLinkDrawableGetDrawableScrollToTopBtnContextBackTopBuy123BtnReferenceLinkDrawableGetDrawableScrollToTopBtnContextBackTopPcone);
        }
        // Lets the nested binding apply its own pending changes at the end of every pass, even
        // when this binding had nothing to update.
        executeBindingsOn(orderListEmptyView);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
