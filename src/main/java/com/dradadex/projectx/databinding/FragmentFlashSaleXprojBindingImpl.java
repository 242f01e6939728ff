/*
 * Binds the flash-sale screen layout by resolving its views into typed fields and owning two
 * included layout bindings, actionBar and viewErrorFlashSale. A single ProjectXInitializedManager
 * variable drives it. Changes are recorded as bits in mDirtyFlags: setters and invalidateAll set
 * bits and request a rebind, and executeBindings later reads and clears them. It then pushes the
 * manager into both included bindings, themes bgActionBar, and finally runs the included bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner forward to the two included bindings, so
 * the whole tree is invalidated, checked and scoped together.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class FragmentFlashSaleXprojBindingImpl extends FragmentFlashSaleXprojBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots, one per bound view. The layout at slot 1 holds the two included
        // layouts, whose bindings land in slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"actionbar_limit_campaign", "view_error_flash_sale"},
            new int[] {3, 4},
            new int[] {R.layout.actionbar_limit_campaign,
                R.layout.view_error_flash_sale});
        // Views known only by id are matched through this table to slots 5 to 16. Slots 0 to 2 are
        // not listed here and are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_flash_sale_background, 5);
        sViewsWithIds.put(R.id.rv_flash_sale, 6);
        sViewsWithIds.put(R.id.ll_count_down_header, 7);
        sViewsWithIds.put(R.id.tv_count_down_text, 8);
        sViewsWithIds.put(R.id.count_down_view, 9);
        sViewsWithIds.put(R.id.ll_schedule_header, 10);
        sViewsWithIds.put(R.id.tab_schedule_header, 11);
        sViewsWithIds.put(R.id.ll_limited_tab, 12);
        sViewsWithIds.put(R.id.cl_limited_tab, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.tv_subtitle, 15);
        sViewsWithIds.put(R.id.tab_indicator, 16);
    }

    public FragmentFlashSaleXprojBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the filled 17-slot array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentFlashSaleXprojBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two included bindings handled
        // in onFieldChange. Each array slot is cast to its declared view or binding type.
        super(bindingComponent, root, 2
            , (com.dradadex.projectx.databinding.ActionbarLimitCampaignBinding) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dradadex.projectx.widget.CountDownView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.dradadex.projectx.databinding.ViewErrorFlashSaleBinding) bindings[4]
            );
        // Registers the included binding as a child of this one; viewErrorFlashSale is registered
        // the same way below.
        setContainedBinding(this.actionBar);
        // Clears the tags that identified these views while the bindings were mapped.
        this.bgActionBar.setTag(null);
        this.clMain.setTag(null);
        this.motionLayout.setTag(null);
        setContainedBinding(this.viewErrorFlashSale);
        setRootTag(root);
        // Called last, once every field is assigned, so the first bind covers all views. It also
        // overwrites the all-ones initial value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 has no variable of its own, but it lies inside the 0xc mask, so the next
                // executeBindings reapplies the manager.
                mDirtyFlags = 0x8L;
        }
        actionBar.invalidateAll();
        viewErrorFlashSale.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending work here.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (viewErrorFlashSale.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the manager variable is recognised and any other id returns false. A value of the
        // wrong type fails the cast.
        if (BR.projectXInitManager == variableId) {
            setProjectXInitManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProjectXInitManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitManager) {
        this.mProjectXInitManager = ProjectXInitManager;
        synchronized(this) {
            // Flag 2 falls in the 0xc mask, so the next executeBindings pushes the new manager
            // into both included bindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.projectXInitManager);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their observations follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        viewErrorFlashSale.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewErrorFlashSale and 1 is actionBar. Returning true tells the base
        // class this binding changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewErrorFlashSale((com.dradadex.projectx.databinding.ViewErrorFlashSaleBinding) object, fieldId);
            case 1 :
                return onChangeActionBar((com.dradadex.projectx.databinding.ActionbarLimitCampaignBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewErrorFlashSale(com.dradadex.projectx.databinding.ViewErrorFlashSaleBinding ViewErrorFlashSale, int fieldId) {
        // Only a whole-binding change (BR._all) sets flag 0; a change reported for any single
        // field of the included binding returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionBar(com.dradadex.projectx.databinding.ActionbarLimitCampaignBinding ActionBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means changes made during binding set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitManager = mProjectXInitManager;
        // Stays false when the manager is null, so the background is then themed as not
        // isFromBuy123.
        boolean projectXInitManagerIsFromBuy123 = false;

        // 0xc covers flag 2 (manager set) and flag 3 (invalidateAll). For example, after
        // invalidateAll the flags are 0x8, and 0x8 & 0xc = 0x8, so the block runs. Flags of 0x1 or
        // 0x2 alone give 0 and skip it.
        if ((dirtyFlags & 0xcL) != 0) {



                if (projectXInitManager != null) {
                    // read projectXInitManager.isFromBuy123
                    projectXInitManagerIsFromBuy123 = projectXInitManager.isFromBuy123();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null manager is passed on as null to both included bindings.
            this.actionBar.setProjectXInitManager(projectXInitManager);
            com.dradadex.projectx.utils.BindAdapterKt.setThemeBackgroundColor(this.bgActionBar, projectXInitManagerIsFromBuy123);
            this.viewErrorFlashSale.setProjectXinitManager(projectXInitManager);
        }
        // The included bindings run after their variables are set above, so they bind with the
        // current manager.
        executeBindingsOn(actionBar);
        executeBindingsOn(viewErrorFlashSale);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewErrorFlashSale
        flag 1 (0x2L): actionBar
        flag 2 (0x4L): projectXInitManager
        flag 3 (0x8L): null
    flag mapping end*/
}
