/*
 * Binds the homepage search bar: the root ConstraintLayout includes a point icon layout, and the
 * searchBarIcons LinearLayout includes cart and notification icon layouts. The constructor maps
 * nine view slots, registers the three icon bindings as children and invalidates everything.
 * setIsFromBuy123 and child-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, forwards isFromBuy123 to all three
 * icons when bit 0x8 or 0x10 is set, then runs the children's bindings.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;

public class RowXHomepageSearchBarBindingImpl extends RowXHomepageSearchBarBinding  {

    /**
     * View slot 0 (the root) includes the point layout into slot 4; view slot 1 (the icon row)
     * includes the cart and notification layouts into slots 2 and 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id fill slots 5 to 8; they are handed to the parent but not bound here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_icon_point_layout_projx"},
            new int[] {4},
            new int[] { com.dradadex.projectx.R.layout.view_icon_point_layout_projx});
        sIncludes.setIncludes(1, 
            new String[] {"view_icon_cart_layout_projx", "view_icon_notification_layout_projx"},
            new int[] {2, 3},
            new int[] { com.dradadex.projectx.R.layout.view_icon_cart_layout_projx,
                com.dradadex.projectx.R.layout.view_icon_notification_layout_projx});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dradadex.projectx.R.id.actionbarSloganHeaderIv, 5);
        sViewsWithIds.put(com.dradadex.projectx.R.id.search_bar_frame, 6);
        sViewsWithIds.put(com.dradadex.projectx.R.id.search_bar_ic_search, 7);
        sViewsWithIds.put(com.dradadex.projectx.R.id.searchBarTextCarousel, 8);
    }

    /**
     * mapBindings fills nine slots; slots 0 and 1 are the tagged layouts whose tags are cleared
     * below.
     */
    public RowXHomepageSearchBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowXHomepageSearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers the three included icon bindings observed by onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding) bindings[2]
            , (com.dradadex.projectx.databinding.ViewIconNotificationLayoutProjxBinding) bindings[3]
            , (com.dradadex.projectx.databinding.ViewIconPointLayoutProjxBinding) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dradadex.projectx.widget.CarouselTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Contained bindings send their rebind requests through this binding.
        setContainedBinding(this.iconCartLayout);
        setContainedBinding(this.notificationLayout);
        setContainedBinding(this.pointLayout);
        this.searchBarIcons.setTag(null);
        this.xProjMainSearchBarLayout.setTag(null);
        setRootTag(root);
        // The starting value of mDirtyFlags (all bits set) is replaced here by the
        // full-invalidation bit.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to 0x10, which lies in the 0x18 mask (0x10 & 0x18 = 0x10), so the next pass
     * forwards isFromBuy123 even if it was never set. The three children are invalidated before
     * the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        iconCartLayout.invalidateAll();
        notificationLayout.invalidateAll();
        pointLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Any dirty bit here or pending work in any icon binding reports true; children are checked
     * cart, notification, then point.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iconCartLayout.hasPendingBindings()) {
            return true;
        }
        if (notificationLayout.hasPendingBindings()) {
            return true;
        }
        if (pointLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.isFromBuy123 is accepted; other ids return false, and a non-Boolean value fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is stored as is and later passed to each icon binding unchanged.
     */
    @Override
    public void setIsFromBuy123(@Nullable java.lang.Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }

    /**
     * Every included icon binding gets the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iconCartLayout.setLifecycleOwner(lifecycleOwner);
        notificationLayout.setLifecycleOwner(lifecycleOwner);
        pointLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0, 1 and 2 are the point, cart and notification bindings; other ids return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePointLayout((com.dradadex.projectx.databinding.ViewIconPointLayoutProjxBinding) object, fieldId);
            case 1 :
                return onChangeIconCartLayout((com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding) object, fieldId);
            case 2 :
                return onChangeNotificationLayout((com.dradadex.projectx.databinding.ViewIconNotificationLayoutProjxBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Child handlers mark dirty only for BR._all, setting 0x1, 0x2 or 0x4; a specific property
     * change returns false.
     */
    private boolean onChangePointLayout(com.dradadex.projectx.databinding.ViewIconPointLayoutProjxBinding PointLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconCartLayout(com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding IconCartLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotificationLayout(com.dradadex.projectx.databinding.ViewIconNotificationLayoutProjxBinding NotificationLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reading and zeroing mDirtyFlags under the lock keeps bits set during this pass for the next
     * one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        // Only bit 0x8 (value set) or 0x10 (full invalidation) forwards the value; a lone child
        // change such as 0x2 gives 0x2 & 0x18 = 0 and skips it.
        if ((dirtyFlags & 0x18L) != 0) {

            this.iconCartLayout.setIsFromBuy123(isFromBuy123);
            this.notificationLayout.setIsFromBuy123(isFromBuy123);
            this.pointLayout.setIsFromBuy123(isFromBuy123);
        }
        // The icon bindings run after receiving the forwarded value, so they bind with the current
        // isFromBuy123.
        executeBindingsOn(iconCartLayout);
        executeBindingsOn(notificationLayout);
        executeBindingsOn(pointLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pointLayout
        flag 1 (0x2L): iconCartLayout
        flag 2 (0x4L): notificationLayout
        flag 3 (0x8L): isFromBuy123
        flag 4 (0x10L): null
    flag mapping end*/
}
