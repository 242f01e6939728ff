/*
 * Fills a payment-method row from a checkout view model. One LiveData supplies the icons, name,
 * fee or tag text, subtitle and notice. A second LiveData supplies the selected method, which
 * decides the horizontal padding of the fee view. setViewModel and the two LiveData observers each
 * set a bit in mDirtyFlags. executeBindings takes those bits, reads only the LiveData whose inputs
 * changed, re-registers that observer slot and writes the matching views. Slot 0 watches
 * paymentMethodDataBindModel and slot 1 watches selectPaymentMethod, so onFieldChange and
 * updateLiveDataRegistration must use the same numbers.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class ViewPaymentSelectBindingImpl extends ViewPaymentSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // clPaymentMethod and ivRightArrow have ids but executeBindings never writes them. They
        // take slots 7 and 8, after the root at 0 and the six bound views at 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_payment_method, 7);
        sViewsWithIds.put(R.id.iv_right_arrow, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewPaymentSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds a 9-slot array, and the private constructor unpacks it by index: 1
        // ivPaymentMethod, 2 tvPaymentMethodName, 3 tvFeeOrTag, 4 ivCreditCard, 5 tvSubtitle, 6
        // tvOptionNotice.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewPaymentSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots this binding observes, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared on the root and on the six views that executeBindings writes;
        // setRootTag then ties the root view to this binding.
        this.ivCreditCard.setTag(null);
        this.ivPaymentMethod.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFeeOrTag.setTag(null);
        this.tvOptionNotice.setTag(null);
        this.tvPaymentMethodName.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // The first pass runs with only bit 0x8, which is part of both masks 0xd and 0xe, so all
        // written views are filled and both LiveData slots are registered.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops any pending bits; 0x8 alone already selects every branch in
            // executeBindings.
            mDirtyFlags = 0x8L;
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
        // Only the view model id is accepted. Other ids return false, and a value that is not a
        // CheckOutViewModel fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel ViewModel) {
        // Bit 0x4 is in both masks, so a new view model re-registers both LiveData slots and
        // rewrites all bound views in the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 for
        // paymentMethodDataBindModel and 1 for selectPaymentMethod. Any other slot returns false
        // and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPaymentMethodDataBindModel((androidx.lifecycle.MutableLiveData<com.dradadex.projectx.checkout.PaymentMethodDataBindData>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectPaymentMethod((androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.PaymentMethod>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPaymentMethodDataBindModel(androidx.lifecycle.MutableLiveData<com.dradadex.projectx.checkout.PaymentMethodDataBindData> ViewModelPaymentMethodDataBindModel, int fieldId) {
        // A LiveData change arrives as BR._all. Setting bit 0x1 and returning true makes the base
        // class schedule a rebind, and mask 0xd then limits that rebind to the views fed by this
        // model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectPaymentMethod(androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.PaymentMethod> ViewModelSelectPaymentMethod, int fieldId) {
        // Works like the method above for the selected method, but uses bit 0x2. Only mask 0xe
        // includes that bit, so only the fee view padding is recomputed.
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
        synchronized(this) {
            // Bits are copied and cleared together under the lock. An observer that fires during
            // the pass sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values start as null, false or 0, which sets the outcome when the view model or a
        // LiveData value is missing. In that case every image and notice view ends up GONE, the
        // name falls back to the title string and the padding is 0.
        androidx.lifecycle.MutableLiveData<com.dradadex.projectx.checkout.PaymentMethodDataBindData> viewModelPaymentMethodDataBindModel = null;
        com.dradadex.projectx.checkout.PaymentMethodDataBindData viewModelPaymentMethodDataBindModelGetValue = null;
        androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.PaymentMethod> viewModelSelectPaymentMethod = null;
        com.dradadex.projectx.model.PaymentMethod viewModelSelectPaymentMethodGetValue = null;
        java.lang.String viewModelPaymentMethodDataBindModelCreditCardIcon = null;
        java.lang.String viewModelPaymentMethodDataBindModelIcon = null;
        java.lang.String viewModelPaymentMethodDataBindModelName = null;
        java.lang.String viewModelPaymentMethodDataBindModelRelatedNotice = null;
        android.text.SpannableString viewModelPaymentMethodDataBindModelFeeNoticeOrTag = null;
        android.text.SpannableString viewModelPaymentMethodDataBindModelSubTitle = null;
        java.lang.String viewModelSelectPaymentMethodMethod = null;
        boolean viewModelPaymentMethodDataBindModelCreditCardIconNullViewModelPaymentMethodDataBindModelCreditCardIconIsEmpty = false;
        boolean viewModelPaymentMethodDataBindModelNameNullViewModelPaymentMethodDataBindModelNameEmpty = false;
        boolean viewModelPaymentMethodDataBindModelIconNullViewModelPaymentMethodDataBindModelIconIsEmpty = false;
        boolean viewModelPaymentMethodDataBindModelRelatedNoticeNullViewModelPaymentMethodDataBindModelRelatedNoticeEmpty = false;
        boolean viewModelSelectPaymentMethodMethodCreditcardRedPx = false;
        boolean viewModelSelectPaymentMethodMethodCreditcardInstallmentPx = false;
        boolean viewModelSelectPaymentMethodMethodIsCreditcard = false;
        int ivCreditCardAndroidVisibilityViewGONEViewVISIBLE = 0;
        int ivPaymentMethodAndroidVisibilityViewGONE = 0;
        int tvOptionNoticeAndroidVisibilityViewGONEViewVISIBLE = 0;
        int paddingHorizontal = 0;
        java.lang.String tvPaymentMethodNameViewModelPaymentMethodDataBindModelName = null;
        // Read once, outside the lock; both branches below use this local copy.
        com.dradadex.projectx.checkout.CheckOutViewModel viewModel = mViewModel;

        // 0xf matches any of the four input bits. The inner masks split the work: 0xd is the model
        // bit 0x1, view model 0x4 or full 0x8; 0xe is the selection bit 0x2, 0x4 or 0x8.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.paymentMethodDataBindModel
                        viewModelPaymentMethodDataBindModel = viewModel.getPaymentMethodDataBindModel();
                    }
                    // Points slot 0 at the current LiveData, or at null when there is no view
                    // model, so later value changes reach
                    // onChangeViewModelPaymentMethodDataBindModel.
                    updateLiveDataRegistration(0, viewModelPaymentMethodDataBindModel);


                    if (viewModelPaymentMethodDataBindModel != null) {
                        // read ViewModel.paymentMethodDataBindModel.getValue()
                        viewModelPaymentMethodDataBindModelGetValue = viewModelPaymentMethodDataBindModel.getValue();
                    }


                    // All six fields come from the same value object; when that object is null
                    // they all stay null.
                    if (viewModelPaymentMethodDataBindModelGetValue != null) {
                        // read ViewModel.paymentMethodDataBindModel.getValue().creditCardIcon
                        viewModelPaymentMethodDataBindModelCreditCardIcon = viewModelPaymentMethodDataBindModelGetValue.getCreditCardIcon();
                        // read ViewModel.paymentMethodDataBindModel.getValue().name
                        viewModelPaymentMethodDataBindModelName = viewModelPaymentMethodDataBindModelGetValue.getName();
                        // read ViewModel.paymentMethodDataBindModel.getValue().feeNoticeOrTag
                        viewModelPaymentMethodDataBindModelFeeNoticeOrTag = viewModelPaymentMethodDataBindModelGetValue.getFeeNoticeOrTag();
                        // read ViewModel.paymentMethodDataBindModel.getValue().icon
                        viewModelPaymentMethodDataBindModelIcon = viewModelPaymentMethodDataBindModelGetValue.getIcon();
                        // read ViewModel.paymentMethodDataBindModel.getValue().subTitle
                        viewModelPaymentMethodDataBindModelSubTitle = viewModelPaymentMethodDataBindModelGetValue.getSubTitle();
                        // read ViewModel.paymentMethodDataBindModel.getValue().relatedNotice
                        viewModelPaymentMethodDataBindModelRelatedNotice = viewModelPaymentMethodDataBindModelGetValue.getRelatedNotice();
                    }


                    // read (ViewModel.paymentMethodDataBindModel.getValue().creditCardIcon) == (null) || ViewModel.paymentMethodDataBindModel.getValue().creditCardIcon.isEmpty()
                    viewModelPaymentMethodDataBindModelCreditCardIconNullViewModelPaymentMethodDataBindModelCreditCardIconIsEmpty = ((viewModelPaymentMethodDataBindModelCreditCardIcon) == (null)) | ((viewModelPaymentMethodDataBindModelCreditCardIcon != null) ? viewModelPaymentMethodDataBindModelCreditCardIcon.isEmpty() : false);
                    // read (ViewModel.paymentMethodDataBindModel.getValue().name) == (null) || ViewModel.paymentMethodDataBindModel.getValue().name.isEmpty()
                    viewModelPaymentMethodDataBindModelNameNullViewModelPaymentMethodDataBindModelNameEmpty = ((viewModelPaymentMethodDataBindModelName) == (null)) | ((viewModelPaymentMethodDataBindModelName != null) ? viewModelPaymentMethodDataBindModelName.isEmpty() : false);
                    // read (ViewModel.paymentMethodDataBindModel.getValue().icon) == (null) || ViewModel.paymentMethodDataBindModel.getValue().icon.isEmpty()
                    viewModelPaymentMethodDataBindModelIconNullViewModelPaymentMethodDataBindModelIconIsEmpty = ((viewModelPaymentMethodDataBindModelIcon) == (null)) | ((viewModelPaymentMethodDataBindModelIcon != null) ? viewModelPaymentMethodDataBindModelIcon.isEmpty() : false);
                    // read (ViewModel.paymentMethodDataBindModel.getValue().relatedNotice) == (null) || ViewModel.paymentMethodDataBindModel.getValue().relatedNotice.isEmpty()
                    viewModelPaymentMethodDataBindModelRelatedNoticeNullViewModelPaymentMethodDataBindModelRelatedNoticeEmpty = ((viewModelPaymentMethodDataBindModelRelatedNotice) == (null)) | ((viewModelPaymentMethodDataBindModelRelatedNotice != null) ? viewModelPaymentMethodDataBindModelRelatedNotice.isEmpty() : false);
                    // Each pair of branch bits records, in the local copy, which side of one
                    // null-or-empty test was taken: 0x20/0x10 for the credit card icon, 0x80/0x40
                    // for the name, 0x800/0x400 for the icon, 0x200/0x100 for the notice.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelPaymentMethodDataBindModelCreditCardIconNullViewModelPaymentMethodDataBindModelCreditCardIconIsEmpty) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    // Example: a name of "" sets 0x80, and the name view later shows the
                    // select_payment_title string read through tvPaymentMethodName's resources. A
                    // non-empty name sets 0x40 and is shown unchanged.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelPaymentMethodDataBindModelNameNullViewModelPaymentMethodDataBindModelNameEmpty) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // A null or empty icon string sets 0x800 and later hides ivPaymentMethod. The
                    // credit card icon works the same way for ivCreditCard.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelPaymentMethodDataBindModelIconNullViewModelPaymentMethodDataBindModelIconIsEmpty) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // A null or empty related notice sets 0x200 and later hides tvOptionNotice;
                    // any other notice leaves it VISIBLE.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelPaymentMethodDataBindModelRelatedNoticeNullViewModelPaymentMethodDataBindModelRelatedNoticeEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read creditCardIcon null or empty ? View.GONE : View.VISIBLE
                    ivCreditCardAndroidVisibilityViewGONEViewVISIBLE = ((viewModelPaymentMethodDataBindModelCreditCardIconNullViewModelPaymentMethodDataBindModelCreditCardIconIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read icon null or empty ? View.GONE : View.VISIBLE
                    ivPaymentMethodAndroidVisibilityViewGONE = ((viewModelPaymentMethodDataBindModelIconNullViewModelPaymentMethodDataBindModelIconIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read relatedNotice null or empty ? View.GONE : View.VISIBLE
                    tvOptionNoticeAndroidVisibilityViewGONEViewVISIBLE = ((viewModelPaymentMethodDataBindModelRelatedNoticeNullViewModelPaymentMethodDataBindModelRelatedNoticeEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read name null or empty ? @string/select_payment_title : name
                    tvPaymentMethodNameViewModelPaymentMethodDataBindModelName = ((viewModelPaymentMethodDataBindModelNameNullViewModelPaymentMethodDataBindModelNameEmpty) ? (tvPaymentMethodName.getResources().getString(R.string.select_payment_title)) : (viewModelPaymentMethodDataBindModelName));
            }
            // Runs for the selection bit 0x2, a new view model or a full invalidation. It reads
            // only the selected method and leaves the model-driven views alone.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.selectPaymentMethod
                    viewModelSelectPaymentMethod = viewModel.getSelectPaymentMethod();
                }
                // Slot 1 follows the current selectPaymentMethod LiveData, so its changes call
                // onChangeViewModelSelectPaymentMethod.
                updateLiveDataRegistration(1, viewModelSelectPaymentMethod);


                if (viewModelSelectPaymentMethod != null) {
                    // read ViewModel.selectPaymentMethod.getValue()
                    viewModelSelectPaymentMethodGetValue = viewModelSelectPaymentMethod.getValue();
                }


                if (viewModelSelectPaymentMethodGetValue != null) {
                    // read ViewModel.selectPaymentMethod.getValue().method
                    viewModelSelectPaymentMethodMethod = viewModelSelectPaymentMethodGetValue.getMethod();
                }
                // When the value or its method is null, both comparisons stay false. Otherwise the
                // method string is compared with two string resources looked up through
                // tvFeeOrTag.
                if (viewModelSelectPaymentMethodMethod != null) {
                    // read ViewModel.selectPaymentMethod.getValue().method == @string/creditcard_red_px
                    viewModelSelectPaymentMethodMethodCreditcardRedPx = viewModelSelectPaymentMethodMethod.equals(tvFeeOrTag.getResources().getString(R.string.creditcard_red_px));
                    // read ViewModel.selectPaymentMethod.getValue().method == @string/creditcard_installment_px
                    viewModelSelectPaymentMethodMethodCreditcardInstallmentPx = viewModelSelectPaymentMethodMethod.equals(tvFeeOrTag.getResources().getString(R.string.creditcard_installment_px));
                }
                // Matching either resource gives padding 10, and anything else gives 0. Example: a
                // method equal to the creditcard_red_px string sets 0x2000 and padding 10; a null
                // method sets 0x1000 and padding 0.
                viewModelSelectPaymentMethodMethodIsCreditcard = ((viewModelSelectPaymentMethodMethodCreditcardRedPx)) | ((viewModelSelectPaymentMethodMethodCreditcardInstallmentPx));
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSelectPaymentMethodMethodIsCreditcard) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read method is a credit card method ? 10 : 0
                paddingHorizontal = ((viewModelSelectPaymentMethodMethodIsCreditcard) ? (10) : (0));
            }
        }
        // The model-driven views are written under the same mask 0xd that computed their values. A
        // pass triggered only by the selection therefore never overwrites them with the null
        // defaults.
        if ((dirtyFlags & 0xdL) != 0) {

            // The icon string is passed to the project's setPath adapter even when it is null or
            // empty; the visibility set next hides the view in that case.
            com.dradadex.projectx.utils.BindAdapterKt.setPath(this.ivCreditCard, viewModelPaymentMethodDataBindModelCreditCardIcon);
            this.ivCreditCard.setVisibility(ivCreditCardAndroidVisibilityViewGONEViewVISIBLE);
            com.dradadex.projectx.utils.BindAdapterKt.setPath(this.ivPaymentMethod, viewModelPaymentMethodDataBindModelIcon);
            this.ivPaymentMethod.setVisibility(ivPaymentMethodAndroidVisibilityViewGONE);
            // Fee text and subtitle are SpannableString values passed as CharSequence, so any
            // spans they carry go to the text views with them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeeOrTag, viewModelPaymentMethodDataBindModelFeeNoticeOrTag);
            // Visibility is set before the text, and both come from relatedNotice, so a null or
            // empty notice is both GONE and blank.
            this.tvOptionNotice.setVisibility(tvOptionNoticeAndroidVisibilityViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOptionNotice, viewModelPaymentMethodDataBindModelRelatedNotice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentMethodName, tvPaymentMethodNameViewModelPaymentMethodDataBindModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelPaymentMethodDataBindModelSubTitle);
        }
        // Padding is written only under mask 0xe, so a model-only change (bit 0x1) leaves the
        // current padding as it was.
        if ((dirtyFlags & 0xeL) != 0) {

            com.dradadex.projectx.utils.BindAdapterKt.setPaddingHorizontal(this.tvFeeOrTag, paddingHorizontal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.paymentMethodDataBindModel
        flag 1 (0x2L): ViewModel.selectPaymentMethod
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): creditCardIcon null or empty (false)
        flag 5 (0x20L): creditCardIcon null or empty (true)
        flag 6 (0x40L): name null or empty (false)
        flag 7 (0x80L): name null or empty (true)
        flag 8 (0x100L): relatedNotice null or empty (false)
        flag 9 (0x200L): relatedNotice null or empty (true)
        flag 10 (0x400L): icon null or empty (false)
        flag 11 (0x800L): icon null or empty (true)
        flag 12 (0x1000L): method is a credit card method (false)
        flag 13 (0x2000L): method is a credit card method (true)
    flag mapping end*/
}
