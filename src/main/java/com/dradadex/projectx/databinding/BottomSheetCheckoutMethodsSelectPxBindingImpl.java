/*
 * Fills the checkout-method bottom sheet from a ProjectXInitializedManager. The only value it
 * reads is isFromBuy123, which selects the text color of the cancel and confirm views.
 * setProjectXManager stores the manager, sets bit 0x1 and requests a rebind. executeBindings
 * copies and clears the bits under the lock, then restyles both views when the manager bit or the
 * invalidate-all bit was set. Nine views are found by id, while the container, cancel and confirm
 * are located without ids and have their tags reset afterwards.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.BindAdapterKt;

public class BottomSheetCheckoutMethodsSelectPxBindingImpl extends BottomSheetCheckoutMethodsSelectPxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 11 are found by view id. Slots 0, 1 and 2 are not listed here and hold the
        // container, cancel and confirm views.
        sViewsWithIds.put(R.id.topLayout, 3);
        sViewsWithIds.put(R.id.bottom_sheet_title, 4);
        sViewsWithIds.put(R.id.top_layout_bottom_line, 5);
        sViewsWithIds.put(R.id.ssl_hint_layout, 6);
        sViewsWithIds.put(R.id.ssl_icon, 7);
        sViewsWithIds.put(R.id.ssl_hint, 8);
        sViewsWithIds.put(R.id.ssl_bottom_line, 9);
        sViewsWithIds.put(R.id.contentViewPager, 10);
        sViewsWithIds.put(R.id.third_party_hint, 11);
    }

    public BottomSheetCheckoutMethodsSelectPxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, matching indexes 0 to 11 used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BottomSheetCheckoutMethodsSelectPxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.bottomSheetContainer.setTag(null);
        this.cancel.setTag(null);
        this.confirm.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass styles the buttons even without a
        // manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id is ignored and returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.projectXManager == variableId) {
            setProjectXManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXManager) {
        // Null is accepted, and the next bind then treats isFromBuy123 as false.
        this.mProjectXManager = ProjectXManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.projectXManager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs during the bind leaves its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXManager = mProjectXManager;
        boolean projectXManagerIsFromBuy123 = false;

        // 0x3 is the manager bit or the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no manager the flag keeps its default of false, so both views get the
                // non-Buy123 color.
                if (projectXManager != null) {
                    // read projectXManager.isFromBuy123
                    projectXManagerIsFromBuy123 = projectXManager.isFromBuy123();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views receive the same value, so their colors always match.
            BindAdapterKt.setThemeTextColor(this.cancel, projectXManagerIsFromBuy123);
            BindAdapterKt.setThemeTextColor(this.confirm, projectXManagerIsFromBuy123);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): projectXManager
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
