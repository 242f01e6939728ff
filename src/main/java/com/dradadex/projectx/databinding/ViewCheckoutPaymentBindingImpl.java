/*
 * Binds the checkout payment summary layout to a CheckOutViewModel and two Boolean inputs, showing
 * price strings and hiding rows whose values are absent. Setters and change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits,
 * re-reads just the inputs whose bits are set, works out texts and visibilities, and writes them
 * to the views. The view model's LiveData objects are observed as local fields 1–4. Field 0 is the
 * included price-detail-groups binding, which receives the same view model and lifecycle owner and
 * runs its own pass at the end of each of this binding's passes.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

/**
 * Resolves its 24 view slots once in the constructor, then keeps them current through
 * executeBindings; the flag mapping at the end lists what each dirty bit means.
 */
public class ViewCheckoutPaymentBindingImpl extends ViewCheckoutPaymentBinding {

    /**
     * Describes the one include in this layout: the root view (slot 0) contains the
     * price-detail-groups layout, whose binding lands in slot 15 of the bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding tags, mapped to slots 16–23 so mapBindings still places
     * them in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 24 is the total slot count and must match the count passed to mapBindings in the public
        // constructor: slot 0 is the root, 1–14 are tagged views, 15 is the include and 16–23 come
        // from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"view_checkout_payment_price_detail_groups"},
            new int[] {15},
            new int[] {R.layout.view_checkout_payment_price_detail_groups});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_price_title, 16);
        sViewsWithIds.put(R.id.tv_item_discount_title, 17);
        sViewsWithIds.put(R.id.tv_point_discount_title, 18);
        sViewsWithIds.put(R.id.tv_cart_discount, 19);
        sViewsWithIds.put(R.id.tv_delivery_fee_title, 20);
        sViewsWithIds.put(R.id.tv_fee_title, 21);
        sViewsWithIds.put(R.id.divider_line, 22);
        sViewsWithIds.put(R.id.tv_total_price_title, 23);
    }
    /**
     * Root ConstraintLayout from slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree once and returns the views in slot order, which the private
     * constructor then casts to their declared types.
     */
    public ViewCheckoutPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ViewCheckoutPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, ids 0–4, the same ids that onFieldChange
        // dispatches on and that updateLiveDataRegistration uses. Each cast must match the view
        // type at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.dradadex.projectx.databinding.ViewCheckoutPaymentPriceDetailGroupsBinding) bindings[15]
            );
        // Clearing the tags drops the layout markers that mapBindings used to find these views;
        // views located through sViewsWithIds carry no such markers and are not cleared.
        this.groupCartDiscount.setTag(null);
        this.groupDelivery.setTag(null);
        this.groupFee.setTag(null);
        this.groupItemDiscount.setTag(null);
        this.groupPointDiscount.setTag(null);
        this.groupTotal.setTag(null);
        this.llInstallment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCartDiscountPrice.setTag(null);
        this.tvDeliveryFeePrice.setTag(null);
        this.tvFeePrice.setTag(null);
        this.tvItemDiscountPrice.setTag(null);
        this.tvItemPrice.setTag(null);
        this.tvPointDiscountPrice.setTag(null);
        this.tvTotalPrice.setTag(null);
        // Registers the included binding as a child of this one before the first rebind.
        setContainedBinding(this.viewCheckoutPaymentPriceDetailGroups);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the root view returns
        // it.
        setRootTag(root);
        // Marks everything dirty, so the first pass computes every view.
        invalidateAll();
    }

    /**
     * Sets only flag 8 (0x100), which is part of every mask tested in executeBindings, so this
     * single bit forces every block to run. Because it assigns rather than ORs, narrower bits
     * already pending are replaced. The included binding is invalidated separately, because its
     * flags are its own.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        viewCheckoutPaymentPriceDetailGroups.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has unconsumed dirty bits or the included binding reports pending
     * work; the lock covers only the read of this object's flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewCheckoutPaymentPriceDetailGroups.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout doesn't
     * declare. A value of the wrong type throws ClassCastException at the cast; null passes
     * through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.themeTextColor == variableId) {
            setThemeTextColor((java.lang.Boolean) variable);
        }
        else if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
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
     * Each setter stores the value, sets its own input bit (0x20 here, 0x40 and 0x80 below),
     * notifies observers of this binding and schedules a rebind. The views themselves change only
     * later, in executeBindings.
     */
    @Override
    public void setThemeTextColor(@Nullable java.lang.Boolean ThemeTextColor) {
        this.mThemeTextColor = ThemeTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.themeTextColor);
        super.requestRebind();
    }
    @Override
    public void setIsFromBuy123(@Nullable java.lang.Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }
    /**
     * Flag 7 (0x80) is in every view-model mask, so a new view model makes the next pass re-read
     * all four LiveData objects and register them again under ids 1–4.
     */
    @Override
    public void setViewModel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The owner is also passed to the included binding, so both bindings run under the same
     * lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewCheckoutPaymentPriceDetailGroups.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change on observed field localFieldId to the handler that sets that field's
     * bit. The ids follow the registrations in executeBindings: 1 totalAmount, 2 checkoutInfo, 3
     * selectDeliveryMethod, 4 selectPaymentMethod; 0 is the included binding. Returning true asks
     * for a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewCheckoutPaymentPriceDetailGroups((com.dradadex.projectx.databinding.ViewCheckoutPaymentPriceDetailGroupsBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTotalAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCheckoutInfo((androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.CheckoutInfo>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectDeliveryMethod((androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.Shipment>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectPaymentMethod((androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.PaymentMethod>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only when fieldId is BR._all, and otherwise returns false without
     * touching the flags. The bit position equals the local field id: field 0 gives 0x1, field 1
     * gives 0x2, and so on.
     */
    private boolean onChangeViewCheckoutPaymentPriceDetailGroups(com.dradadex.projectx.databinding.ViewCheckoutPaymentPriceDetailGroupsBinding ViewCheckoutPaymentPriceDetailGroups, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the total price text (mask 0x186).
     */
    private boolean onChangeViewModelTotalAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the discount rows, installment row and item price (0x184), delivery
     * visibility (0x18c) and the total text (0x186).
     */
    private boolean onChangeViewModelCheckoutInfo(androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.CheckoutInfo> ViewModelCheckoutInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives delivery visibility and the delivery fee text (masks 0x18c and 0x188).
     */
    private boolean onChangeViewModelSelectDeliveryMethod(androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.Shipment> ViewModelSelectDeliveryMethod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the fee row and the fee text (mask 0x190).
     */
    private boolean onChangeViewModelSelectPaymentMethod(androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.PaymentMethod> ViewModelSelectPaymentMethod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each mask combines one or more input bits with 0x80 (view model replaced) and 0x100
     * (invalidate all). For example, 0x186 = 0x100 | 0x80 | 0x4 | 0x2, so the total text is
     * recomputed when totalAmount or checkoutInfo changes. Bits at 0x200 and above are set only on
     * the local copy during this pass, to steer later branches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works on one consistent set of
        // inputs.
        java.lang.Boolean themeTextColor = mThemeTextColor;
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        com.dradadex.projectx.checkout.CheckOutViewModel viewModel = mViewModel;
        // These defaults apply when a block is skipped. Each view is written only under the same
        // mask that computes its value, so a default from a skipped block never reaches a view.
        boolean safeUnboxThemeTextColor = false;
        int groupTotalViewVISIBLEViewGONE = 0;
        boolean viewModelIsCvsMachine = false;
        androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.PaymentMethod> viewModelSelectPaymentMethod = null;
        com.dradadex.projectx.model.PaymentMethod viewModelSelectPaymentMethodGetValue = null;
        java.lang.String viewModelSelectPaymentMethodStrExtraFee = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalAmount = null;
        java.lang.String viewModelTotalAmountGetValue = null;
        boolean viewModelTotalAmountGetValueJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.CheckoutInfo> viewModelCheckoutInfo = null;
        com.dradadex.projectx.model.CheckoutInfo checkoutInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.Shipment> viewModelSelectDeliveryMethod = null;
        com.dradadex.projectx.model.Shipment viewModelSelectDeliveryMethodGetValue = null;
        java.lang.Boolean checkoutInfoOversea = null;
        java.lang.Integer viewModelSelectDeliveryMethodShipFee = null;
        java.lang.String stringValueOfViewModelSelectDeliveryMethodShipFee = null;
        boolean hideDelivery = false;
        int groupDeliveryViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSelectDeliveryMethodStrShipFee = null;
        com.dradadex.projectx.model.PriceDetail checkoutInfoPriceDetail = null;
        com.dradadex.projectx.model.PriceInfo checkoutInfoPriceInfo = null;
        boolean checkoutInfoPriceInfoJavaLangObjectNull = false;
        java.lang.String checkoutInfoPriceDetailTotal = null;
        com.dradadex.projectx.model.Discount checkoutInfoPriceDetailDiscount = null;
        java.lang.String checkoutInfoPriceDetailDiscountPoint = null;
        java.lang.String checkoutInfoPriceDetailDiscountCart = null;
        java.lang.String checkoutInfoPriceDetailDiscountProduct = null;
        boolean hidePointDiscount = false;
        boolean hideCartDiscount = false;
        boolean hideItemDiscount = false;
        int llInstallmentViewVISIBLEViewGONE = 0;
        int groupPointDiscountViewVISIBLEViewGONE = 0;
        int groupCartDiscountViewVISIBLEViewGONE = 0;
        int groupItemDiscountViewVISIBLEViewGONE = 0;
        boolean extraFeeCondition = false;
        java.lang.String checkoutInfoPriceDetailFinal = null;
        java.lang.String tvTotalPriceText = null;
        boolean showFee = false;
        int groupFeeViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x120L) != 0) {
            // safeUnbox turns a null Boolean into false.
            safeUnboxThemeTextColor = androidx.databinding.ViewDataBinding.safeUnbox(themeTextColor);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // null counts as false, so the total group stays visible until isFromBuy123 is set to
            // true.
            boolean safeUnboxIsFromBuy123 = androidx.databinding.ViewDataBinding.safeUnbox(isFromBuy123);
            if (safeUnboxIsFromBuy123) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }

            // read isFromBuy123 ? View.GONE : View.VISIBLE
            groupTotalViewVISIBLEViewGONE = ((safeUnboxIsFromBuy123) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x19e is the union of every view-model mask (bits 0x2–0x10 plus 0x80 and 0x100), so all
        // view-model reads are skipped when only the Boolean inputs changed.
        if ((dirtyFlags & 0x19eL) != 0) {

            if ((dirtyFlags & 0x190L) != 0) {

                    // With no view model, the locals keep their defaults: isCvsMachine is false
                    // and every LiveData and value is null.
                    if (viewModel != null) {
                        // read viewModel.isCvsMachine()
                        viewModelIsCvsMachine = viewModel.isCvsMachine();
                        // read viewModel.selectPaymentMethod
                        viewModelSelectPaymentMethod = viewModel.getSelectPaymentMethod();
                    }
                    // Registration happens on each pass that reads this LiveData, so after the
                    // view model is replaced the binding observes the new object under id 4.
                    updateLiveDataRegistration(4, viewModelSelectPaymentMethod);
                // The branch is recorded only on the local copy; 0x400000 later gates the
                // extra-fee test, so the fee string is checked only when isCvsMachine is true.
                if(viewModelIsCvsMachine) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }

                if (viewModelSelectPaymentMethod != null) {
                    // read viewModel.selectPaymentMethod.getValue()
                    viewModelSelectPaymentMethodGetValue = viewModelSelectPaymentMethod.getValue();
                }
                if (viewModelSelectPaymentMethodGetValue != null) {
                    // read viewModel.selectPaymentMethod.getValue().getStrExtraFee()
                    viewModelSelectPaymentMethodStrExtraFee = viewModelSelectPaymentMethodGetValue.getStrExtraFee();
                }
            }
            if ((dirtyFlags & 0x186L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalAmount
                        viewModelTotalAmount = viewModel.getTotalAmount();
                    }
                    // Id 1 must match case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelTotalAmount);

                    if (viewModelTotalAmount != null) {
                        // read viewModel.totalAmount.getValue()
                        viewModelTotalAmountGetValue = viewModelTotalAmount.getValue();
                    }

                    // read (viewModel.totalAmount.getValue()) == null
                    viewModelTotalAmountGetValueJavaLangObjectNull = (viewModelTotalAmountGetValue) == (null);
                // 0x100000 tells the later block to fetch priceDetail.final as the fallback total
                // text; when totalAmount holds a value, that fetch is skipped.
                if(viewModelTotalAmountGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x18cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkoutInfo
                        viewModelCheckoutInfo = viewModel.getCheckoutInfo();
                        // read viewModel.selectDeliveryMethod
                        viewModelSelectDeliveryMethod = viewModel.getSelectDeliveryMethod();
                    }
                    // Ids 2 and 3 must match cases 2 and 3 in onFieldChange.
                    updateLiveDataRegistration(2, viewModelCheckoutInfo);
                    updateLiveDataRegistration(3, viewModelSelectDeliveryMethod);

                    if (viewModelCheckoutInfo != null) {
                        // read viewModel.checkoutInfo.getValue()
                        checkoutInfoGetValue = viewModelCheckoutInfo.getValue();
                    }

                    if (viewModelSelectDeliveryMethod != null) {
                        // read viewModel.selectDeliveryMethod.getValue()
                        viewModelSelectDeliveryMethodGetValue = viewModelSelectDeliveryMethod.getValue();
                    }

                    if (checkoutInfoGetValue != null) {
                        // read viewModel.checkoutInfo.getValue().getOversea()
                        checkoutInfoOversea = checkoutInfoGetValue.getOversea();
                    }

                    if (viewModelSelectDeliveryMethodGetValue != null) {
                        // read viewModel.selectDeliveryMethod.getValue().getShipFee()
                        viewModelSelectDeliveryMethodShipFee = viewModelSelectDeliveryMethodGetValue.getShipFee();
                    }

                // Delivery is hidden when oversea unboxes to true, when shipFee is null, or when
                // its string is empty. The single | evaluates every term, and the null checks keep
                // that from failing. Example: oversea null (false) with shipFee 60 gives "60", so
                // the group is VISIBLE; a null shipFee hides it.
                if (viewModelSelectDeliveryMethodShipFee != null) {

                        // read (viewModel.selectDeliveryMethod.getValue().getShipFee()).toString()
                        stringValueOfViewModelSelectDeliveryMethodShipFee = viewModelSelectDeliveryMethodShipFee.toString();
                }

                // read oversea || (shipFee == null) || (shipFee.toString().isEmpty())
                hideDelivery = androidx.databinding.ViewDataBinding.safeUnbox(checkoutInfoOversea)
                        | ((viewModelSelectDeliveryMethodShipFee) == (null))
                        | ((stringValueOfViewModelSelectDeliveryMethodShipFee != null) ? stringValueOfViewModelSelectDeliveryMethodShipFee.isEmpty() : false);
            if(hideDelivery) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }

                // read hideDelivery ? View.GONE : View.VISIBLE
                groupDeliveryViewVISIBLEViewGONE = ((hideDelivery
                     ? android.view.View.GONE
                     : android.view.View.VISIBLE));

            // This block sits inside the 0x18c block, which is sound because 0x184 is a subset of
            // 0x18c; it reuses the checkoutInfoGetValue read there.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (checkoutInfoGetValue != null) {
                        // read viewModel.checkoutInfo.getValue().getPriceDetail()
                        checkoutInfoPriceDetail = checkoutInfoGetValue.getPriceDetail();
                        // read viewModel.checkoutInfo.getValue().getPriceInfo()
                        checkoutInfoPriceInfo = checkoutInfoGetValue.getPriceInfo();
                    }

                    // A null priceDetail leaves the item total and all three discount strings
                    // null, which hides every discount group.
                    if (checkoutInfoPriceDetail != null) {
                        // read viewModel.checkoutInfo.getValue().getPriceDetail().getTotal()
                        checkoutInfoPriceDetailTotal = checkoutInfoPriceDetail.getTotal();
                        // read viewModel.checkoutInfo.getValue().getPriceDetail().getDiscount()
                        checkoutInfoPriceDetailDiscount = checkoutInfoPriceDetail.getDiscount();
                    }

                    // read (viewModel.checkoutInfo.getValue().getPriceInfo()) == (null)
                    checkoutInfoPriceInfoJavaLangObjectNull = (checkoutInfoPriceInfo) == (null);
                // Only whether priceInfo is present matters for the installment row: null gives
                // GONE, any value gives VISIBLE.
                if(!checkoutInfoPriceInfoJavaLangObjectNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }

                if (checkoutInfoPriceDetailDiscount != null) {
                    // read viewModel.checkoutInfo.getValue().getPriceDetail().getDiscount().getPoint()
                    checkoutInfoPriceDetailDiscountPoint = checkoutInfoPriceDetailDiscount.getPoint();
                    // read viewModel.checkoutInfo.getValue().getPriceDetail().getDiscount().getCart()
                    checkoutInfoPriceDetailDiscountCart = checkoutInfoPriceDetailDiscount.getCart();
                    // read viewModel.checkoutInfo.getValue().getPriceDetail().getDiscount().getProduct()
                    checkoutInfoPriceDetailDiscountProduct = checkoutInfoPriceDetailDiscount.getProduct();
                }

                // read (checkoutInfoPriceInfoJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE)
                llInstallmentViewVISIBLEViewGONE = ((checkoutInfoPriceInfoJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read (point == null) || (point.isEmpty())
                hidePointDiscount = ((checkoutInfoPriceDetailDiscountPoint) == (null))
                        | ((checkoutInfoPriceDetailDiscountPoint != null) ? checkoutInfoPriceDetailDiscountPoint.isEmpty() : false);
                // read (cart == null) || (cart.isEmpty())
                hideCartDiscount = ((checkoutInfoPriceDetailDiscountCart) == (null))
                        | ((checkoutInfoPriceDetailDiscountCart != null) ? checkoutInfoPriceDetailDiscountCart.isEmpty() : false);
                // read (product == null) || (product.isEmpty())
                hideItemDiscount = ((checkoutInfoPriceDetailDiscountProduct) == (null))
                        | ((checkoutInfoPriceDetailDiscountProduct != null) ? checkoutInfoPriceDetailDiscountProduct.isEmpty() : false);

                // Each discount row is hidden for a null or empty string. Example: point "" hides
                // the point group, while cart "-50" shows the cart group with the text "-50".
                if(hidePointDiscount) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
                if(hideCartDiscount) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                if(hideItemDiscount) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }

                groupPointDiscountViewVISIBLEViewGONE = ((hidePointDiscount
                     ? android.view.View.GONE
                     : android.view.View.VISIBLE));
                groupCartDiscountViewVISIBLEViewGONE = ((hideCartDiscount
                     ? android.view.View.GONE
                     : android.view.View.VISIBLE));
                groupItemDiscountViewVISIBLEViewGONE = ((hideItemDiscount
                     ? android.view.View.GONE
                     : android.view.View.VISIBLE));
            }
            // The ship fee text is read only when a delivery method value exists; otherwise
            // tvDeliveryFeePrice receives null.
            if ((dirtyFlags & 0x188L) != 0 && viewModelSelectDeliveryMethodGetValue != null) {
                // read viewModel.selectDeliveryMethod.getValue().getStrShipFee()
                viewModelSelectDeliveryMethodStrShipFee = viewModelSelectDeliveryMethodGetValue.getStrShipFee();
            }
            }
        }
        // 0x400000 was set only when isCvsMachine was true; in every other case extraFeeCondition
        // keeps its default false and the fee row is hidden, whatever the payment method holds.
        if ((dirtyFlags & 0x400000L) != 0) {
            // true only for a non-null, non-empty extra fee
            extraFeeCondition = (viewModelSelectPaymentMethodStrExtraFee != null)
                    & !((viewModelSelectPaymentMethodStrExtraFee != null) ? viewModelSelectPaymentMethodStrExtraFee.isEmpty() : false);
        }
        // Fallback for a null totalAmount value. checkoutInfo is read and registered again here
        // because the 0x18c block may not have run in this pass, for example when only totalAmount
        // changed.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkoutInfo
                    viewModelCheckoutInfo = viewModel.getCheckoutInfo();
                }
                updateLiveDataRegistration(2, viewModelCheckoutInfo);

                if (viewModelCheckoutInfo != null) {
                    // read viewModel.checkoutInfo.getValue()
                    checkoutInfoGetValue = viewModelCheckoutInfo.getValue();
                }
                if (checkoutInfoGetValue != null) {
                    // read viewModel.checkoutInfo.getValue().getPriceDetail()
                    checkoutInfoPriceDetail = checkoutInfoGetValue.getPriceDetail();
                }
                if (checkoutInfoPriceDetail != null) {
                    // read viewModel.checkoutInfo.getValue().getPriceDetail().getFinal()
                    checkoutInfoPriceDetailFinal = checkoutInfoPriceDetail.getFinal();
                }
        }
        // Example: a totalAmount holding "1,200" shows "1,200". A null value shows
        // priceDetail.final instead, or null if checkoutInfo, its value or priceDetail is null.
        if ((dirtyFlags & 0x186L) != 0) {
            // read (viewModel.totalAmount.getValue() == null) ? priceDetail.getFinal() : viewModel.totalAmount.getValue()
            tvTotalPriceText = ((viewModelTotalAmountGetValueJavaLangObjectNull) ? (checkoutInfoPriceDetailFinal) : (viewModelTotalAmountGetValue));
        }
        // Example: isCvsMachine true with an extra fee of "30" gives VISIBLE; an empty fee, or
        // isCvsMachine false, gives GONE.
        if ((dirtyFlags & 0x190L) != 0) {

                // read viewModel.isCvsMachine() && extraFeeCondition
                showFee = (viewModelIsCvsMachine) && (extraFeeCondition);
            if(showFee) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }

                groupFeeViewVISIBLEViewGONE = ((showFee
                     ? android.view.View.VISIBLE
                     : android.view.View.GONE));
        }

        // View writes reuse the masks of the computations above, so each view is written only when
        // its inputs may have changed.
        if ((dirtyFlags & 0x184L) != 0) {

            this.groupCartDiscount.setVisibility(groupCartDiscountViewVISIBLEViewGONE);
            this.groupItemDiscount.setVisibility(groupItemDiscountViewVISIBLEViewGONE);
            this.groupPointDiscount.setVisibility(groupPointDiscountViewVISIBLEViewGONE);
            this.llInstallment.setVisibility(llInstallmentViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartDiscountPrice, checkoutInfoPriceDetailDiscountCart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemDiscountPrice, checkoutInfoPriceDetailDiscountProduct);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemPrice, checkoutInfoPriceDetailTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPointDiscountPrice, checkoutInfoPriceDetailDiscountPoint);
        }
        if ((dirtyFlags & 0x18cL) != 0) {

            this.groupDelivery.setVisibility(groupDeliveryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.groupFee.setVisibility(groupFeeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeePrice, viewModelSelectPaymentMethodStrExtraFee);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.groupTotal.setVisibility(groupTotalViewVISIBLEViewGONE);
        }
        // Only five price text views take the theme colour; tvFeePrice and tvItemPrice are not
        // passed to the adapter.
        if ((dirtyFlags & 0x120L) != 0) {

            com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.tvCartDiscountPrice, safeUnboxThemeTextColor);
            com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.tvDeliveryFeePrice, safeUnboxThemeTextColor);
            com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.tvItemDiscountPrice, safeUnboxThemeTextColor);
            com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.tvPointDiscountPrice, safeUnboxThemeTextColor);
            com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.tvTotalPrice, safeUnboxThemeTextColor);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryFeePrice, viewModelSelectDeliveryMethodStrShipFee);
        }
        if ((dirtyFlags & 0x186L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPrice, tvTotalPriceText);
        }
        // The included binding receives the view model only when it was replaced or on
        // invalidate-all.
        if ((dirtyFlags & 0x180L) != 0) {

            this.viewCheckoutPaymentPriceDetailGroups.setViewModel(viewModel);
        }
        // The included binding runs its own pending pass last, after setViewModel above, so it
        // sees the current view model.
        executeBindingsOn(viewCheckoutPaymentPriceDetailGroups);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewCheckoutPaymentPriceDetailGroups
        flag 1 (0x2L): viewModel.totalAmount
        flag 2 (0x4L): viewModel.checkoutInfo
        flag 3 (0x8L): viewModel.selectDeliveryMethod
        flag 4 (0x10L): viewModel.selectPaymentMethod
        flag 5 (0x20L): themeTextColor
        flag 6 (0x40L): isFromBuy123
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): cart discount shown
        flag 10 (0x400L): cart discount hidden
        flag 11 (0x800L): isFromBuy123 is false
        flag 12 (0x1000L): isFromBuy123 is true
        flag 13 (0x2000L): delivery shown
        flag 14 (0x4000L): delivery hidden
        flag 15 (0x8000L): product discount shown
        flag 16 (0x10000L): product discount hidden
        flag 17 (0x20000L): fee hidden
        flag 18 (0x40000L): fee shown
        flag 19 (0x80000L): viewModel.totalAmount.getValue() != null
        flag 20 (0x100000L): viewModel.totalAmount.getValue() == null
        flag 21 (0x200000L): viewModel.isCvsMachine() is false
        flag 22 (0x400000L): viewModel.isCvsMachine() is true
        flag 23 (0x800000L): priceInfo == null
        flag 24 (0x1000000L): priceInfo != null
        flag 25 (0x2000000L): point discount shown
        flag 26 (0x4000000L): point discount hidden
    flag mapping end*/
}
