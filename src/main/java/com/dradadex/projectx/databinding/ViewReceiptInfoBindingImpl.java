/*
 * Keeps the two phone-number fields of the receipt layout in two-way sync with a
 * CheckOutViewModel. receiptCarrierPhone fills vehicleNum and receiptCarrierPhoneConfirm fills
 * vehicleNumConfirm, and text typed into either field is written back into the same LiveData.
 * Changes reach the views through the bit mask mDirtyFlags: setViewModel, the LiveData observers
 * and invalidateAll each set bits and request a rebind. executeBindings later takes and clears the
 * mask under the object's lock and updates only the views whose bits are set. The visibility
 * variable is stored but takes no part in this cycle.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class ViewReceiptInfoBindingImpl extends ViewReceiptInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.receipt_invoice_info_layout, 3);
        sViewsWithIds.put(R.id.vehicle_num_title, 4);
        sViewsWithIds.put(R.id.tv_num_wording, 5);
        sViewsWithIds.put(R.id.tv_title_wording, 6);
        sViewsWithIds.put(R.id.triplicate_uniform_invoice_hint, 7);
        sViewsWithIds.put(R.id.donate_invoice_info_layout, 8);
        sViewsWithIds.put(R.id.donate_invoice_selector, 9);
        sViewsWithIds.put(R.id.donates_default_hint, 10);
        sViewsWithIds.put(R.id.receipt_hint, 11);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener vehicleNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher that executeBindings installs whenever vehicleNum's text
        // changes. It pushes the current text into viewModel.receiptCarrierPhone and does nothing
        // when no view model is set or its LiveData getter returns null.
        @Override
        public void onChange() {
            // Inverse of viewModel.receiptCarrierPhone.getValue()
            //         is viewModel.receiptCarrierPhone.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vehicleNum);
            // localize variables for thread safety
            // viewModel.receiptCarrierPhone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReceiptCarrierPhone = null;
            // viewModel
            com.dradadex.projectx.checkout.CheckOutViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // read viewModel.receiptCarrierPhone
                viewModelReceiptCarrierPhone = viewModel.getReceiptCarrierPhone();

                if (viewModelReceiptCarrierPhone != null) {
                    // viewModel.receiptCarrierPhone.setValue((java.lang.String) callbackArg_0)
                    viewModelReceiptCarrierPhone.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back for vehicleNumConfirm into receiptCarrierPhoneConfirm, with the same null
     * guards on the view model and its LiveData.
     */
    private androidx.databinding.InverseBindingListener vehicleNumConfirmandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.receiptCarrierPhoneConfirm.getValue()
            //         is viewModel.receiptCarrierPhoneConfirm.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vehicleNumConfirm);
            // localize variables for thread safety
            // viewModel.receiptCarrierPhoneConfirm
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReceiptCarrierPhoneConfirm = null;
            // viewModel
            com.dradadex.projectx.checkout.CheckOutViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // read viewModel.receiptCarrierPhoneConfirm
                viewModelReceiptCarrierPhoneConfirm = viewModel.getReceiptCarrierPhoneConfirm();

                if (viewModelReceiptCarrierPhoneConfirm != null) {
                    // viewModel.receiptCarrierPhoneConfirm.setValue((java.lang.String) callbackArg_0)
                    viewModelReceiptCarrierPhoneConfirm.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ViewReceiptInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the number of view slots mapBindings fills, indices 0 to 11, matching the indices
        // cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewReceiptInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed LiveData slots, ids 0 and 1, as used by
        // updateLiveDataRegistration and onFieldChange. The casts must follow the base
        // constructor's parameter order, for example slot 0 is the root ConstraintLayout and slots
        // 1 and 2 are the two EditTexts.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags on the three tag-located views once they are captured;
        // setRootTag then ties the root view to this binding.
        this.receiptInvoiceConstraintLayout.setTag(null);
        this.vehicleNum.setTag(null);
        this.vehicleNumConfirm.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x10 rather than ORing it in. Every mask tested in
                // executeBindings (0x1b, 0x19, 0x10, 0x1a) contains that bit, so the next pass
                // refreshes both fields and reinstalls the watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare, so a caller can detect a
        // mismatched BR id.
        if (BR.isVisibility == variableId) {
            setIsVisibility((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads it.
     */
    public void setIsVisibility(@Nullable Boolean IsVisibility) {
        this.mIsVisibility = IsVisibility;
    }

    public void setViewModel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside both the 0x19 and 0x1a masks, so a new view model makes both
            // LiveData be re-read and re-registered, but it does not trigger the 0x10 watcher
            // setup.
            mDirtyFlags |= 0x8L;
        }
        // Informs observers of this binding's viewModel property, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the phone LiveData
        // and 1 for the confirm LiveData. Returning true tells ViewDataBinding that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReceiptCarrierPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelReceiptCarrierPhoneConfirm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReceiptCarrierPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReceiptCarrierPhone, int fieldId) {
        // LiveData changes arrive with BR._all, so only that id sets bit 0x1; any other fieldId is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptCarrierPhoneConfirm(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReceiptCarrierPhoneConfirm, int fieldId) {
        // Same rule for the confirm LiveData, setting bit 0x2.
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
        // Copying and zeroing the mask under the lock means a change that arrives while the views
        // are being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.receiptCarrierPhone.getValue()
        java.lang.String viewModelReceiptCarrierPhoneGetValue = null;
        // viewModel.receiptCarrierPhone
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReceiptCarrierPhone = null;
        // viewModel.receiptCarrierPhoneConfirm.getValue()
        java.lang.String viewModelReceiptCarrierPhoneConfirmGetValue = null;
        // viewModel
        com.dradadex.projectx.checkout.CheckOutViewModel viewModel = mViewModel;
        // viewModel.receiptCarrierPhoneConfirm
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReceiptCarrierPhoneConfirm = null;

        // 0x1b is the union of the two masks below. For example, a confirm-only change (0x2)
        // passes 0x1b and 0x1a but fails 0x19, so vehicleNum is left untouched.
        if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.receiptCarrierPhone
                            viewModelReceiptCarrierPhone = viewModel.getReceiptCarrierPhone();
                        }
                        // When the view model or its LiveData is missing, null is registered,
                        // which drops the observer on the previous LiveData; the value later
                        // passed to setText then stays null.
                        updateLiveDataRegistration(0, viewModelReceiptCarrierPhone);

                        if (viewModelReceiptCarrierPhone != null) {
                            // read viewModel.receiptCarrierPhone.getValue()
                            viewModelReceiptCarrierPhoneGetValue = viewModelReceiptCarrierPhone.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.receiptCarrierPhoneConfirm
                            viewModelReceiptCarrierPhoneConfirm = viewModel.getReceiptCarrierPhoneConfirm();
                        }
                        // Slot 1 must match the case 1 branch of onFieldChange so that confirm
                        // changes set bit 0x2.
                        updateLiveDataRegistration(1, viewModelReceiptCarrierPhoneConfirm);

                        if (viewModelReceiptCarrierPhoneConfirm != null) {
                            // read viewModel.receiptCarrierPhoneConfirm.getValue()
                            viewModelReceiptCarrierPhoneConfirmGetValue = viewModelReceiptCarrierPhoneConfirm.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleNum, viewModelReceiptCarrierPhoneGetValue);
        }
        // Only invalidateAll sets 0x10, so the watchers that call the inverse listeners are
        // installed on the first bind and after each full invalidation, not on every change.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vehicleNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vehicleNumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vehicleNumConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vehicleNumConfirmandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleNumConfirm, viewModelReceiptCarrierPhoneConfirmGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
