/*
 * Binds a delivery-option row to a CheckOutViewModel. setViewModel stores the model, the model's
 * two LiveData values are watched through onFieldChange, and executeBindings reads the current
 * values and writes text, an image path and visibility onto the views. The dirty bits in
 * mDirtyFlags are the shared state: 0x1 means checkoutInfo changed, 0x2 means the delivery model
 * changed, 0x4 means a new view model and 0x8 means a full refresh. executeBindings copies the
 * bits and clears them under the lock, so bits set during a pass are kept for the next one. The
 * constructor finds the views once and ends with invalidateAll, so the first pass fills every
 * view.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class ViewDeliverySelectBindingImpl extends ViewDeliverySelectBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to slots in the bindings array;
     * cl_delivery goes to 7 and iv_arrow to 8, after slots 0 to 6, which hold the views whose tags
     * the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_delivery, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewDeliverySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 9 slots, one for each index from 0
        // to 8, so the size must cover the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewDeliverySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two LiveData sources registered as ids 0 and 1 in
        // executeBindings; the views go to the parent in its parameter order, which is why the
        // array indices are not in sequence.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags mapBindings used to locate each bound view, now that the view is held in
        // a field.
        this.ivDelivery.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFreeShippingNotice.setTag(null);
        this.tvOptionName.setTag(null);
        this.tvOptionNotice.setTag(null);
        this.tvOptionType.setTag(null);
        this.tvOptionWording.setTag(null);
        // Links this binding to the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass fills all views even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both the 0xf and 0xe masks, so a full refresh runs every branch of
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any dirty bit is set; executeBindings sets the field back
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false. A value of the wrong type for
     * viewModel fails with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so a new model refreshes every view; the rebind request
            // then schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is checkoutInfo and id 1 is deliveryMethodDatabindModel, as registered in
        // executeBindings; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckoutInfo((androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.CheckoutInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelDeliveryMethodDatabindModel((androidx.lifecycle.MutableLiveData<com.dradadex.projectx.checkout.DeliveryMethodDataBindData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckoutInfo(androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.CheckoutInfo> ViewModelCheckoutInfo, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Bit 0x1 is outside the 0xe
        // mask, so it refreshes only the wording visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryMethodDatabindModel(androidx.lifecycle.MutableLiveData<com.dradadex.projectx.checkout.DeliveryMethodDataBindData> ViewModelDeliveryMethodDatabindModel, int fieldId) {
        // Bit 0x2 is inside both masks, so a new delivery value refreshes every delivery view.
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
        // Copies and clears the bits in one locked step, so a bit set by another thread after this
        // point survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so this pass uses one model throughout even if setViewModel runs
        // at the same moment.
        com.dradadex.projectx.checkout.CheckOutViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.CheckoutInfo> viewModelCheckoutInfo = null;
        androidx.lifecycle.MutableLiveData<com.dradadex.projectx.checkout.DeliveryMethodDataBindData> viewModelDeliveryMethodDatabindModel = null;
        com.dradadex.projectx.model.CheckoutInfo viewModelCheckoutInfoGetValue = null;
        com.dradadex.projectx.checkout.DeliveryMethodDataBindData viewModelDeliveryMethodDatabindModelGetValue = null;
        java.lang.Boolean viewModelCheckoutInfoOversea = null;
        java.lang.String viewModelDeliveryMethodDatabindModelWording = null;
        java.lang.String viewModelDeliveryMethodDatabindModelFreeShipNotice = null;
        java.lang.String viewModelDeliveryMethodDatabindModelIcon = null;
        java.lang.String viewModelDeliveryMethodDatabindModelNotice = null;
        android.text.SpannableString viewModelDeliveryMethodDatabindModelShipFee = null;
        java.lang.String viewModelDeliveryMethodDatabindModelName = null;
        boolean viewModelDeliveryMethodDatabindModelWordingHidden = false;
        boolean viewModelDeliveryMethodDatabindModelIconHidden = false;
        boolean viewModelDeliveryMethodDatabindModelNoticeHidden = false;
        boolean viewModelDeliveryMethodDatabindModelShipFeeIsNull = false;
        boolean viewModelDeliveryMethodDatabindModelNameMissing = false;
        int viewModelDeliveryMethodDatabindModelWordingVisibility = 0;
        int viewModelDeliveryMethodDatabindModelIconVisibility = 0;
        int viewModelDeliveryMethodDatabindModelNoticeVisibility = 0;
        java.lang.CharSequence tvOptionTypeText = null;
        java.lang.String tvOptionNameText = null;

        // The LiveData sources are re-read only when one of the four source bits is set.
        if ((dirtyFlags & 0xfL) != 0) {

                // With a null view model both sources stay null; the registrations below then drop
                // any old observers, and every derived value falls back to its default.
                if (viewModel != null) {
                    // read viewModel.checkoutInfo
                    viewModelCheckoutInfo = viewModel.getCheckoutInfo();
                    // read viewModel.deliveryMethodDatabindModel
                    viewModelDeliveryMethodDatabindModel = viewModel.getDeliveryMethodDatabindModel();
                }

                // Registering, or unregistering when the value is null, under ids 0 and 1 is what
                // routes later value changes into onFieldChange. It is redone on every pass
                // because the view model can be replaced.
                updateLiveDataRegistration(0, viewModelCheckoutInfo);
                updateLiveDataRegistration(1, viewModelDeliveryMethodDatabindModel);

                if (viewModelCheckoutInfo != null) {
                    // read viewModel.checkoutInfo.getValue()
                    viewModelCheckoutInfoGetValue = viewModelCheckoutInfo.getValue();
                }
                if (viewModelDeliveryMethodDatabindModel != null) {
                    // read viewModel.deliveryMethodDatabindModel.getValue()
                    viewModelDeliveryMethodDatabindModelGetValue = viewModelDeliveryMethodDatabindModel.getValue();
                }

                if (viewModelCheckoutInfoGetValue != null) {
                    // read viewModel.checkoutInfo.getValue().oversea
                    viewModelCheckoutInfoOversea = viewModelCheckoutInfoGetValue.getOversea();
                }
                if (viewModelDeliveryMethodDatabindModelGetValue != null) {
                    // read viewModel.deliveryMethodDatabindModel.wording
                    viewModelDeliveryMethodDatabindModelWording = viewModelDeliveryMethodDatabindModelGetValue.getWording();
                }
                // read viewModel.checkoutInfo.getValue().oversea | (wording == null) | wording.isEmpty()
                viewModelDeliveryMethodDatabindModelWordingHidden = ViewDataBinding.safeUnbox(viewModelCheckoutInfoOversea) | (viewModelDeliveryMethodDatabindModelWording == null) | (viewModelDeliveryMethodDatabindModelWording != null ? viewModelDeliveryMethodDatabindModelWording.isEmpty() : false);
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelDeliveryMethodDatabindModelWordingHidden) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read wording hidden ? android.view.View.GONE : android.view.View.VISIBLE
            viewModelDeliveryMethodDatabindModelWordingVisibility = ((viewModelDeliveryMethodDatabindModelWordingHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // The 0xe mask leaves out the checkoutInfo bit, so a checkoutInfo-only change skips
            // all delivery fields below.
            if ((dirtyFlags & 0xeL) != 0) {

                    // With no delivery value, all five fields stay null: the name and type show
                    // placeholder strings, and the icon and notice are hidden.
                    if (viewModelDeliveryMethodDatabindModelGetValue != null) {
                        // read viewModel.deliveryMethodDatabindModel.freeShipNotice
                        viewModelDeliveryMethodDatabindModelFreeShipNotice = viewModelDeliveryMethodDatabindModelGetValue.getFreeShipNotice();
                        // read viewModel.deliveryMethodDatabindModel.icon
                        viewModelDeliveryMethodDatabindModelIcon = viewModelDeliveryMethodDatabindModelGetValue.getIcon();
                        // read viewModel.deliveryMethodDatabindModel.notice
                        viewModelDeliveryMethodDatabindModelNotice = viewModelDeliveryMethodDatabindModelGetValue.getNotice();
                        // read viewModel.deliveryMethodDatabindModel.shipFee
                        viewModelDeliveryMethodDatabindModelShipFee = viewModelDeliveryMethodDatabindModelGetValue.getShipFee();
                        // read viewModel.deliveryMethodDatabindModel.name
                        viewModelDeliveryMethodDatabindModelName = viewModelDeliveryMethodDatabindModelGetValue.getName();
                    }

                    // read viewModel.deliveryMethodDatabindModel.shipFee == null
                    viewModelDeliveryMethodDatabindModelShipFeeIsNull = viewModelDeliveryMethodDatabindModelShipFee == null;
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelDeliveryMethodDatabindModelShipFeeIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read (icon == null) | icon.isEmpty()
                viewModelDeliveryMethodDatabindModelIconHidden = (viewModelDeliveryMethodDatabindModelIcon == null) | (viewModelDeliveryMethodDatabindModelIcon != null ? viewModelDeliveryMethodDatabindModelIcon.isEmpty() : false);
                // read (notice == null) | notice.isEmpty()
                viewModelDeliveryMethodDatabindModelNoticeHidden = (viewModelDeliveryMethodDatabindModelNotice == null) | (viewModelDeliveryMethodDatabindModelNotice != null ? viewModelDeliveryMethodDatabindModelNotice.isEmpty() : false);
                // read (name == null) | name.isEmpty()
                viewModelDeliveryMethodDatabindModelNameMissing = (viewModelDeliveryMethodDatabindModelName == null) | (viewModelDeliveryMethodDatabindModelName != null ? viewModelDeliveryMethodDatabindModelName.isEmpty() : false);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelDeliveryMethodDatabindModelIconHidden) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelDeliveryMethodDatabindModelNoticeHidden) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelDeliveryMethodDatabindModelNameMissing) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read icon hidden ? android.view.View.GONE : android.view.View.VISIBLE
                viewModelDeliveryMethodDatabindModelIconVisibility = ((viewModelDeliveryMethodDatabindModelIconHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read notice hidden ? android.view.View.GONE : android.view.View.VISIBLE
                viewModelDeliveryMethodDatabindModelNoticeVisibility = ((viewModelDeliveryMethodDatabindModelNoticeHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Type text falls back to the select_delivery_type string only when shipFee is null; an
        // empty shipFee is shown as it is. Name falls back to select_delivery_title when it is
        // null or empty. Example: name "" gives the placeholder, and name "Home" gives "Home". The
        // shipFee SpannableString keeps its spans when set.
        if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.deliveryMethodDatabindModel.shipFee == null ? @string/select_delivery_type : viewModel.deliveryMethodDatabindModel.shipFee
                tvOptionTypeText = ((viewModelDeliveryMethodDatabindModelShipFeeIsNull) ? (tvOptionType.getResources().getString(R.string.select_delivery_type)) : (viewModelDeliveryMethodDatabindModelShipFee));
                // read name missing ? @string/select_delivery_title : viewModel.deliveryMethodDatabindModel.name
                tvOptionNameText = ((viewModelDeliveryMethodDatabindModelNameMissing) ? (tvOptionName.getResources().getString(R.string.select_delivery_title)) : (viewModelDeliveryMethodDatabindModelName));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The icon string goes to BindAdapterKt.setPath even when it is null or empty; the
            // next line hides the image in those cases.
            com.dradadex.projectx.utils.BindAdapterKt.setPath(this.ivDelivery, viewModelDeliveryMethodDatabindModelIcon);
            this.ivDelivery.setVisibility(viewModelDeliveryMethodDatabindModelIconVisibility);
            // The free-shipping notice has no visibility rule here, so a null value only clears
            // the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFreeShippingNotice, viewModelDeliveryMethodDatabindModelFreeShipNotice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOptionName, tvOptionNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOptionNotice, viewModelDeliveryMethodDatabindModelNotice);
            // The notice is GONE when it is null or empty, and VISIBLE otherwise.
            this.tvOptionNotice.setVisibility(viewModelDeliveryMethodDatabindModelNoticeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOptionType, tvOptionTypeText);
            // The wording text is set under 0xe but its visibility under 0xf, so a
            // checkoutInfo-only change updates visibility without touching the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOptionWording, viewModelDeliveryMethodDatabindModelWording);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.tvOptionWording.setVisibility(viewModelDeliveryMethodDatabindModelWordingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
