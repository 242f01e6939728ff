/*
 * Binds the checkout price-detail view to a CheckOutViewModel by watching two LiveData fields on
 * it, totalAmount and checkoutInfo, and turning their values into text and visibility on the price
 * views. Setting the view model, a LiveData change or invalidateAll each OR a bit into mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits,
 * reads the values, and adds its own branch bits recording which null or empty case each value
 * fell into. It then pushes only the view updates those bits call for: the total falls back to
 * priceDetail.final when totalAmount holds null, and the divider, subtotal group, detail list and
 * notice hide when their data is missing or empty.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class ViewCheckoutPaymentPriceDetailGroupsBindingImpl extends ViewCheckoutPaymentPriceDetailGroupsBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no child bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get slots 7 to 9, after the tagged bound
        // views in slots 0 to 6, so one 10-slot array from mapBindings holds every view the base
        // class needs.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subtotalTitle, 7);
        sViewsWithIds.put(R.id.totalTitle, 8);
        sViewsWithIds.put(R.id.group_total, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewCheckoutPaymentPriceDetailGroupsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 10 views by slot index, which
        // the private constructor then hands out by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewCheckoutPaymentPriceDetailGroupsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: slot 0 for totalAmount and slot 1 for
        // checkoutInfo, the same ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the binding tags that mapBindings used to find these views, leaving only the root
        // tag set by setRootTag.
        this.dividerLine.setTag(null);
        this.groupSubtotal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceDetailGroups.setTag(null);
        this.priceDetailNotice.setTag(null);
        this.subtotalTitlePrice.setTag(null);
        this.totalPrice.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full refresh; 0x1 is totalAmount, 0x2 is checkoutInfo and 0x4 is
                // the view model, so the masks below test 0xf for any change and 0xe for anything
                // but a totalAmount-only change.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in mDirtyFlags means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known to this layout; any other id returns false so the
        // caller can tell it was not applied.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both the 0xe and 0xf masks, so a new view model refreshes every
            // bound view, not just the total.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for totalAmount, 1 for
        // checkoutInfo.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCheckoutInfo((androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.CheckoutInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotalAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalAmount, int fieldId) {
        // A LiveData change arrives as BR._all; returning true tells the base class this binding
        // needs a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckoutInfo(androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.CheckoutInfo> ViewModelCheckoutInfo, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change that lands while views are
        // being set raises a new bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.checkout.CheckOutViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalAmount = null;
        java.lang.String viewModelTotalAmountValue = null;
        boolean totalAmountNull = false;
        androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.CheckoutInfo> viewModelCheckoutInfo = null;
        com.dradadex.projectx.model.CheckoutInfo viewModelCheckoutInfoValue = null;
        com.dradadex.projectx.model.PriceDetail viewModelCheckoutInfoPriceDetail = null;
        java.lang.String viewModelCheckoutInfoPriceDetailNotice = null;
        java.lang.String viewModelCheckoutInfoPriceDetailSubtotal = null;
        java.util.ArrayList<com.dradadex.projectx.model.CheckoutPriceDetailGroup> viewModelCheckoutInfoPriceDetailDetailGroups = null;
        java.lang.String viewModelCheckoutInfoPriceDetailFinal = null;
        boolean noticeNull = false;
        boolean noticeIsEmpty = false;
        boolean noticeNullOrEmpty = true;
        boolean subtotalNull = false;
        boolean subtotalIsEmpty = false;
        boolean subtotalNullOrEmpty = false;
        boolean detailGroupsNullOrEmpty = false;
        boolean dividerLineGone = false;
        int priceDetailGroupsVisibility = 0;
        int groupSubtotalVisibility = 0;
        int dividerLineVisibility = 0;
        int priceDetailNoticeVisibility = 0;
        java.lang.String totalPriceText = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalAmount
                    viewModelTotalAmount = viewModel.getTotalAmount();
                }
                // Registering on every pass moves the observer onto the LiveData of whichever view
                // model is current.
                updateLiveDataRegistration(0, viewModelTotalAmount);

                if (viewModelTotalAmount != null) {
                    // read viewModel.totalAmount.getValue()
                    viewModelTotalAmountValue = viewModelTotalAmount.getValue();
                }

                // read viewModel.totalAmount.getValue() == null
                totalAmountNull = (viewModelTotalAmountValue) == (null);
            // Records which way the null test went: 0x200 means totalAmount holds null and the
            // final price must be read below, 0x100 means its own value is used.
            if((dirtyFlags & 0xfL) != 0) {
                if(totalAmountNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Skipped when only totalAmount changed (0x1 alone), so a total update leaves the
            // checkoutInfo-driven views untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkoutInfo
                        viewModelCheckoutInfo = viewModel.getCheckoutInfo();
                    }
                    updateLiveDataRegistration(1, viewModelCheckoutInfo);

                    if (viewModelCheckoutInfo != null) {
                        // read viewModel.checkoutInfo.getValue()
                        viewModelCheckoutInfoValue = viewModelCheckoutInfo.getValue();
                    }

                    // Each step of viewModel.checkoutInfo.value.priceDetail is null-checked, so
                    // any missing link leaves notice, subtotal and detailGroups null and their
                    // views hidden.
                    if (viewModelCheckoutInfoValue != null) {
                        // read viewModel.checkoutInfo.getValue().priceDetail
                        viewModelCheckoutInfoPriceDetail = viewModelCheckoutInfoValue.getPriceDetail();
                    }

                    if (viewModelCheckoutInfoPriceDetail != null) {
                        // read viewModel.checkoutInfo.getValue().priceDetail.notice
                        viewModelCheckoutInfoPriceDetailNotice = viewModelCheckoutInfoPriceDetail.getNotice();
                        // read viewModel.checkoutInfo.getValue().priceDetail.subtotal
                        viewModelCheckoutInfoPriceDetailSubtotal = viewModelCheckoutInfoPriceDetail.getSubtotal();
                        // read viewModel.checkoutInfo.getValue().priceDetail.detailGroups
                        viewModelCheckoutInfoPriceDetailDetailGroups = viewModelCheckoutInfoPriceDetail.getDetailGroups();
                    }

                    // read viewModel.checkoutInfo.getValue().priceDetail.notice == null
                    noticeNull = (viewModelCheckoutInfoPriceDetailNotice) == (null);
                    // read viewModel.checkoutInfo.getValue().priceDetail.subtotal == null
                    subtotalNull = (viewModelCheckoutInfoPriceDetailSubtotal) == (null);
                // 0x40000 means the notice is non-null and its isEmpty check below must run.
                if((dirtyFlags & 0xeL) != 0) {
                    if(noticeNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // 0x40 means the subtotal is non-null and its isEmpty check below must run.
                if((dirtyFlags & 0xeL) != 0) {
                    if(subtotalNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read detailGroups == null || detailGroups.isEmpty()
                    detailGroupsNullOrEmpty = ((viewModelCheckoutInfoPriceDetailDetailGroups) == (null)) | ((viewModelCheckoutInfoPriceDetailDetailGroups != null) ? viewModelCheckoutInfoPriceDetailDetailGroups.isEmpty() : false);
                // 0x28000 sets both 0x20000 and 0x8000; 0x8000 later makes the divider depend on
                // the subtotal, which happens only when there are no detail groups.
                if((dirtyFlags & 0xeL) != 0) {
                    if(detailGroupsNullOrEmpty) {
                            dirtyFlags |= 0x28000L;
                    }
                    else {
                            dirtyFlags |= 0x14000L;
                    }
                }

                    // Example: an empty detailGroups list gives GONE; a list with one group gives
                    // VISIBLE.
                    priceDetailGroupsVisibility = ((detailGroupsNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The checkoutInfo chain is read again here so priceDetail.final is available even on a
        // totalAmount-only pass, where the block above did not run.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkoutInfo
                    viewModelCheckoutInfo = viewModel.getCheckoutInfo();
                }
                updateLiveDataRegistration(1, viewModelCheckoutInfo);

                if (viewModelCheckoutInfo != null) {
                    // read viewModel.checkoutInfo.getValue()
                    viewModelCheckoutInfoValue = viewModelCheckoutInfo.getValue();
                }

                if (viewModelCheckoutInfoValue != null) {
                    // read viewModel.checkoutInfo.getValue().priceDetail
                    viewModelCheckoutInfoPriceDetail = viewModelCheckoutInfoValue.getPriceDetail();
                }

                if (viewModelCheckoutInfoPriceDetail != null) {
                    // read viewModel.checkoutInfo.getValue().priceDetail.final
                    viewModelCheckoutInfoPriceDetailFinal = viewModelCheckoutInfoPriceDetail.getFinal();
                }
        }
        // isEmpty is called only when the notice was found non-null, so a null notice never
        // reaches this call.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (viewModelCheckoutInfoPriceDetailNotice != null) {
                    // read viewModel.checkoutInfo.getValue().priceDetail.notice.isEmpty()
                    noticeIsEmpty = viewModelCheckoutInfoPriceDetailNotice.isEmpty();
                }
        }
        // Runs when the subtotal is non-null (0x40) or the divider needs it (0x8000); a null
        // subtotal leaves subtotalIsEmpty false, which is harmless because subtotalNull already
        // decides those cases.
        if ((dirtyFlags & 0x8040L) != 0) {

                if (viewModelCheckoutInfoPriceDetailSubtotal != null) {
                    // read viewModel.checkoutInfo.getValue().priceDetail.subtotal.isEmpty()
                    subtotalIsEmpty = viewModelCheckoutInfoPriceDetailSubtotal.isEmpty();
                }
            // Only on the no-detail-groups path does the divider's visibility depend on the
            // subtotal.
            if((dirtyFlags & 0x8000L) != 0) {
                    // read subtotal == null || subtotal.isEmpty()
                    dividerLineGone = subtotalNull | subtotalIsEmpty;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // Example: no detail groups and subtotal "" give subtotalNullOrEmpty true and
                // dividerLineGone true, so the subtotal group and divider both hide; with one
                // detail group the divider stays visible whatever the subtotal is.
                subtotalNullOrEmpty = ((subtotalNull) ? (true) : (subtotalIsEmpty));
                // the divider is hidden only when there are no detail groups and no subtotal
                dividerLineGone = ((detailGroupsNullOrEmpty) ? (dividerLineGone) : (false));
                noticeNullOrEmpty = ((noticeNull) ? (true) : (noticeIsEmpty));
            if((dirtyFlags & 0xeL) != 0) {
                if(subtotalNullOrEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(dividerLineGone) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(noticeNullOrEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                groupSubtotalVisibility = ((subtotalNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                dividerLineVisibility = ((dividerLineGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                priceDetailNoticeVisibility = ((noticeNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: totalAmount "12.00" shows "12.00" whatever priceDetail.final holds; totalAmount
        // null shows priceDetail.final, or null if the chain to it is broken.
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModel.totalAmount.getValue() == null ? viewModel.checkoutInfo.getValue().priceDetail.final : viewModel.totalAmount.getValue()
                totalPriceText = ((totalAmountNull) ? (viewModelCheckoutInfoPriceDetailFinal) : (viewModelTotalAmountValue));
        }
        // Notice, subtotal, list and divider are written only when checkoutInfo, the view model or
        // a full refresh is involved, using values computed on this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            this.dividerLine.setVisibility(dividerLineVisibility);
            this.groupSubtotal.setVisibility(groupSubtotalVisibility);
            this.priceDetailGroups.setVisibility(priceDetailGroupsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceDetailNotice, viewModelCheckoutInfoPriceDetailNotice);
            this.priceDetailNotice.setVisibility(priceDetailNoticeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalTitlePrice, viewModelCheckoutInfoPriceDetailSubtotal);
        }
        // The total is written on every pass that had any bit set, since either LiveData can
        // change it.
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPrice, totalPriceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
