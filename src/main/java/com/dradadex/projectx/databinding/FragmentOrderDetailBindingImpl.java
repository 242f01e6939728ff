/*
 * Keeps the order-detail screen's views in step with three bound variables: an initialization
 * manager, a Boolean order-source flag and a view model whose ordersInfo LiveData supplies the
 * review wording and refund link. Each setter, and each LiveData change reported through
 * onFieldChange, sets a bit in mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings then takes and clears those bits and recomputes only the values that depend on
 * them. The isFromBuy123 result picks drawables, an icon and a text color, and together with the
 * order-source flag it decides whether the title image or the shop title row is shown. The review
 * and refund buttons appear only when their text or link is non-null.
 */
package com.dradadex.projectx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.model.OrdersInfo;

public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding  {

    /**
     * Null because this layout declares no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 13 of the bindings array, so mapBindings can place views that
     * are exposed as fields but take part in no expression; slots 0 to 5 are the views this class
     * untags and updates.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.announcementMessageLayout, 6);
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.order_detail_section_inner_section, 8);
        sViewsWithIds.put(R.id.topLayout, 9);
        sViewsWithIds.put(R.id.titleImage, 10);
        sViewsWithIds.put(R.id.recycler_order_info, 11);
        sViewsWithIds.put(R.id.space, 12);
        sViewsWithIds.put(R.id.order_detail_return_review_button, 13);
    }

    /**
     * mapBindings walks the root's view tree and returns a 14-slot array indexed as described for
     * sViewsWithIds, which the private constructor hands to the base class.
     */
    public FragmentOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, where slot 0 is the view model's
        // ordersInfo LiveData registered in executeBindings. Each cast must match the view type in
        // the layout or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (com.dradadex.projectx.widget.AnnouncementMessageView) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.dradadex.projectx.order.RowShopHeader) bindings[1]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // Clears the tags on the six views that executeBindings writes to, slots 0 to 5 of the
        // bindings array.
        this.floatingActionButton.setTag(null);
        this.orderDetailParentConstraintLayout.setTag(null);
        this.orderDetailRefundButton.setTag(null);
        this.orderDetailReviewButton.setTag(null);
        this.shopTitleRow.setTag(null);
        this.titleImageLayout.setTag(null);
        // Stores this binding on the root view so lookups starting from the view find it.
        setRootTag(root);
        // Marks everything dirty so the first pass sets every bound view, even before any variable
        // is supplied; null variables then give the false or hidden branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns only bit 0x10, the everything bit, which every guard in executeBindings (0x12,
        // 0x16, 0x19) includes; plain assignment drops individual bits because 0x10 already covers
        // them.
        synchronized(this) {
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * True from any setter or field change until the next executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its BR id to the matching setter and returns false for ids this layout
     * does not declare. A value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.orderSourceIsBuy123 == variableId) {
            setOrderSourceIsBuy123((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dradadex.projectx.order.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes executeBindings re-read isFromBuy123 and redo the button backgrounds, the
     * refund text color, the FAB icon and the title visibility. requestRebind schedules the update
     * instead of applying it at once.
     */
    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives only the title image and shop title row visibility; a null value counts as
     * false through safeUnbox.
     */
    public void setOrderSourceIsBuy123(@Nullable java.lang.Boolean OrderSourceIsBuy123) {
        this.mOrderSourceIsBuy123 = OrderSourceIsBuy123;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.orderSourceIsBuy123);
        super.requestRebind();
    }
    /**
     * Bit 0x8 makes executeBindings fetch ordersInfo from the new view model and re-register it,
     * so the buttons follow the new model's LiveData.
     */
    public void setViewModel(@Nullable com.dradadex.projectx.order.OrderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the ordersInfo LiveData; the result tells the base class whether a rebind
     * is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrdersInfo((androidx.lifecycle.LiveData<com.dradadex.projectx.model.OrdersInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported as BR._all sets bit 0x1, which falls under the 0x19 guard and refreshes
     * both buttons; other field ids return false.
     */
    private boolean onChangeViewModelOrdersInfo(androidx.lifecycle.LiveData<com.dradadex.projectx.model.OrdersInfo> ViewModelOrdersInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock first, so a setter that runs during binding
     * leaves its bit for the next pass instead of losing it. Low bits are inputs (0x1 LiveData,
     * 0x2 manager, 0x4 order source, 0x8 view model, 0x10 everything), while higher bits such as
     * 0x100 record which way a condition went during this pass. All values are computed first and
     * written to views only in the final three blocks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once so the whole pass works from one consistent set of values.
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        java.lang.Boolean orderSourceIsBuy123 = mOrderSourceIsBuy123;
        com.dradadex.projectx.order.OrderDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelOrdersInfoReviewWording = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxOrderSourceIsBuy123 = false;
        Drawable androidDatabindingAdapterViewBindingAdapterGetBackgroundOrderDetailReviewButtonContextOrderDetailReviewButtonInSaleBuy123ProjectxInitializedManagerIsFromBuy123BgDrawableOrderDetailReviewButtonInSaleBgDrawableOrderDetailReviewButtonProjectxInitializedManagerIsFromBuy123BgDrawableOrderDetailReviewButtonBgDrawableOrderDetailReviewButtonPcone = null;
        int ifelseShopTitleRowReviewBgDrawableBtnReferenceLinkColorStateListShopTitleRowReviewBgDrawableBtnReferenceLinkColorStateListNormal = 0;
        java.lang.String viewModelOrdersInfoRefundLink = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxProjectxInitializedManagerIsFromBuy123 = false;
        int ifelseTitleImageLayoutVisibilityVISIBLEGONE = 0;
        int shopTitleRowVisibilityVISIBLEGONE = 0;
        int ifelseOrderDetailRefundButtonVisibleGONEVISIBLE = 0;
        int ifelseOrderDetailReviewButtonVisibleGONEVISIBLE = 0;
        LiveData<OrdersInfo> viewModelOrdersInfo = null;
        com.dradadex.projectx.model.OrdersInfo viewModelOrdersInfoGetValue = null;
        boolean viewModelOrdersInfoReviewWordingisNotNull = false;
        boolean viewModelOrdersInfoRefundLinkisNotNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxOrderSourceIsBuy123ValueProjectxInitializedManagerIsFromBuy123 = false;
        Drawable btnReferenceLinkDrawableOrderDetailRefundButtonContextOrderDetailRefundButtonInSaleBuy123ProjectxInitializedManagerIsFromBuy123GetDrawableOrderDetailRefundButtonContextActivityCartCouponNotAppliedBgBtnReferenceLinkDrawableBuyBackground123BtnReferenceLinkDrawableGetDrawableOrderDetailRefundButtonContextStrokeCornersPcone4BtnRefundBgDrawableBuyBackground123BgDrawableBuyBuy123BgDrawableCouponNotAppliedBgBgDrawableStrokeCornersPcone4 = null;
        Drawable buyingAssistIcBuy123BuyingAssistIcPcone = null;

        // Runs for bit 0x2 or 0x10. With a null manager the flag stays false and every selection
        // below takes its second resource.
        if ((dirtyFlags & 0x12L) != 0) {



                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123()
                    androidxDatabindingViewDataBindingSafeUnboxProjectxInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
            // Records the branch taken in high bits of the local copy; mDirtyFlags itself is not
            // changed.
            if((dirtyFlags & 0x12L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxProjectxInitializedManagerIsFromBuy123) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read com.dradadex.projectx.R.drawable.bg_viewcartgocheckout_gocheckouttxt
                androidDatabindingAdapterViewBindingAdapterGetBackgroundOrderDetailReviewButtonContextOrderDetailReviewButtonInSaleBuy123ProjectxInitializedManagerIsFromBuy123BgDrawableOrderDetailReviewButtonInSaleBgDrawableOrderDetailReviewButtonProjectxInitializedManagerIsFromBuy123BgDrawableOrderDetailReviewButtonBgDrawableOrderDetailReviewButtonPcone = androidx.appcompat.content.res.AppCompatResources.getDrawable(orderDetailReviewButton.getContext(), androidxDatabindingViewDataBindingSafeUnboxProjectxInitializedManagerIsFromBuy123 ? R.drawable.bg_viewcartgocheckout_gocheckouttxt : R.drawable.bg_viewcartgocheckout_gocheckouttxt_pcone);
                // read com.dradadex.projectx.R.drawable.ic_contact_cc_buy123
                buyingAssistIcBuy123BuyingAssistIcPcone = androidx.appcompat.content.res.AppCompatResources.getDrawable(floatingActionButton.getContext(), androidxDatabindingViewDataBindingSafeUnboxProjectxInitializedManagerIsFromBuy123 ? R.drawable.ic_contact_cc_buy123 : R.drawable.ic_contact_cc_pcone);

                // Resolves the color against the refund button's context, so it follows that
                // view's theme and resources.
                ifelseShopTitleRowReviewBgDrawableBtnReferenceLinkColorStateListShopTitleRowReviewBgDrawableBtnReferenceLinkColorStateListNormal = getColorFromResource(orderDetailRefundButton, androidxDatabindingViewDataBindingSafeUnboxProjectxInitializedManagerIsFromBuy123 ? R.color.color_orange_f6b : R.color.color_red_f7422f);
                // read com.dradadex.projectx.R.drawable.activity_cart_coupon_not_applied_bg
                btnReferenceLinkDrawableOrderDetailRefundButtonContextOrderDetailRefundButtonInSaleBuy123ProjectxInitializedManagerIsFromBuy123GetDrawableOrderDetailRefundButtonContextActivityCartCouponNotAppliedBgBtnReferenceLinkDrawableBuyBackground123BtnReferenceLinkDrawableGetDrawableOrderDetailRefundButtonContextStrokeCornersPcone4BtnRefundBgDrawableBuyBackground123BgDrawableBuyBuy123BgDrawableCouponNotAppliedBgBgDrawableStrokeCornersPcone4 = androidx.appcompat.content.res.AppCompatResources.getDrawable(orderDetailRefundButton.getContext(), androidxDatabindingViewDataBindingSafeUnboxProjectxInitializedManagerIsFromBuy123 ? R.drawable.activity_cart_coupon_not_applied_bg : R.drawable.stroke_corners_pcone_4);
        }
        // Runs for 0x2, 0x4 or 0x10, because the title visibility depends on both the manager and
        // the order source. safeUnbox turns null into false, and a true value sets 0x100 so the
        // later block fetches isFromBuy123.
        if ((dirtyFlags & 0x16L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(orderSourceIsBuy123)
                androidxDatabindingViewDataBindingSafeUnboxOrderSourceIsBuy123 = androidx.databinding.ViewDataBinding.safeUnbox(orderSourceIsBuy123);
            if((dirtyFlags & 0x16L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxOrderSourceIsBuy123) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Runs for 0x1, 0x8 or 0x10: the view model or its LiveData changed.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getOrdersInfo()
                    viewModelOrdersInfo = viewModel.getOrdersInfo();
                }
                // Registers the LiveData as field 0 so later value changes arrive at
                // onFieldChange; with no view model the argument is null and any earlier
                // registration is dropped.
                updateLiveDataRegistration(0, viewModelOrdersInfo);


                if (viewModelOrdersInfo != null) {
                    // read viewModel.ordersInfo.getValue()
                    viewModelOrdersInfoGetValue = viewModelOrdersInfo.getValue();
                }


                // Example: a value with refundLink set and reviewWording null gives a VISIBLE
                // refund button and a GONE review button whose text is cleared; with no current
                // value both strings stay null and both buttons are hidden.
                if (viewModelOrdersInfoGetValue != null) {
                    // read viewModel.ordersInfo.getValue().reviewWording
                    viewModelOrdersInfoReviewWording = viewModelOrdersInfoGetValue.getReviewWording();
                    // read viewModel.ordersInfo.getValue().refundLink
                    viewModelOrdersInfoRefundLink = viewModelOrdersInfoGetValue.getRefundLink();
                }


                // read viewModel.ordersInfo.getValue().reviewWording != null
                viewModelOrdersInfoReviewWordingisNotNull = (viewModelOrdersInfoReviewWording) != (null);
                // read viewModel.ordersInfo.getValue().refundLink != null
                viewModelOrdersInfoRefundLinkisNotNull = (viewModelOrdersInfoRefundLink) != (null);
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelOrdersInfoReviewWordingisNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelOrdersInfoRefundLinkisNotNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x080000L;
                }
            }


                // read viewModel.ordersInfo.getValue().reviewWording != null ? View.VISIBLE : View.GONE
                ifelseOrderDetailReviewButtonVisibleGONEVISIBLE = ((viewModelOrdersInfoReviewWordingisNotNull) ? (true) : (false)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read viewModel.ordersInfo.getValue().refundLink != null ? View.VISIBLE : View.GONE
                ifelseOrderDetailRefundButtonVisibleGONEVISIBLE = ((viewModelOrdersInfoRefundLinkisNotNull) ? (true) : (false)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // isFromBuy123() is also needed whenever orderSourceIsBuy123 is true
        if ((dirtyFlags & 0x100L) != 0) {


                // Needed because with only bit 0x4 set the 0x12 block was skipped and isFromBuy123
                // would still be false. Example: setOrderSourceIsBuy123(true) alone gives dirty
                // 0x4; the flag unboxes to true, 0x100 is set, and the manager is read here.
                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123()
                    androidxDatabindingViewDataBindingSafeUnboxProjectxInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
            // Branch bookkeeping happens only when 0x2 or 0x10 is also set, matching the first
            // block.
            if((dirtyFlags & 0x12L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxProjectxInitializedManagerIsFromBuy123) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // The title image shows only when the order source flag and isFromBuy123 are both true,
        // and the shop title row shows in every other case, so exactly one of the two is VISIBLE.
        if ((dirtyFlags & 0x16L) != 0) {

                // read safeUnbox(orderSourceIsBuy123) ? projectXInitializedManager.isFromBuy123() : false
                androidxDatabindingViewDataBindingSafeUnboxOrderSourceIsBuy123ValueProjectxInitializedManagerIsFromBuy123 = ((androidxDatabindingViewDataBindingSafeUnboxOrderSourceIsBuy123) ? (androidxDatabindingViewDataBindingSafeUnboxProjectxInitializedManagerIsFromBuy123) : (false));
            if((dirtyFlags & 0x16L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxOrderSourceIsBuy123ValueProjectxInitializedManagerIsFromBuy123) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200L;
                }
            }


                titleImageLayoutVisibilityVISIBLEGONEAssign:
                ifelseTitleImageLayoutVisibilityVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxOrderSourceIsBuy123ValueProjectxInitializedManagerIsFromBuy123) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                shopTitleRowVisibilityVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxOrderSourceIsBuy123ValueProjectxInitializedManagerIsFromBuy123) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Applies everything that depends on isFromBuy123: the FAB icon, both button backgrounds
        // and the refund text color.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.floatingActionButton, buyingAssistIcBuy123BuyingAssistIcPcone);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.orderDetailRefundButton, btnReferenceLinkDrawableOrderDetailRefundButtonContextOrderDetailRefundButtonInSaleBuy123ProjectxInitializedManagerIsFromBuy123GetDrawableOrderDetailRefundButtonContextActivityCartCouponNotAppliedBgBtnReferenceLinkDrawableBuyBackground123BtnReferenceLinkDrawableGetDrawableOrderDetailRefundButtonContextStrokeCornersPcone4BtnRefundBgDrawableBuyBackground123BgDrawableBuyBuy123BgDrawableCouponNotAppliedBgBgDrawableStrokeCornersPcone4);
            this.orderDetailRefundButton.setTextColor(ifelseShopTitleRowReviewBgDrawableBtnReferenceLinkColorStateListShopTitleRowReviewBgDrawableBtnReferenceLinkColorStateListNormal);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.orderDetailReviewButton, androidDatabindingAdapterViewBindingAdapterGetBackgroundOrderDetailReviewButtonContextOrderDetailReviewButtonInSaleBuy123ProjectxInitializedManagerIsFromBuy123BgDrawableOrderDetailReviewButtonInSaleBgDrawableOrderDetailReviewButtonProjectxInitializedManagerIsFromBuy123BgDrawableOrderDetailReviewButtonBgDrawableOrderDetailReviewButtonPcone);
        }
        // The review text is written even when null, which clears it while the button is GONE.
        if ((dirtyFlags & 0x19L) != 0) {
            this.orderDetailRefundButton.setVisibility(ifelseOrderDetailRefundButtonVisibleGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailReviewButton, viewModelOrdersInfoReviewWording);
            this.orderDetailReviewButton.setVisibility(ifelseOrderDetailReviewButtonVisibleGONEVISIBLE);
        }
        // Applies the paired visibilities computed from the combined flag.
        if ((dirtyFlags & 0x16L) != 0) {
                this.shopTitleRow.setVisibility(shopTitleRowVisibilityVISIBLEGONE);
                this.titleImageLayout.setVisibility(ifelseTitleImageLayoutVisibilityVISIBLEGONE);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x10;
     * after construction every read and write is inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
