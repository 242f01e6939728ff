/*
 * Implements the cart action bar binding by recording changed inputs as bits in mDirtyFlags and
 * recomputing only the views those bits affect. The three setters and the two LiveData observers
 * OR bits into the mask and request a rebind. executeBindings takes and clears the mask under the
 * lock, re-reads the view model's cartConfig and isEditMode LiveData, and re-registers observers
 * on them. It then derives the edit button's label and visibility, the action bar background and
 * the title text. A back-arrow click goes through the callback with id 1 to
 * _internalCallbackOnClick, which calls onBackPressed on the view's Activity.
 */
package com.fensavel.pinecone.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.model.CartTab;
import com.fensavel.pinecone.generated.callback.OnClickListener;

import java.util.List;

public class ViewActionbarCartactivityBindingImpl extends ViewActionbarCartactivityBinding implements OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts, and mapBindings gets no extra id-to-slot
     * map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewActionbarCartactivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 actionbar, 1 backArrow, 2 title, 3 cartEdit. The constructor casts by
        // these indices, so title and cartEdit are in the reverse order of the field declarations.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewActionbarCartactivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes cartViewModel.cartConfig and slot 1 observes
        // cartViewModel.isEditMode, matching onFieldChange cases 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.dradadex.projectx.widget.AutoResizeTextViewPx) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the views.
        this.actionbar.setTag(null);
        this.backArrow.setTag(null);
        this.cartEdit.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone is enough for a full refresh, because every mask tested in
                // executeBindings includes it: 0x2b, 0x29, 0x2a, 0x30, 0x20 and 0x24.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the stored bits count. Derived bits such as 0x100 or 0x400 live only in the
            // local copy inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The same ids are passed to notifyPropertyChanged by the matching setters. Any other id
        // returns false and changes nothing.
        if (2 == variableId) {
            setActionBarTitle((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setCartViewModel((com.fensavel.pinecone.page.cart.CartViewModel) variable);
        }
        else if (14 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionBarTitle(@Nullable String ActionBarTitle) {
        this.mActionBarTitle = ActionBarTitle;
        synchronized(this) {
            // 0x4 appears only in the 0x24 mask, so a new title updates just the title text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setCartViewModel(@Nullable com.fensavel.pinecone.page.cart.CartViewModel CartViewModel) {
        this.mCartViewModel = CartViewModel;
        synchronized(this) {
            // 0x8 is in the 0x29 and 0x2a masks, so a new view model re-reads both LiveData values
            // and refreshes the edit button's text and visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setIsFromBuy123(@Nullable java.lang.Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            // 0x10 appears only in the 0x30 mask, so this flag affects only the action bar
            // background.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 for cartConfig, 1
        // for isEditMode.
        switch (localFieldId) {
            case 0 :
                return onChangeCartViewModelCartConfig((androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.ShopCartSettingInfo>) object, fieldId);
            case 1 :
                return onChangeCartViewModelIsEditMode((com.dradadex.projectx.utils.NonNullLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartViewModelCartConfig(androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.ShopCartSettingInfo> CartViewModelCartConfig, int fieldId) {
        // Only fieldId 0 marks the flag; any other field id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartViewModelIsEditMode(com.dradadex.projectx.utils.NonNullLiveData<java.lang.Boolean> CartViewModelIsEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and zeroed under the lock. A change that arrives while bindings
        // execute sets fresh bits for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String actionBarTitle = mActionBarTitle;
        java.lang.String cartEditText = null;
        boolean cartViewModelCartConfigNull = false;
        com.fensavel.pinecone.page.cart.CartViewModel cartViewModel = mCartViewModel;
        int cartEditVisible = 0;
        boolean isFromBuy123Unboxed = false;
        com.dradadex.projectx.model.ShopCartSettingInfo cartViewModelCartConfigGetValue = null;
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.ShopCartSettingInfo> cartViewModelCartConfig = null;
        boolean cartViewModelIsEditModeInEditMode = false;
        java.lang.Boolean cartViewModelIsEditModeGetValue = null;
        com.dradadex.projectx.utils.NonNullLiveData<java.lang.Boolean> cartViewModelIsEditMode = null;
        List<CartTab> cartConfigTabs = null;
        boolean cartConfigTabsNull = false;
        boolean cartConfigTabsEmpty = false;
        boolean cartConfigOrTabsNull = false;
        boolean hideCartEdit = true;

        // The inner 0x29 test (cartConfig changed, new view model, or full refresh) is narrower
        // than the outer 0x2b test. An isEditMode-only change (0x2) skips the config reads.
        if ((dirtyFlags & 0x2bL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {

                if (cartViewModel != null) {
                    // read cartViewModel.cartConfig
                    cartViewModelCartConfig = cartViewModel.getCartConfig();
                }
                // Points observer slot 0 at the current LiveData, or at none when the view model
                // or its LiveData is null, so changes on an old object no longer trigger rebinds.
                updateLiveDataRegistration(0, cartViewModelCartConfig);


                if (cartViewModelCartConfig != null) {
                    // read cartViewModel.cartConfig.getValue()
                    cartViewModelCartConfigGetValue = cartViewModelCartConfig.getValue();
                }


                // read cartViewModel.cartConfig.getValue() == null
                cartViewModelCartConfigNull = (cartViewModelCartConfigGetValue) == (null);
                // Records the null test as a local-only bit. 0x100 (config present) later gates
                // the getTabs read.
                if(cartViewModelCartConfigNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Runs when isEditMode changed, the view model changed or a full refresh was requested.
        if ((dirtyFlags & 0x2aL) != 0) {



                if (cartViewModel != null) {
                    // read cartViewModel.isEditMode
                    cartViewModelIsEditMode = cartViewModel.isEditMode();
                }
                updateLiveDataRegistration(1, cartViewModelIsEditMode);


                if (cartViewModelIsEditMode != null) {
                    // read cartViewModel.isEditMode.getValue()
                    cartViewModelIsEditModeGetValue = cartViewModelIsEditMode.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(cartViewModel.isEditMode.getValue())
                cartViewModelIsEditModeInEditMode = androidx.databinding.ViewDataBinding.safeUnbox(cartViewModelIsEditModeGetValue);
            if((dirtyFlags & 0x2aL) != 0) {
                if(cartViewModelIsEditModeInEditMode) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // Picks the first of two fixed labels in edit mode and the second otherwise.
                cartEditText = cartViewModelIsEditModeInEditMode ? "\u5b8c\u6210" : "\u7de8\u8f2f";
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isFromBuy123)
                isFromBuy123Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(isFromBuy123);
        }
        // 0x100 is set only when the config value is non-null, so getTabs is never called on null
        // here.
        if ((dirtyFlags & 0x100L) != 0) {
            if (cartViewModelCartConfigGetValue != null) {
                // read cartViewModel.cartConfig.getValue().getTabs()
                cartConfigTabs = cartViewModelCartConfigGetValue.getTabs();
            }
            // read cartViewModel.cartConfig.getValue().getTabs() == null
            cartConfigTabsNull = (cartConfigTabs) == (null);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // True when the config or its tab list is null; e.g. a config whose getTabs() returns
            // null gives true and sets 0x800.
            cartConfigOrTabsNull = cartViewModelCartConfigNull ? true : cartConfigTabsNull;
            if (cartConfigOrTabsNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // 0x400 means the config and its tab list are both non-null, so isEmpty can be called on
        // the list.
        if ((dirtyFlags & 0x400L) != 0) {
            if (cartViewModelCartConfigGetValue != null) {
                cartConfigTabs = cartViewModelCartConfigGetValue.getTabs();
            }
            if (cartConfigTabs != null) {
                // read cartViewModel.cartConfig.getValue().getTabs().isEmpty()
                cartConfigTabsEmpty = cartConfigTabs.isEmpty();
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // the edit button is hidden without config, without tabs or with an empty tab list
            hideCartEdit = cartConfigOrTabsNull ? true : cartConfigTabsEmpty;
            if (hideCartEdit) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // Trace: a config whose tab list is empty gives cartConfigOrTabsNull false and
            // cartConfigTabsEmpty true, so the button is GONE; with one tab it is VISIBLE.
            cartEditVisible = hideCartEdit ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs on a flag change or a full refresh and passes the unboxed flag to the shared
            // background adapter.
            com.dradadex.projectx.utils.BindAdapterKt.setThemeBackgroundColor(this.actionbar, isFromBuy123Unboxed);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full refresh (0x20), not on every variable change; the listener
            // object is the same each time.
            this.backArrow.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Set whenever isEditMode or the view model changed, even if the label is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cartEdit, cartEditText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Tied to the config bits (0x29), independent of edit mode.
            this.cartEdit.setVisibility(cartEditVisible);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A null title is passed straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, actionBarTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (callbackArg_0 != null) {
            callbackArg_0.getContext();
            // The view's context is cast to Activity, so the back arrow expects to be shown
            // directly in an Activity.
            if ((Activity) callbackArg_0.getContext() != null) {
                ((Activity) callbackArg_0.getContext()).onBackPressed();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cartViewModel.cartConfig
        flag 1 (0x2L): cartViewModel.isEditMode
        flag 2 (0x4L): actionBarTitle
        flag 3 (0x8L): cartViewModel
        flag 4 (0x10L): isFromBuy123
        flag 5 (0x20L): null
    flag mapping end*/
}
