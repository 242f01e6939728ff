/*
 * Concrete binding for the pending-all order list that picks the scroll-to-top icon and forwards
 * the isFromBuy123 flag into the nested empty-list binding. Setting the initializer manager or
 * calling invalidateAll sets a dirty bit. executeBindings then reads isFromBuy123 from the
 * manager, treating a null manager as false, chooses the icon and hands the flag to the nested
 * binding. It then runs that binding's pending work in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach the nested binding.
 */
package com.dradadex.projectx.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.order.OrderListMainViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public class FragmentOrderListPendingAllBindingImpl extends FragmentOrderListPendingAllBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots in total; the root at index 0 includes the empty-list layout, whose
        // binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_order_list_empty"},
            new int[] {2},
            new int[] {com.dradadex.projectx.R.layout.fragment_order_list_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these two views are found by id; slot 0 is the root, and slot 1, the scroll-to-top
        // button, comes from a tagged view.
        sViewsWithIds.put(R.id.announcementMessageLayout, 3);
        sViewsWithIds.put(R.id.order_list_pending_all, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentOrderListPendingAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOrderListPendingAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 sizes the observer table for one entry, and onFieldChange maps entry
        // 0 to the nested empty-list binding.
        super(bindingComponent, root, 1
            , (com.dradadex.projectx.widget.AnnouncementMessageView) bindings[3]
            , (com.dradadex.projectx.databinding.FragmentOrderListEmptyBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.orderListEmptyView);
        this.scrollToTopBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 remains, and that alone passes the 0xa mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so both layouts rebind fully.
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
        // Pending work in the nested binding counts as pending here, because executeBindings runs
        // it.
        if (orderListEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((ProjectXInitializedManager) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((OrderListMainViewModel) variable);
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
            // Bit 1 is the only variable bit that executeBindings reads. A later change inside the
            // same manager object sets no bit, so isFromBuy123 is read again only on the next
            // setter call or invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable OrderListMainViewModel Viewmodel) {
        // Stores the value only; nothing in the layout reads the view model, so no rebind follows.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner as this one.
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
    private boolean onChangeOrderListEmptyView(FragmentOrderListEmptyBinding OrderListEmptyView, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0. A single-property notice, such as the
        // nested binding's isFromBuy123 notification, returns false and changes nothing.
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
        boolean projectXInitializedManagerIsFromBuy123 = false;
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        Drawable javaLangStringAndroidAppAppCompatResourcesAndroidAppAppCompatResourcesScrollToTopBtn = null;

        // Mask 0xa is the manager bit (0x2) plus the invalidateAll bit (0x8). Bit 0 from the
        // nested binding is outside it, so that bit alone skips straight to executeBindingsOn.
        if ((dirtyFlags & 0xaL) != 0) {



            if ((dirtyFlags & 0xaL) != 0) {
                // A null manager leaves the flag at false.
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
            }

                // Example: a null manager or one reporting false gives the pcone icon and passes
                // false down; true gives the buy123 icon and passes true.
                if (projectXInitializedManagerIsFromBuy123) {
                    javaLangStringAndroidAppAppCompatResourcesAndroidAppAppCompatResourcesScrollToTopBtn = androidx.appcompat.content.res.AppCompatResources.getDrawable(scrollToTopBtn.getContext(), R.drawable.ic_backtotop_buy123);
                }
                else {
                    javaLangStringAndroidAppAppCompatResourcesAndroidAppAppCompatResourcesScrollToTopBtn = androidx.appcompat.content.res.AppCompatResources.getDrawable(scrollToTopBtn.getContext(), R.drawable.ic_backtotop_pcone);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The nested setter sets its own dirty bit and schedules its own rebind, and the
            // executeBindingsOn call below applies that change at once.
            this.orderListEmptyView.setIsFromBuy123(projectXInitializedManagerIsFromBuy123);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.scrollToTopBtn, javaLangStringAndroidAppAppCompatResourcesAndroidAppAppCompatResourcesScrollToTopBtn);
        }
        // Runs outside the mask check, so the nested binding's pending work is run on every pass
        // of this one, whatever bits were set here.
        executeBindingsOn(orderListEmptyView);
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderListEmptyView
        flag 1 (0x2L): projectXInitializedManager
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): isFromBuy123 ? R.drawable.ic_backtotop_buy123 : R.drawable.ic_backtotop_pcone
        flag 5 (0x20L): isFromBuy123 ? R.drawable.ic_backtotop_buy123 : R.drawable.ic_backtotop_pcone
    flag mapping end*/
}
