/*
 * Binds the phone captcha verification layout to four variables: a ProjectXInitializedManager, an
 * isAlcohol flag, a CheckOutViewModel and an opt-code message. Each tracked setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose bits are set. The hint text follows the view model's
 * optCodeMsg LiveData, which is observed through local field slot 0 and reports changes through
 * onFieldChange. The submit button's background follows isFromBuy123, and its label follows
 * isAlcohol.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class FragmentPhoneCaptchaVerifyBindingImpl extends FragmentPhoneCaptchaVerifyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // sViewsWithIds gives the bindings-array index for views found by resource id: the number
        // field at 3, the resend hint at 4 and the risk note at 5. Indexes 0 to 2 hold the root,
        // the hint and the submit button, as the casts in the private constructor show.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phone_captcha_verify_number, 3);
        sViewsWithIds.put(R.id.phone_captcha_verify_hint_resend, 4);
        sViewsWithIds.put(R.id.phone_captcha_verify_note_for_risk, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPhoneCaptchaVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 6 slots, which covers indexes
        // 0 to 5 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneCaptchaVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used at index 0 for the optCodeMsg LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root, hint and submit tags are cleared once their views are captured. invalidateAll
        // then schedules the first complete bind.
        this.mboundView0.setTag(null);
        this.phoneCaptchaVerifyHint.setTag(null);
        this.phoneCaptchaVerifySubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x22, 0x24, 0x31), so this
                // single bit makes the next pass refresh all three view updates.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including one from a LiveData change, means a bind is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was ignored. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.ProjectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.isAlcohol == variableId) {
            setIsAlcohol((java.lang.Boolean) variable);
        }
        else if (BR.optCodeMsg == variableId) {
            setOptCodeMsg((java.lang.String) variable);
        }
        else if (BR.fvmodel == variableId) {
            setFvmodel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        // Stores the manager, marks bit 0x2 so the background block in executeBindings runs,
        // notifies property observers and schedules a rebind.
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ProjectXInitializedManager);
        super.requestRebind();
    }
    @Override
    public void setIsAlcohol(@Nullable java.lang.Boolean IsAlcohol) {
        // Bit 0x4 selects the submit-label block in executeBindings.
        this.mIsAlcohol = IsAlcohol;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isAlcohol);
        super.requestRebind();
    }
    @Override
    public void setOptCodeMsg(@Nullable java.lang.String OptCodeMsg) {
        this.mOptCodeMsg = OptCodeMsg;
    }
    @Override
    public void setFvmodel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel Fvmodel) {
        // Bit 0x10 reruns the optCodeMsg block, which moves the slot 0 registration to the new
        // model's LiveData.
        this.mFvmodel = Fvmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fvmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFvmodelOptCodeMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFvmodelOptCodeMsg(androidx.lifecycle.MutableLiveData<java.lang.String> FvmodelOptCodeMsg, int fieldId) {
        // Only BR._all marks bit 0x1 and returns true, telling the base class a rebind is needed.
        // Any other field id leaves the flags untouched and returns false.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step. A setter that runs during this pass
        // therefore sets fresh bits for the next pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fvmodelOptCodeMsgGetValue = null;
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        androidx.lifecycle.MutableLiveData<java.lang.String> fvmodelOptCodeMsg = null;
        java.lang.Boolean isAlcohol = mIsAlcohol;
        com.dradadex.projectx.checkout.CheckOutViewModel fvmodel = mFvmodel;
        boolean projectXInitializedManagerIsFromBuy123 = false;
        boolean isAlcoholUnboxed = false;
        java.lang.String javaLangStringIsAlcoholPhoneAlcoholCaptchaSubmitJavaLangStringIsAlcoholPhoneCaptchaSubmit = null;
        int isAlcoholPhoneAlcoholCaptchaSubmitPhoneCaptchaSubmit = 0;
        android.content.res.Resources isAlcoholPhoneAlcoholCaptchaSubmitPhoneCaptchaSubmitPhoneCaptchaVerifySubmitAndroidResources = null;

        // Mask 0x22 is the manager bit 0x2 or the invalidate bit 0x20. A null manager leaves
        // isFromBuy123 false.
        if ((dirtyFlags & 0x22L) != 0) {



                if (projectXInitializedManager != null) {
                    // read ProjectXInitializedManager.isFromBuy123
                    projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
        }
        // Mask 0x24 is the isAlcohol bit or invalidate. safeUnbox turns a null Boolean into false,
        // so isAlcohol == null picks phone_captcha_submit, while true picks
        // phone_alcohol_captcha_submit.
        if ((dirtyFlags & 0x24L) != 0) {



                // read isAlcohol
                isAlcoholUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isAlcohol);
            if((dirtyFlags & 0x24L) != 0) {
                if(isAlcoholUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read isAlcohol ? @string/phone_alcohol_captcha_submit : @string/phone_captcha_submit
                isAlcoholPhoneAlcoholCaptchaSubmitPhoneCaptchaSubmit = (isAlcoholUnboxed) ? (com.dradadex.projectx.R.string.phone_alcohol_captcha_submit) : (com.dradadex.projectx.R.string.phone_captcha_submit);

                // The label string is resolved at bind time from the submit button's own
                // Resources.
                isAlcoholPhoneAlcoholCaptchaSubmitPhoneCaptchaSubmitPhoneCaptchaVerifySubmitAndroidResources = phoneCaptchaVerifySubmit.getResources();
                javaLangStringIsAlcoholPhoneAlcoholCaptchaSubmitJavaLangStringIsAlcoholPhoneCaptchaSubmit = isAlcoholPhoneAlcoholCaptchaSubmitPhoneCaptchaSubmitPhoneCaptchaVerifySubmitAndroidResources.getString(isAlcoholPhoneAlcoholCaptchaSubmitPhoneCaptchaSubmit);
        }
        // Mask 0x31 is the LiveData value bit 0x1, the fvmodel bit 0x10, or invalidate. With
        // fvmodel null, the registration receives null and the hint text is set to null.
        if ((dirtyFlags & 0x31L) != 0) {



                if (fvmodel != null) {
                    // read fvmodel.optCodeMsg
                    fvmodelOptCodeMsg = fvmodel.getOptCodeMsg();
                }
                // Registering slot 0 on the current LiveData routes later value changes back to
                // onFieldChange. It runs before getValue, so the observed object and the shown
                // value come from the same model.
                updateLiveDataRegistration(0, fvmodelOptCodeMsg);


                if (fvmodelOptCodeMsg != null) {
                    // read fvmodel.optCodeMsg.getValue()
                    fvmodelOptCodeMsgGetValue = fvmodelOptCodeMsg.getValue();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneCaptchaVerifyHint, fvmodelOptCodeMsgGetValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // A null manager gives false here, so the button receives the non-isFromBuy123
            // background.
            com.dradadex.projectx.utils.BindAdapterKt.setBtnThemeBackground(this.phoneCaptchaVerifySubmit, androidx.databinding.ViewDataBinding.safeUnbox(projectXInitializedManagerIsFromBuy123));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneCaptchaVerifySubmit, javaLangStringIsAlcoholPhoneAlcoholCaptchaSubmitJavaLangStringIsAlcoholPhoneCaptchaSubmit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fvmodel.optCodeMsg
        flag 1 (0x2L): ProjectXInitializedManager
        flag 2 (0x4L): isAlcohol
        flag 4 (0x10L): fvmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): isAlcohol ? @string/phone_alcohol_captcha_submit : @string/phone_captcha_submit
        flag 7 (0x80L): isAlcohol ? @string/phone_alcohol_captcha_submit : @string/phone_captcha_submit
    flag mapping end*/
}
