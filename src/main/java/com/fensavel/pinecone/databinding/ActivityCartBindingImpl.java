/*
 * Implements the cart activity binding: it maps the inflated views into slots and tracks what
 * changed in a bit mask. On each rebind it pushes view-model and manager values into the included
 * action bar and empty-state bindings and toggles one container's visibility. Setters and LiveData
 * change callbacks only set bits and request a rebind; executeBindings later reads and clears the
 * mask under the lock and recomputes only the parts whose bits are set. The included bindings are
 * invalidated, given the lifecycle owner and executed together with this one, so they update in
 * the same pass.
 */
package com.fensavel.pinecone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensavel.pinecone.R;

public class ActivityCartBindingImpl extends ActivityCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots: 0 is the root, 1 the inner ConstraintLayout, 2 and 3 the
        // two layouts included under the root, and 4 to 6 the tabs, pager and fragment container
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_actionbar_cartactivity", "activity_cart_empty_view"},
            new int[] {2, 3},
            new int[] {com.fensavel.pinecone.R.layout.view_actionbar_cartactivity,
                com.fensavel.pinecone.R.layout.activity_cart_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cartTabs, 4);
        sViewsWithIds.put(R.id.cartViewPager, 5);
        sViewsWithIds.put(R.id.cart_fragment_container, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields, ids 0 to 3, match the cases in onFieldChange: the two LiveData
        // values and the two included bindings.
        super(bindingComponent, root, 4
            , (com.fensavel.pinecone.databinding.ViewActionbarCartactivityBinding) bindings[2]
            , (com.fensavel.pinecone.databinding.ActivityCartEmptyViewBinding) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.actionbar);
        setContainedBinding(this.cartEmptyView);
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    /**
     * Bit 0x40 is the all-dirty bit; the others are 0x1 cart config LiveData, 0x2 title LiveData,
     * 0x4 action bar, 0x8 empty view, 0x10 manager and 0x20 view model. Assigning instead of
     * OR-ing drops earlier bits, but nothing is lost because every mask executeBindings tests
     * includes 0x40.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so their own views refresh on the next pass.
        actionbar.invalidateAll();
        cartEmptyView.invalidateAll();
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
        if (cartEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (42 == variableId) {
            setViewmodel((com.fensavel.pinecone.page.cart.CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.fensavel.pinecone.page.cart.CartViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionbar.setLifecycleOwner(lifecycleOwner);
        cartEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCartConfig((androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.ShopCartSettingInfo>) object, fieldId);
            case 1 :
                return onChangeViewmodelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeActionbar((com.fensavel.pinecone.databinding.ViewActionbarCartactivityBinding) object, fieldId);
            case 3 :
                return onChangeCartEmptyView((com.fensavel.pinecone.databinding.ActivityCartEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCartConfig(androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.ShopCartSettingInfo> ViewmodelCartConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionbar(com.fensavel.pinecone.databinding.ViewActionbarCartactivityBinding Actionbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartEmptyView(com.fensavel.pinecone.databinding.ActivityCartEmptyViewBinding CartEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.ShopCartSettingInfo> viewmodelCartConfig = null;
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        boolean projectXInitializedManagerIsFromBuy123 = false;
        com.fensavel.pinecone.page.cart.CartViewModel viewmodel = mViewmodel;
        int viewmodel31Visibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTitle = null;
        com.dradadex.projectx.model.ShopCartSettingInfo viewmodelCartConfigGetValueComDradadexProjectxModelShopCartSettingInfo = null;

        // Mask 0x50 matches when the manager changed or on a full refresh; a null manager leaves
        // the flag false.
        if ((dirtyFlags & 0x50L) != 0) {



                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123
                    projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
        }
        if ((dirtyFlags & 0x63L) != 0) {


                // Mask 0x61 matches on a full refresh, a view-model change or a cart config
                // change. Re-registering slot 0 moves observation to the current view model's
                // LiveData, or drops it when the view model is null.
                if ((dirtyFlags & 0x61L) != 0) {

                        // read viewmodel.cartConfig
                        viewmodelCartConfig = null;
                        if (viewmodel != null) {
                            // read viewmodel.getCartConfig()
                            viewmodelCartConfig = viewmodel.getCartConfig();
                        }
                        updateLiveDataRegistration(0, viewmodelCartConfig);


                        // For example, a cartConfig holding null, or a null view model, makes
                        // mboundView1 GONE, while any non-null value makes it VISIBLE.
                        if (viewmodelCartConfig != null) {
                            // read viewmodel.cartConfig.getValue()
                            viewmodelCartConfigGetValueComDradadexProjectxModelShopCartSettingInfo = viewmodelCartConfig.getValue();
                        }


                        // read viewmodel.cartConfig.getValue() == null
                        boolean viewmodelCartConfigGetValue31 = (viewmodelCartConfigGetValueComDradadexProjectxModelShopCartSettingInfo) == (null);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewmodelCartConfigGetValue31) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewmodel.cartConfig.getValue() == null ? View.GONE : View.VISIBLE
                    viewmodel31Visibility = ((viewmodelCartConfigGetValue31) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                // Mask 0x62 applies the same pattern to the title LiveData in slot 1; with no view
                // model, the title passed on is null.
                if ((dirtyFlags & 0x62L) != 0) {

                        // read viewmodel.title
                        viewmodelTitle = null;
                        if (viewmodel != null) {
                            // read viewmodel.getTitle()
                            viewmodelTitle = viewmodel.getTitle();
                        }
                        updateLiveDataRegistration(1, viewmodelTitle);


                        if (viewmodelTitle != null) {
                            // read viewmodel.title.getValue()
                            viewmodelTitleGetValue = viewmodelTitle.getValue();
                        }
                }
        }
        // The view model object itself is passed on only when it changed or on a full refresh, not
        // on LiveData changes alone.
        if ((dirtyFlags & 0x60L) != 0) {

            this.actionbar.setCartViewModel(viewmodel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.actionbar.setActionBarTitle(viewmodelTitleGetValue);
        }
        // Both included layouts get the same flag, so the action bar and the empty view stay in
        // step.
        if ((dirtyFlags & 0x50L) != 0) {

            this.actionbar.setIsFromBuy123(projectXInitializedManagerIsFromBuy123);
            this.cartEmptyView.setIsFromBuy123(projectXInitializedManagerIsFromBuy123);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView1.setVisibility(viewmodel31Visibility);
        }
        // Runs the included layouts' pending bindings now, after the values above have been pushed
        // into them.
        executeBindingsOn(actionbar);
        executeBindingsOn(cartEmptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
