/*
 * Binds a receiver form of three text inputs (name, phone, address) and a confirm button inside a
 * scroll view to a view model and a manager object. Setting either variable, or a change in either
 * observed LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and recomputes only the outputs they affect. Each input shows the entered
 * value from receivePersonalInfo, or the matching field of userInfo's default address when that
 * value is null or empty; the name also falls back when it equals the default_cvs_receive_name
 * string. The button background follows isFromBuy123 on the manager.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

/**
 * Fills in the parent binding's view fields and its inherited mViewModel and
 * mProjectXInitializedManager variables, and holds the rebind logic for them.
 */
public class FragmentCheckoutCvsReceiverInfoBindingImpl extends FragmentCheckoutCvsReceiverInfoBinding {

    /**
     * The layout has no included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slots 5 to 21 are found by id here;
        // slots 0 to 4 (the root, the three inputs and okBtn) are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.same_checkbox_layout, 5);
        sViewsWithIds.put(R.id.same_checkbox, 6);
        sViewsWithIds.put(R.id.checkout_receiver_info_title, 7);
        sViewsWithIds.put(R.id.receiver_name_title, 8);
        sViewsWithIds.put(R.id.receiver_name_hint, 9);
        sViewsWithIds.put(R.id.receiver_phone_title, 10);
        sViewsWithIds.put(R.id.receiver_phone_hint, 11);
        sViewsWithIds.put(R.id.cvs_cod_layout, 12);
        sViewsWithIds.put(R.id.cvs_cod_add_btn, 13);
        sViewsWithIds.put(R.id.checkout_cvs_cod_text, 14);
        sViewsWithIds.put(R.id.rv_cvs_cod_history, 15);
        sViewsWithIds.put(R.id.receiver_address_info_layout, 16);
        sViewsWithIds.put(R.id.checkout_receiver_city, 17);
        sViewsWithIds.put(R.id.checkout_receiver_area, 18);
        sViewsWithIds.put(R.id.receiver_address_title, 19);
        sViewsWithIds.put(R.id.receiver_address_hint, 20);
        sViewsWithIds.put(R.id.receiver_hint, 21);
    }

    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentCheckoutCvsReceiverInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, one slot for each index from 0 to 21 used in the
        // next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentCheckoutCvsReceiverInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for viewModel.userInfo and slot 1
        // for viewModel.receivePersonalInfo, matching onFieldChange. Array entries are cast by
        // index, so these indexes must agree with sViewsWithIds and the layout.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[14]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tags on the views that carry binding expressions once mapBindings has located
        // them.
        this.mboundView0.setTag(null);
        this.okBtn.setTag(null);
        this.receiverAddressInput.setTag(null);
        this.receiverNameInput.setTag(null);
        this.receiverPhoneInput.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all three inputs and the
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs. 0x10 alone is enough because it lies in both the 0x14
                // mask (button) and the 0x1b mask (inputs), so every output rebinds.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; only executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the value was
        // ignored. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.ProjectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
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
            // Bit 0x4 lies only in the 0x14 mask, so a new manager rebinds the button background
            // but not the text inputs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ProjectXInitializedManager);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in the 0x1b mask, so a new view model refreshes all three inputs and
            // re-registers its LiveData sources; the button is left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // userInfo and 1 for receivePersonalInfo. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfo((com.dradadex.projectx.utils.SingleLiveEvent<com.dradadex.projectx.model.UserInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelReceivePersonalInfo((androidx.lifecycle.MutableLiveData<com.dradadex.projectx.checkout.UserInfoDataBindData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(com.dradadex.projectx.utils.SingleLiveEvent<com.dradadex.projectx.model.UserInfo> ViewModelUserInfo, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; returning true tells the caller a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceivePersonalInfo(androidx.lifecycle.MutableLiveData<com.dradadex.projectx.checkout.UserInfoDataBindData> ViewModelReceivePersonalInfo, int fieldId) {
        // Same rule as for userInfo, marking bit 0x2 for receivePersonalInfo.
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
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals so the whole pass works from one consistent pair
        // even if a setter runs meanwhile.
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitManager = mProjectXInitializedManager;
        com.dradadex.projectx.checkout.CheckOutViewModel viewModel = mViewModel;
        boolean backgroundBuy123 = false;
        java.lang.String viewModelUserInfoDefaultAddressReceiverAddress = null;
        java.lang.String viewModelUserInfoDefaultAddressReceiverPhone = null;
        java.lang.String viewModelReceivePersonalInfoPhone = null;
        java.lang.String viewModelReceivePersonalInfoAddress = null;
        com.dradadex.projectx.model.DefaultAddress viewModelUserInfoDefaultAddress = null;
        com.dradadex.projectx.checkout.UserInfoDataBindData viewModelReceivePersonalInfoValue = null;
        java.lang.String viewModelUserInfoDefaultAddressReceiverName = null;
        com.dradadex.projectx.model.UserInfo viewModelUserInfoValue = null;
        boolean viewModelReceivePersonalInfoAddressEmpty = false;
        boolean viewModelReceivePersonalInfoAddressNull = false;
        com.dradadex.projectx.utils.SingleLiveEvent viewModelUserInfo = null;
        boolean viewModelReceivePersonalInfoPhoneIsEmpty = false;
        androidx.lifecycle.MutableLiveData viewModelReceivePersonalInfo = null;
        boolean viewModelReceivePersonalInfoNameNull = false;
        boolean viewModelReceivePersonalInfoPhoneNull = false;
        boolean viewModelReceivePersonalInfoAddressEmptyViewModelReceivePersonalInfoAddressNull = false;
        java.lang.String viewModelReceivePersonalInfoName = null;
        boolean viewModelReceivePersonalInfoNameEmpty = false;
        boolean viewModelReceivePersonalInfoNameEmptyViewModelReceivePersonalInfoNameNull = false;
        boolean viewModelReceivePersonalInfoPhoneIsEmptyViewModelReceivePersonalInfoPhoneNull = false;
        boolean textUtilsIsEmptyProjectXInitManagerGetReceiverDataBuy123GetReceiverNameEquals = false;

        // 0x14 is a new manager (0x4) or full invalidation (0x10). With no manager the flag stays
        // false.
        if ((dirtyFlags & 0x14L) != 0) {
            if (projectXInitManager != null) {
                // read projectXInitManager.isFromBuy123()
                backgroundBuy123 = projectXInitManager.isFromBuy123();
            }
        }
        // 0x1b covers userInfo (0x1), receivePersonalInfo (0x2), viewModel (0x8) and full
        // invalidation (0x10), which are the inputs all three text fields depend on.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.receivePersonalInfo
                    viewModelReceivePersonalInfo = viewModel.getReceivePersonalInfo();
                }
                // Registers whatever receivePersonalInfo is now in slot 1, so a later change to it
                // reaches onChangeViewModelReceivePersonalInfo.
                updateLiveDataRegistration(1, viewModelReceivePersonalInfo);

                if (viewModelReceivePersonalInfo != null) {
                    // read viewModel.receivePersonalInfo.getValue()
                    viewModelReceivePersonalInfoValue = (com.dradadex.projectx.checkout.UserInfoDataBindData) viewModelReceivePersonalInfo.getValue();
                }

                // With no view model or no value, all three strings stay null, so every input
                // falls back to the default address.
                if (viewModelReceivePersonalInfoValue != null) {
                    // read viewModel.receivePersonalInfo.getValue().getPhone()
                    viewModelReceivePersonalInfoPhone = viewModelReceivePersonalInfoValue.getPhone();
                    // read viewModel.receivePersonalInfo.getValue().getAddress()
                    viewModelReceivePersonalInfoAddress = viewModelReceivePersonalInfoValue.getAddress();
                    // read viewModel.receivePersonalInfo.getValue().getName()
                    viewModelReceivePersonalInfoName = viewModelReceivePersonalInfoValue.getName();
                }

                // read viewModel.receivePersonalInfo.getValue().getPhone().isEmpty()
                viewModelReceivePersonalInfoPhoneIsEmpty = (viewModelReceivePersonalInfoPhone != null) ? viewModelReceivePersonalInfoPhone.isEmpty() : false;
                // read viewModel.receivePersonalInfo.getValue().getPhone() == null
                viewModelReceivePersonalInfoPhoneNull = (viewModelReceivePersonalInfoPhone) == (null);
                // read viewModel.receivePersonalInfo.getValue().getAddress() == null
                viewModelReceivePersonalInfoAddressNull = (viewModelReceivePersonalInfoAddress) == (null);
                // read viewModel.receivePersonalInfo.getValue().getName() == null
                viewModelReceivePersonalInfoNameNull = (viewModelReceivePersonalInfoName) == (null);
                // read viewModel.receivePersonalInfo.getValue().getAddress().isEmpty()
                viewModelReceivePersonalInfoAddressEmpty = (viewModelReceivePersonalInfoAddress != null) ? viewModelReceivePersonalInfoAddress.isEmpty() : false;
                // read viewModel.receivePersonalInfo.getValue().getName().isEmpty()
                viewModelReceivePersonalInfoNameEmpty = (viewModelReceivePersonalInfoName != null) ? viewModelReceivePersonalInfoName.isEmpty() : false;
                // read viewModel.receivePersonalInfo.getValue().getPhone().isEmpty() || viewModel.receivePersonalInfo.getValue().getPhone() == null
                viewModelReceivePersonalInfoPhoneIsEmptyViewModelReceivePersonalInfoPhoneNull = viewModelReceivePersonalInfoPhoneIsEmpty || viewModelReceivePersonalInfoPhoneNull;
                // read viewModel.receivePersonalInfo.getValue().getAddress() == null || viewModel.receivePersonalInfo.getValue().getAddress().isEmpty()
                viewModelReceivePersonalInfoAddressEmptyViewModelReceivePersonalInfoAddressNull = viewModelReceivePersonalInfoAddressNull || viewModelReceivePersonalInfoAddressEmpty;
                // read viewModel.receivePersonalInfo.getValue().getName() == null || viewModel.receivePersonalInfo.getValue().getName().isEmpty()
                viewModelReceivePersonalInfoNameEmptyViewModelReceivePersonalInfoNameNull = viewModelReceivePersonalInfoNameNull || viewModelReceivePersonalInfoNameEmpty;
            // Each entered value sets one of two branch bits in the local dirtyFlags, which decide
            // below which default-address fields are read and which value is shown. Example: phone
            // "" makes isEmpty true, so 0x1000 is set and the default address's receiver phone is
            // used.
            if((dirtyFlags & 0x1bL) != 0) {
                if(viewModelReceivePersonalInfoPhoneIsEmptyViewModelReceivePersonalInfoPhoneNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // A missing address sets 0x100, a present one sets 0x80.
            if((dirtyFlags & 0x1bL) != 0) {
                if(viewModelReceivePersonalInfoAddressEmptyViewModelReceivePersonalInfoAddressNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // A missing name sets 0x400, a present one sets 0x200. The name's final choice is made
            // later as 0x40 or 0x20.
            if((dirtyFlags & 0x1bL) != 0) {
                if(viewModelReceivePersonalInfoNameEmptyViewModelReceivePersonalInfoNameNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // 0x1100 is "default address needed" (0x100) or "default phone needed" (0x1000). userInfo
        // is read and registered in slot 0 only on this path or the later 0x40 path.
        if ((dirtyFlags & 0x1100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                updateLiveDataRegistration(0, viewModelUserInfo);

                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.getValue()
                    viewModelUserInfoValue = (com.dradadex.projectx.model.UserInfo) viewModelUserInfo.getValue();
                }

                if (viewModelUserInfoValue != null) {
                    // read viewModel.userInfo.getValue().getDefaultAddress()
                    viewModelUserInfoDefaultAddress = viewModelUserInfoValue.getDefaultAddress();
                }

                // Each default field is read only if its own branch bit is set; otherwise it stays
                // null and is not chosen.
                if ((dirtyFlags & 0x100L) != 0 && viewModelUserInfoDefaultAddress != null) {
                    // read viewModel.userInfo.getValue().getDefaultAddress().getReceiverAddress()
                    viewModelUserInfoDefaultAddressReceiverAddress = viewModelUserInfoDefaultAddress.getReceiverAddress();
                }
                if ((dirtyFlags & 0x1000L) != 0 && viewModelUserInfoDefaultAddress != null) {
                    // read viewModel.userInfo.getValue().getDefaultAddress().getReceiverPhone()
                    viewModelUserInfoDefaultAddressReceiverPhone = viewModelUserInfoDefaultAddress.getReceiverPhone();
                }
        }
        // Runs only when the name is non-null and non-empty, and compares it with the
        // default_cvs_receive_name string taken from the name input's resources.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModelReceivePersonalInfoName != null) {
                    // read viewModel.receivePersonalInfo.getValue().getName().equals(receiverNameInput.getResources().getString(R.string.default_cvs_receive_name))
                    textUtilsIsEmptyProjectXInitManagerGetReceiverDataBuy123GetReceiverNameEquals = viewModelReceivePersonalInfoName.equals(receiverNameInput.getResources().getString(R.string.default_cvs_receive_name));
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
                // A missing name is treated like the default placeholder name
                if (viewModelReceivePersonalInfoNameEmptyViewModelReceivePersonalInfoNameNull) {
                    textUtilsIsEmptyProjectXInitManagerGetReceiverDataBuy123GetReceiverNameEquals = true;
                }
            if((dirtyFlags & 0x1bL) != 0) {
                // Bit 0x40 means the input shows the default address's receiver name. Example: an
                // entered name equal to default_cvs_receive_name makes the flag true, so 0x40 is
                // set and the entered text is replaced.
                if(textUtilsIsEmptyProjectXInitManagerGetReceiverDataBuy123GetReceiverNameEquals) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // This path can run without the 0x1100 path, for example when only the name falls back, so
        // it repeats the userInfo lookup and the slot 0 registration.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                updateLiveDataRegistration(0, viewModelUserInfo);

                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.getValue()
                    viewModelUserInfoValue = (com.dradadex.projectx.model.UserInfo) viewModelUserInfo.getValue();
                }

                if (viewModelUserInfoValue != null) {
                    // read viewModel.userInfo.getValue().getDefaultAddress()
                    viewModelUserInfoDefaultAddress = viewModelUserInfoValue.getDefaultAddress();
                }

                // With no user info or no default address, the name stays null and the input gets
                // null text.
                if (viewModelUserInfoDefaultAddress != null) {
                    // read viewModel.userInfo.getValue().getDefaultAddress().getReceiverName()
                    viewModelUserInfoDefaultAddressReceiverName = viewModelUserInfoDefaultAddress.getReceiverName();
                }
        }

        if ((dirtyFlags & 0x14L) != 0) {

            // The theme follows isFromBuy123, which is false when no manager is set.
            com.dradadex.projectx.utils.BindAdapterKt.setBtnThemeBackground(this.okBtn, backgroundBuy123);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                // Missing entries fall back to the user's default address
                java.lang.String viewModelUserInfoDefaultAddressValue_receiverAddress = null;
                java.lang.String viewModelUserInfoDefaultAddressValue_receiverName = null;
                java.lang.String viewModelUserInfoDefaultAddressValue_receiverPhone = null;
                // Each input takes the entered value unless its missing flag is set. A default
                // value is only read when its flag was set, so the fallback never picks up stale
                // data.
                if (viewModelReceivePersonalInfoAddressEmptyViewModelReceivePersonalInfoAddressNull) {
                    viewModelUserInfoDefaultAddressValue_receiverAddress = viewModelUserInfoDefaultAddressReceiverAddress;
                }
                else {
                    viewModelUserInfoDefaultAddressValue_receiverAddress = viewModelReceivePersonalInfoAddress;
                }
                if (textUtilsIsEmptyProjectXInitManagerGetReceiverDataBuy123GetReceiverNameEquals) {
                    viewModelUserInfoDefaultAddressValue_receiverName = viewModelUserInfoDefaultAddressReceiverName;
                }
                else {
                    viewModelUserInfoDefaultAddressValue_receiverName = viewModelReceivePersonalInfoName;
                }
                if (viewModelReceivePersonalInfoPhoneIsEmptyViewModelReceivePersonalInfoPhoneNull) {
                    viewModelUserInfoDefaultAddressValue_receiverPhone = viewModelUserInfoDefaultAddressReceiverPhone;
                }
                else {
                    viewModelUserInfoDefaultAddressValue_receiverPhone = viewModelReceivePersonalInfoPhone;
                }

            // Texts are written only inside the 0x1b mask, so a manager change alone leaves the
            // inputs as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiverAddressInput, viewModelUserInfoDefaultAddressValue_receiverAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiverNameInput, viewModelUserInfoDefaultAddressValue_receiverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiverPhoneInput, viewModelUserInfoDefaultAddressValue_receiverPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfo
        flag 1 (0x2L): viewModel.receivePersonalInfo
        flag 2 (0x4L): ProjectXInitializedManager
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): entered name is used
        flag 6 (0x40L): default address name is used
        flag 7 (0x80L): entered address is used
        flag 8 (0x100L): default address is used
        flag 9 (0x200L): entered name is present
        flag 10 (0x400L): entered name is missing
        flag 11 (0x800L): entered phone is used
        flag 12 (0x1000L): default phone is used
    flag mapping end*/
}
