/*
 * Binds a checkout receiver-info layout to eight settable variables and to two LiveData values
 * read from the view model. Each setter except setIsEmptyColor stores its value, ORs a bit into
 * mDirtyFlags under the instance lock, notifies observers and requests a rebind; LiveData changes
 * reach onFieldChange and set bit 0x1 or 0x2. executeBindings takes a snapshot of the flags and
 * clears them, works out derived values only for groups whose bits are set, then writes to a view
 * only when one of its source bits is set. Every view-write mask includes 0x400, the bit
 * invalidateAll sets, so a full invalidation refreshes every bound view.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

/**
 * Concrete binding that holds the variable values and pushes them into the views inherited from
 * the abstract parent.
 */
public class ViewSelectReceiveInfoBindingImpl extends ViewSelectReceiveInfoBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow image has an id but no expression, so it is placed in slot 8 by id.
        sViewsWithIds.put(R.id.iv_arrow, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewSelectReceiveInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, cover the root, the seven bound views and the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewSelectReceiveInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields, matching LiveData ids 0 and 1 used in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Bound views have their tags cleared once they have been mapped into the array.
        this.ivReceive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCvsStoreName.setTag(null);
        this.tvNewInfo.setTag(null);
        this.tvReceiveAddress.setTag(null);
        this.tvReceiveName.setTag(null);
        this.tvReceivePhone.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Schedules the first full bind so that views show values even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 is part of every group mask and so covers
                // any bits that were pending.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x400 set by invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.personalPhone == variableId) {
            setPersonalPhone((java.lang.String) variable);
        }
        else if (BR.personalName == variableId) {
            setPersonalName((java.lang.String) variable);
        }
        else if (BR.isShowPhone == variableId) {
            setIsShowPhone((java.lang.Boolean) variable);
        }
        else if (BR.isEmptyColor == variableId) {
            setIsEmptyColor((java.lang.Boolean) variable);
        }
        else if (BR.receiveTitle == variableId) {
            setReceiveTitle((java.lang.String) variable);
        }
        else if (BR.receiveIcon == variableId) {
            setReceiveIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.personalAddress == variableId) {
            setPersonalAddress((java.lang.String) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonalPhone(@Nullable java.lang.String PersonalPhone) {
        // The field is written before the bit is set, so a bind triggered by the bit reads the new
        // value.
        this.mPersonalPhone = PersonalPhone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.personalPhone);
        // Only the bit for this variable is added, so in the next pass only the phone text is
        // rewritten unless other bits are set.
        super.requestRebind();
    }
    @Override
    public void setPersonalName(@Nullable java.lang.String PersonalName) {
        this.mPersonalName = PersonalName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.personalName);
        super.requestRebind();
    }
    @Override
    public void setIsShowPhone(@Nullable java.lang.Boolean IsShowPhone) {
        this.mIsShowPhone = IsShowPhone;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isShowPhone);
        super.requestRebind();
    }
    @Override
    public void setIsEmptyColor(@Nullable java.lang.Boolean IsEmptyColor) {
        // Only stores the value: no dirty bit is set, no notification is sent and no rebind is
        // requested.
        this.mIsEmptyColor = IsEmptyColor;
    }
    @Override
    public void setReceiveTitle(@Nullable java.lang.String ReceiveTitle) {
        this.mReceiveTitle = ReceiveTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.receiveTitle);
        super.requestRebind();
    }
    @Override
    public void setReceiveIcon(@Nullable android.graphics.drawable.Drawable ReceiveIcon) {
        this.mReceiveIcon = ReceiveIcon;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.receiveIcon);
        super.requestRebind();
    }
    @Override
    public void setPersonalAddress(@Nullable java.lang.String PersonalAddress) {
        this.mPersonalAddress = PersonalAddress;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.personalAddress);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is receivePersonalInfo and id 1 is receiverInfoColor, as registered in
        // executeBindings; a true result tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelReceivePersonalInfo((androidx.lifecycle.MutableLiveData<com.dradadex.projectx.checkout.UserInfoDataBindData>) object, fieldId);
            case 1 :
                return onChangeViewmodelReceiverInfoColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelReceivePersonalInfo(androidx.lifecycle.MutableLiveData<com.dradadex.projectx.checkout.UserInfoDataBindData> ViewmodelReceivePersonalInfo, int fieldId) {
        // LiveData changes are reported with BR._all, so any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelReceiverInfoColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelReceiverInfoColor, int fieldId) {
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
        // Taking the snapshot and clearing the flags under the lock means a setter that runs
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personalPhone = mPersonalPhone;
        java.lang.String personalName = mPersonalName;
        java.lang.Boolean isShowPhone = mIsShowPhone;
        java.lang.String receiveTitle = mReceiveTitle;
        android.graphics.drawable.Drawable receiveIcon = mReceiveIcon;
        java.lang.String personalAddress = mPersonalAddress;
        com.dradadex.projectx.checkout.CheckOutViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelReceivePersonalInfoGetValueCvsStoreStorename = null;
        int isShowPhoneViewVISIBLEViewGONE = 0;
        int personalAddressIsNullOrEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.dradadex.projectx.checkout.UserInfoDataBindData> viewmodelReceivePersonalInfo = null;
        boolean personalAddressJavaLangObjectNull = false;
        boolean personalAddressIsNullOrEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelReceiverInfoColor = null;
        com.dradadex.projectx.model.CvsStore viewmodelReceivePersonalInfoGetValueCvsStore = null;
        java.lang.Integer viewmodelReceiverInfoColorGetValue = null;
        boolean isShowPhoneBooleanValue = false;
        int viewmodelReceiverInfoColorGetValueInt = 0;
        com.dradadex.projectx.checkout.UserInfoDataBindData viewmodelReceivePersonalInfoGetValue = null;
        boolean personalAddressIsEmpty = false;

        // Runs for isShowPhone (0x10) or a full bind (0x400); safeUnbox turns null into false, so
        // a null isShowPhone hides the phone with GONE.
        if ((dirtyFlags & 0x410L) != 0) {

                // read isShowPhone.booleanValue()
                isShowPhoneBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(isShowPhone);
                if((dirtyFlags & 0x410L) != 0) {
                    if(isShowPhoneBooleanValue) {
                            // These branch bits go only into the local copy, not into mDirtyFlags.
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read isShowPhone.booleanValue() ? View.VISIBLE : View.GONE
                isShowPhoneViewVISIBLEViewGONE = ((isShowPhoneBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Covers personalAddress (0x100) or a full bind; the null test picks 0x10000 for null and
        // 0x8000 otherwise.
        if ((dirtyFlags & 0x500L) != 0) {

                // read personalAddress == null
                personalAddressJavaLangObjectNull = (personalAddress) == (null);
                if((dirtyFlags & 0x500L) != 0) {
                    if(personalAddressJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
        }
        // Entered when either LiveData bit, the viewmodel bit (0x200) or the full-bind bit is set.
        if ((dirtyFlags & 0x603L) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.receivePersonalInfo
                        viewmodelReceivePersonalInfo = viewmodel.getReceivePersonalInfo();
                    }
                    // Points observation slot 0 at the current LiveData; when the view model is
                    // null, null is passed and nothing stays observed in that slot.
                    updateLiveDataRegistration(0, viewmodelReceivePersonalInfo);


                    // Each null link in the chain from LiveData to value to store leaves the store
                    // name null, and tvCvsStoreName then gets null text.
                    if (viewmodelReceivePersonalInfo != null) {
                        // read viewmodel.receivePersonalInfo.getValue()
                        viewmodelReceivePersonalInfoGetValue = viewmodelReceivePersonalInfo.getValue();
                    }


                    if (viewmodelReceivePersonalInfoGetValue != null) {
                        // read viewmodel.receivePersonalInfo.getValue().getCvsStore()
                        viewmodelReceivePersonalInfoGetValueCvsStore = viewmodelReceivePersonalInfoGetValue.getCvsStore();
                    }


                    if (viewmodelReceivePersonalInfoGetValueCvsStore != null) {
                        // read viewmodel.receivePersonalInfo.getValue().getCvsStore().getStorename()
                        viewmodelReceivePersonalInfoGetValueCvsStoreStorename = viewmodelReceivePersonalInfoGetValueCvsStore.getStorename();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.receiverInfoColor
                        viewmodelReceiverInfoColor = viewmodel.getReceiverInfoColor();
                    }
                    // Slot 1 is handled the same way for the colour LiveData, so replacing the
                    // view model moves both observations to the new object.
                    updateLiveDataRegistration(1, viewmodelReceiverInfoColor);


                    if (viewmodelReceiverInfoColor != null) {
                        // read viewmodel.receiverInfoColor.getValue()
                        viewmodelReceiverInfoColorGetValue = viewmodelReceiverInfoColor.getValue();
                    }


                    // read viewmodel.receiverInfoColor.getValue() as int
                    viewmodelReceiverInfoColorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelReceiverInfoColorGetValue);
            }
        }
        // isEmpty is called only when the address is not null (bit 0x8000), so a null address
        // never reaches it.
        if (((dirtyFlags & 0x8000L) != 0) && (personalAddress != null)) {
            // read personalAddress.isEmpty()
            personalAddressIsEmpty = personalAddress.isEmpty();
        }

        // For example, null or "" gives true and VISIBLE, while "abc" gives false and GONE.
        if ((dirtyFlags & 0x500L) != 0) {

                // read personalAddress == null ? true : personalAddress.isEmpty()
                personalAddressIsNullOrEmpty = ((personalAddressJavaLangObjectNull) ? (true) : (personalAddressIsEmpty));
                if((dirtyFlags & 0x500L) != 0) {
                    if(personalAddressIsNullOrEmpty) {
                            // As with the phone branch, these bits stay in the local copy.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read (personalAddress == null || personalAddress.isEmpty()) ? View.VISIBLE : View.GONE
                personalAddressIsNullOrEmptyViewVISIBLEViewGONE = ((personalAddressIsNullOrEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // A null icon clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivReceive, receiveIcon);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCvsStoreName, viewmodelReceivePersonalInfoGetValueCvsStoreStorename);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // The "new info" text is shown only when there is no address, and it is updated in the
            // same pass that writes the address text.
            this.tvNewInfo.setVisibility(personalAddressIsNullOrEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiveAddress, personalAddress);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The address colour comes from the LiveData alone and is rewritten on bit 0x2, 0x200
            // or 0x400.
            this.tvReceiveAddress.setTextColor(viewmodelReceiverInfoColorGetValueInt);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiveName, personalName);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceivePhone, personalPhone);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            // Phone visibility uses isShowPhone and phone text uses personalPhone, so each can
            // change without the other.
            this.tvReceivePhone.setVisibility(isShowPhoneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, receiveTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.receivePersonalInfo
        flag 1 (0x2L): viewmodel.receiverInfoColor
        flag 2 (0x4L): personalPhone
        flag 3 (0x8L): personalName
        flag 4 (0x10L): isShowPhone
        flag 5 (0x20L): isEmptyColor
        flag 6 (0x40L): receiveTitle
        flag 7 (0x80L): receiveIcon
        flag 8 (0x100L): personalAddress
        flag 9 (0x200L): viewmodel
        flag 10 (0x400L): null
        flag 11 (0x800L): (personalAddress == null || personalAddress.isEmpty()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): (personalAddress == null || personalAddress.isEmpty()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): isShowPhone.booleanValue() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): isShowPhone.booleanValue() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): personalAddress == null ? true : personalAddress.isEmpty()
        flag 16 (0x10000L): personalAddress == null ? true : personalAddress.isEmpty()
    flag mapping end*/
}
