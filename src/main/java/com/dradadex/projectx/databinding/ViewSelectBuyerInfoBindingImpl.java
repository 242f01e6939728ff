/*
 * Connects a buyer-info layout to its data. Setters store values such as name, phone, address,
 * title, icon and a view model, set a bit in mDirtyFlags and request a rebind. executeBindings
 * later copies only the marked values into the views. The view model's buyerInfoColor LiveData is
 * watched through local field slot 0, so a new value sets bit 0x1 through onFieldChange and
 * recolours the address text. Every read and write of mDirtyFlags happens under the instance lock,
 * and the constructor ends with invalidateAll so the first pass fills every view.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class ViewSelectBuyerInfoBindingImpl extends ViewSelectBuyerInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the arrow image is listed here, at slot 7, so mapBindings can place it in the
        // bindings array and the constructor can pass it to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewSelectBuyerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array (indices 0 to 7) from the root's views, and the
        // private constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewSelectBuyerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for buyerInfoColor.
        // Slot 0 is the root layout, kept below, and the other slots are cast to the image and
        // text view types the base constructor takes.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each view's tag removes the markers mapBindings read, so the tags are free for
        // other use.
        this.ivReceive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNewInfo.setTag(null);
        this.tvReceiveAddress.setTag(null);
        this.tvReceiveName.setTag(null);
        this.tvReceivePhone.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns it.
        setRootTag(root);
        // Schedules the first pass; until a pass runs, the views show none of the stored values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask tested in executeBindings includes
                // 0x400, so this one bit alone makes every view refresh.
                mDirtyFlags = 0x400L;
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
        // Compares the id with each variable's BR constant in turn. An unknown id changes nothing
        // and returns false. A known id given a value of the wrong type fails at the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.personalPhone == variableId) {
            setPersonalPhone((String) variable);
        }
        else if (BR.personalName == variableId) {
            setPersonalName((String) variable);
        }
        else if (BR.isShowPhone == variableId) {
            setIsShowPhone((java.lang.Boolean) variable);
        }
        else if (BR.isEmptyColor == variableId) {
            setIsEmptyColor((java.lang.Boolean) variable);
        }
        else if (BR.receiveTitle == variableId) {
            setReceiveTitle((String) variable);
        }
        else if (BR.receiveIcon == variableId) {
            setReceiveIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.personalAddress == variableId) {
            setPersonalAddress((String) variable);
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
    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        // The value is only stored: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mProjectXInitializedManager = ProjectXInitializedManager;
    }
    @Override
    public void setPersonalPhone(@Nullable String PersonalPhone) {
        // Each tracked setter runs in the same order: store the value, set its bit under the lock,
        // notify observers of this binding, then schedule a pass.
        this.mPersonalPhone = PersonalPhone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.personalPhone);
        super.requestRebind();
    }
    @Override
    public void setPersonalName(@Nullable String PersonalName) {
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
        // The value is only stored, like the initialized manager: bit 0x20 is never set here and
        // no view reads isEmptyColor.
        this.mIsEmptyColor = IsEmptyColor;
    }
    @Override
    public void setReceiveTitle(@Nullable String ReceiveTitle) {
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
    public void setPersonalAddress(@Nullable String PersonalAddress) {
        this.mPersonalAddress = PersonalAddress;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.personalAddress);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel Viewmodel) {
        // Bit 0x200 falls in mask 0x601, so the next pass reads buyerInfoColor from the new model
        // and moves slot 0's observation to it.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, registered in executeBindings, is the only observed field; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelBuyerInfoColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelBuyerInfoColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelBuyerInfoColor, int fieldId) {
        // A LiveData value change is reported as BR._all, so only that case sets bit 0x1.
        // Returning true tells the base class that a rebind is needed.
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
        // The flags are taken and zeroed in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit for the next pass instead of having it cleared here.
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
        int viewmodelBuyerInfoColorGetValueInt0 = 0;
        int isAddressEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelBuyerInfoColor = null;
        java.lang.Integer viewmodelBuyerInfoColorGetValue1 = null;
        int isShowPhoneViewVISIBLEViewGONE = 0;
        boolean isAddressEmpty = false;
        boolean isShowPhone1 = false;

        // Mask 0x601 covers the colour LiveData (0x1), the view model (0x200) and invalidateAll
        // (0x400). With no view model the LiveData stays null and slot 0 is given null. safeUnbox
        // turns a missing or null value into 0, so the address text colour becomes 0.
        if ((dirtyFlags & 0x601L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.buyerInfoColor
                    viewmodelBuyerInfoColor = viewmodel.getBuyerInfoColor();
                }
                updateLiveDataRegistration(0, viewmodelBuyerInfoColor);

                if (viewmodelBuyerInfoColor != null) {
                    // read viewmodel.buyerInfoColor.getValue()
                    viewmodelBuyerInfoColorGetValue1 = viewmodelBuyerInfoColor.getValue();
                }

                // read safeUnbox(viewmodel.buyerInfoColor.getValue())
                viewmodelBuyerInfoColorGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBuyerInfoColorGetValue1);
        }
        // Mask 0x410 covers isShowPhone and invalidateAll. A null Boolean counts as false:
        // Boolean.TRUE gives View.VISIBLE, while null or false gives View.GONE.
        if ((dirtyFlags & 0x410L) != 0) {

                if (isShowPhone != null) {
                    // read safeUnbox(isShowPhone)
                    isShowPhone1 = isShowPhone;
                }
            if((dirtyFlags & 0x410L) != 0) {
                if(isShowPhone1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read isShowPhone ? View.VISIBLE : View.GONE
                isShowPhoneViewVISIBLEViewGONE = ((isShowPhone1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x500 covers personalAddress and invalidateAll. Null and the empty string both
        // count as empty. For "" the address is empty, so tvNewInfo is shown and the address text
        // is set to "". For "12 Main St" tvNewInfo is hidden.
        if ((dirtyFlags & 0x500L) != 0) {

            if((dirtyFlags & 0x500L) != 0) {
                if(personalAddress == null) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read personalAddress == null || personalAddress.isEmpty()
                isAddressEmpty = (personalAddress == null) || personalAddress.isEmpty();
            if((dirtyFlags & 0x500L) != 0) {
                if(isAddressEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read isAddressEmpty ? View.VISIBLE : View.GONE
                isAddressEmptyViewVISIBLEViewGONE = ((isAddressEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each block below writes a view only when one of its inputs' bits, or 0x400, is in the
        // snapshot, so unchanged views are left alone.
        if ((dirtyFlags & 0x500L) != 0) {

            this.tvNewInfo.setVisibility(isAddressEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiveAddress, personalAddress);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The colour follows buyerInfoColor, so it changes both when the view model is
            // replaced and when its LiveData posts a new value.
            this.tvReceiveAddress.setTextColor(viewmodelBuyerInfoColorGetValueInt0);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // A null receiveIcon clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivReceive, receiveIcon);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            // Only visibility depends on isShowPhone; the phone text is set separately under
            // 0x404, so a hidden phone view still receives its text.
            this.tvReceivePhone.setVisibility(isShowPhoneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiveName, personalName);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceivePhone, personalPhone);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, receiveTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.buyerInfoColor
        flag 2 (0x4L): personalPhone
        flag 3 (0x8L): personalName
        flag 4 (0x10L): isShowPhone
        flag 5 (0x20L): isEmptyColor
        flag 6 (0x40L): receiveTitle
        flag 7 (0x80L): receiveIcon
        flag 8 (0x100L): personalAddress
        flag 9 (0x200L): viewmodel
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L): address is neither null nor empty
        flag 12 (0x1000L): address is null or empty
        flag 13 (0x2000L): isShowPhone false
        flag 14 (0x4000L): isShowPhone true
        flag 15 (0x8000L): personalAddress != null
        flag 16 (0x10000L): personalAddress == null
    flag mapping end*/
}
