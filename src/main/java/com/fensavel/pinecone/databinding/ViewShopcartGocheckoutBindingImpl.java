/*
 * Binds the cart's checkout bar to two inputs: a Boolean theme switch, and a view model whose
 * cartInfo LiveData holds the current cart. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, recomputes only the
 * values that depend on them and pushes them into the views. Bits 0x1, 0x2, 0x4 and 0x8 mark a
 * cart value change, a theme change, a new view model and a full refresh, and the masks 0xa, 0xd
 * and 0xf group them into theme, cart and any-change work.
 */
package com.fensavel.pinecone.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dradadex.projectx.model.ShopCartInfo;
import com.dradadex.projectx.model.ShopCartInfo_Shipment;
import com.dradadex.projectx.utils.BindAdapterKt;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.page.cart.CartFragmentViewModel;

/**
 * Keeps the view references handed to its superclass plus one piece of mutable state, mDirtyFlags,
 * which every setter and executeBindings touch only inside synchronized(this).
 */
public class ViewShopcartGocheckoutBindingImpl extends ViewShopcartGocheckoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions; each id maps to a fixed slot from 10 to 24
     * in the array that mapBindings fills, so the constructor can cast those slots to their view
     * types.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.borderLine, 10);
        sViewsWithIds.put(R.id.useCouponOrPointLayout, 11);
        sViewsWithIds.put(R.id.useCouponOrPointTxt, 12);
        sViewsWithIds.put(R.id.useCouponOrPointFoldOrUnfoldIconImg, 13);
        sViewsWithIds.put(R.id.useCouponLayout, 14);
        sViewsWithIds.put(R.id.textView, 15);
        sViewsWithIds.put(R.id.goUseCoupoonImg, 16);
        sViewsWithIds.put(R.id.usePointLayout, 17);
        sViewsWithIds.put(R.id.moneyIconImg, 18);
        sViewsWithIds.put(R.id.inputPointLayout, 19);
        sViewsWithIds.put(R.id.inputPointEditText, 20);
        sViewsWithIds.put(R.id.moneyLayout, 21);
        sViewsWithIds.put(R.id.detailListLayout, 22);
        sViewsWithIds.put(R.id.detailListTxt, 23);
        sViewsWithIds.put(R.id.detailListIconImg, 24);
    }
    /**
     * The root ConstraintLayout from slot 0; it is only kept here so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Walks the inflated tree once with mapBindings to collect 25 views (slots 0 to 24) and passes
     * that array to the private constructor.
     */
    public ViewShopcartGocheckoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private  ViewShopcartGocheckoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks, matching the single
        // LiveData registered at slot 0 in executeBindings. Each cast must match the view type in
        // the layout, or construction fails with ClassCastException.
        super(bindingComponent, root,
            1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.EditText) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the bound views in slots 0 to 9 now that they have been mapped into
        // fields.
        this.affiliateNotice.setTag(null);
        this.applyCouponTxt.setTag(null);
        this.goCheckoutTxt.setTag(null);
        this.inputPointText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceShipmentNoticeTxt.setTag(null);
        this.shipmentNotice.setTag(null);
        this.sumMoneyTxt.setTag(null);
        this.useCounponIconImg.setTag(null);
        this.usePointTxt.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view from the still-null inputs,
        // which gives the _pcone theme, a disabled checkout button and hidden notices.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 alone rather than OR-ing into them; 0x8 lies inside all three
     * masks 0xa, 0xd and 0xf, so the next pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags are checked, since sIncludes is null and there are no child
     * bindings to ask.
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
     * Routes a variable id to its typed setter and returns false for any other id, so the caller
     * knows the value was not taken. A value of the wrong type throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // isFromBuy123
        if (14 == variableId) {
            setIsFromBuy123((Boolean) variable);
        }
        // viewmodel
        else if (42 == variableId) {
            setViewmodel((CartFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which falls in masks 0xa and 0xf but not 0xd. A theme change therefore
     * recolours text, swaps the coupon icon and the checkout background, but leaves the notice
     * visibilities alone. Example: setIsFromBuy123(true) gives flags 0x2, and 0x2 & 0xa is
     * nonzero, so the colours switch to color_orange_f6b.
     */
    @Override
    public void setIsFromBuy123(@Nullable Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners of property 14 are told first; the views themselves change later, when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, inside 0xd and 0xf, so the next pass re-reads and re-registers the cartInfo
     * LiveData. A null view model leaves cartInfo null, which is handled like a missing cart: the
     * button is disabled and both notices are hidden.
     */
    @Override
    public void setViewmodel(@Nullable CartFragmentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Local field 0 is the cartInfo LiveData registered in executeBindings; any other id is
     * ignored and reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCartInfo((androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.ShopCartInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCartInfo(androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.ShopCartInfo> ViewmodelCartInfo, int fieldId) {
        // Field id 0 means the observed value itself changed. Bit 0x1 lies in 0xd and 0xf, so
        // notices, enabled state and background are refreshed, but theme colours are not.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Order matters here, because later blocks test high bits that earlier blocks set in the local
     * dirtyFlags copy.
     */
    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a setter called during this pass sets
        // fresh bits for the next pass, so its change is neither lost nor wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one pair of input
        // values even if a setter runs meanwhile.
        Boolean isFromBuy123 = mIsFromBuy123;
        CartFragmentViewModel viewmodel = mViewmodel;
        String viewmodelCartInfoShipmentNotice = null;
        boolean isCheckoutable = false;
        boolean isFromBuy123Unboxed = false;
        Drawable useCouponIconDrawable = null;
        int sumMoneyTxtColor = 0;
        int priceShipmentNoticeTxtColor = 0;
        int applyCouponTxtColor = 0;
        int usePointTxtColor = 0;
        MutableLiveData<ShopCartInfo> viewmodelCartInfo = null;
        ShopCartInfo viewmodelCartInfoGetValue = null;
        Boolean viewmodelCartInfoIsCheckoutable = null;
        boolean cartInfoValueIsNull = false;
        String viewmodelCartInfoAffiliate_notice = null;
        boolean affiliateNoticeIsNull = false;
        Drawable goCheckoutBackground = null;
        ShopCartInfo_Shipment viewmodelCartInfoShipment = null;
        boolean shipmentIsNull = false;
        boolean affiliateNoticeIsEmpty = false;
        boolean shipmentNoticeIsNull = false;
        int affiliateNoticeVisibility = 0;
        boolean shipmentNoticeIsEmpty = false;
        int shipmentNoticeVisibility = 0;

        // safeUnbox turns a null Boolean into false, so an unset isFromBuy123 selects the _pcone
        // coupon icon and color_red_f7422f text.
        if ((dirtyFlags & 0xaL) != 0) {
            // read isFromBuy123
            isFromBuy123Unboxed = ViewDataBinding.safeUnbox(isFromBuy123);
            if((dirtyFlags & 0xaL) != 0) {
                if(isFromBuy123Unboxed) {
                        dirtyFlags |= 0x88082080L;
                }
                else {
                        dirtyFlags |= 0x44041040L;
                }
            }
            if((dirtyFlags & 0x20000000L) != 0) {
                if(isFromBuy123Unboxed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            useCouponIconDrawable = AppCompatResources.getDrawable(useCounponIconImg.getContext(), isFromBuy123Unboxed ? R.drawable.ic_usecoupon : R.drawable.ic_usecoupon_pcone);
            sumMoneyTxtColor = isFromBuy123Unboxed ? getColorFromResource(sumMoneyTxt, R.color.color_orange_f6b) : getColorFromResource(sumMoneyTxt, R.color.color_red_f7422f);
            priceShipmentNoticeTxtColor = isFromBuy123Unboxed ? getColorFromResource(priceShipmentNoticeTxt, R.color.color_orange_f6b) : getColorFromResource(priceShipmentNoticeTxt, R.color.color_red_f7422f);
            applyCouponTxtColor = isFromBuy123Unboxed ? getColorFromResource(applyCouponTxt, R.color.color_orange_f6b) : getColorFromResource(applyCouponTxt, R.color.color_red_f7422f);
            usePointTxtColor = isFromBuy123Unboxed ? getColorFromResource(usePointTxt, R.color.color_orange_f6b) : getColorFromResource(usePointTxt, R.color.color_red_f7422f);
        }
        // Any of the four low bits leads here, a theme change alone included, because the checkout
        // background depends on both the theme and isCheckoutable.
        if ((dirtyFlags & 0xfL) != 0) {
            // read viewmodel.cartInfo
            if (viewmodel != null) {
                    viewmodelCartInfo = viewmodel.getCartInfo();
            }
            // Re-registering at slot 0 makes this binding observe the LiveData it has just read,
            // so later value changes arrive through onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, viewmodelCartInfo);

            // read viewmodel.cartInfo.getValue()
            if (viewmodelCartInfo != null) {
                    viewmodelCartInfoGetValue = viewmodelCartInfo.getValue();
            }

            // The cart null check runs only for cart-related bits (0xd). When a cart exists it
            // records 0x4400, and those bits gate the reads of the affiliate notice (0x4000) and
            // the shipment (0x400) below.
            if((dirtyFlags & 0xdL) != 0) {
                    cartInfoValueIsNull = viewmodelCartInfoGetValue == null;
                if((dirtyFlags & 0xdL) != 0) {
                    if(cartInfoValueIsNull) {
                            dirtyFlags |= 0x8800L;
                    }
                    else {
                            dirtyFlags |= 0x4400L;
                    }
                }
            }

            // read viewmodel.cartInfo.getValue().isCheckoutable()
            if (viewmodelCartInfoGetValue != null) {
                    viewmodelCartInfoIsCheckoutable = viewmodelCartInfoGetValue.isCheckoutable();
            }
            // A null cart and a null isCheckoutable both unbox to false, which disables the
            // button. The bit 0x20000000 marks the checkoutable case for the background choice.
            isCheckoutable = ViewDataBinding.safeUnbox(viewmodelCartInfoIsCheckoutable);
            if((dirtyFlags & 0xfL) != 0) {
                if(isCheckoutable) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                // read viewmodel.cartInfo.getValue().getAffiliate_notice()
                if (viewmodelCartInfoGetValue != null) {
                        viewmodelCartInfoAffiliate_notice = viewmodelCartInfoGetValue.getAffiliate_notice();
                }
                affiliateNoticeIsNull = viewmodelCartInfoAffiliate_notice == null;
        }
        // Runs only when the cart is checkoutable; the enabled background is then picked by theme,
        // with the _pcone drawable when isFromBuy123 is false or null.
        if ((dirtyFlags & 0x20000000L) != 0) {
                // read isFromBuy123
                isFromBuy123Unboxed = ViewDataBinding.safeUnbox(isFromBuy123);
            if((dirtyFlags & 0xaL) != 0) {
                if(isFromBuy123Unboxed) {
                        dirtyFlags |= 0x88082080L;
                }
                else {
                        dirtyFlags |= 0x44041040L;
                }
            }
            if((dirtyFlags & 0x20000000L) != 0) {
                if(isFromBuy123Unboxed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            goCheckoutBackground = AppCompatResources.getDrawable(goCheckoutTxt.getContext(), isFromBuy123Unboxed ? R.drawable.bg_viewcartgocheckout_gocheckouttxt : R.drawable.bg_viewcartgocheckout_gocheckouttxt_pcone);
        }
        if ((dirtyFlags & 0x400L) != 0) {
                // read viewmodel.cartInfo.getValue().getShipment()
                if (viewmodelCartInfoGetValue != null) {
                        viewmodelCartInfoShipment = viewmodelCartInfoGetValue.getShipment();
                }
                shipmentIsNull = viewmodelCartInfoShipment == null;
        }
        // The 0x1000000 bit (shipment present) and the 0x10 bit (affiliate notice present)
        // recorded here decide whether the deeper getNotice and isEmpty reads below can be made
        // without a null dereference.
        if ((dirtyFlags & 0xdL) != 0) {
            // a missing cart info counts as missing shipment and affiliate notice
            if(cartInfoValueIsNull) {
                    shipmentIsNull = true;
            }
            if(cartInfoValueIsNull) {
                    affiliateNoticeIsNull = true;
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(shipmentIsNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(affiliateNoticeIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            // Without cart-related bits these flags stay false, and the notice views are not
            // touched in this pass.
            shipmentIsNull = false;
            affiliateNoticeIsNull = false;
        }
        // A checkoutable cart keeps the themed drawable chosen above; otherwise it is replaced by
        // the disabled drawable, whatever the theme.
        if ((dirtyFlags & 0xfL) != 0) {
                // not checkoutable: use the disabled background
                if (!isCheckoutable) {
                        goCheckoutBackground = AppCompatResources.getDrawable(goCheckoutTxt.getContext(), R.drawable.bg_viewcartgocheckout_gocheckouttxt_disable);
                }
        }
        else {
                goCheckoutBackground = null;
        }
        // Runs only when the affiliate notice is non-null, so isEmpty is never called on null.
        if ((dirtyFlags & 0x10L) != 0) {
                // read viewmodel.cartInfo.getValue().getAffiliate_notice().isEmpty()
                if (viewmodelCartInfoGetValue != null) {
                        viewmodelCartInfoAffiliate_notice = viewmodelCartInfoGetValue.getAffiliate_notice();
                }
                if (viewmodelCartInfoAffiliate_notice != null) {
                        affiliateNoticeIsEmpty = viewmodelCartInfoAffiliate_notice.isEmpty();
                }
        }
        // Runs only with a non-null shipment; its notice may still be null and is tested just
        // after.
        if ((dirtyFlags & 0x1000000L) != 0) {
                // read viewmodel.cartInfo.getValue().getShipment().getNotice()
                if (viewmodelCartInfoGetValue != null) {
                        viewmodelCartInfoShipment = viewmodelCartInfoGetValue.getShipment();
                }
                if (viewmodelCartInfoShipment != null) {
                        viewmodelCartInfoShipmentNotice = viewmodelCartInfoShipment.getNotice();
                }
                shipmentNoticeIsNull = viewmodelCartInfoShipmentNotice == null;
        }
        // Null is folded into empty: a null affiliate notice counts as empty, and a missing
        // shipment counts as a missing notice. Example: an affiliate notice of "x" is non-null and
        // not empty, so its visibility is 0 (View.VISIBLE).
        if ((dirtyFlags & 0xdL) != 0) {
            if(affiliateNoticeIsNull) {
                    affiliateNoticeIsEmpty = true;
            }
            if(shipmentIsNull) {
                    shipmentNoticeIsNull = true;
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(affiliateNoticeIsEmpty) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(shipmentNoticeIsNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

            // hide the affiliate notice when it is missing or empty
            affiliateNoticeVisibility = affiliateNoticeIsEmpty ? 8 : 0;
        }
        else {
            shipmentNoticeIsNull = false;
        }
        // Runs only when the shipment notice is non-null. Example: a notice of "" gives isEmpty
        // true, so shipmentNoticeVisibility becomes 8 (View.GONE); a null notice reaches the same
        // 8 through the null check in the next block.
        if ((dirtyFlags & 0x10000L) != 0) {
                // read viewmodel.cartInfo.getValue().getShipment().getNotice().isEmpty()
                if (viewmodelCartInfoGetValue != null) {
                        viewmodelCartInfoShipment = viewmodelCartInfoGetValue.getShipment();
                }
                if (viewmodelCartInfoShipment != null) {
                        viewmodelCartInfoShipmentNotice = viewmodelCartInfoShipment.getNotice();
                }
                if (viewmodelCartInfoShipmentNotice != null) {
                        shipmentNoticeIsEmpty = viewmodelCartInfoShipmentNotice.isEmpty();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if(shipmentNoticeIsNull) {
                    shipmentNoticeIsEmpty = true;
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(shipmentNoticeIsEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

            // hide the shipment notice when it is missing or empty
            shipmentNoticeVisibility = shipmentNoticeIsEmpty ? 8 : 0;
        }

        // Visibility and enabled state are written only for cart-related changes; after a
        // theme-only change they stay as the previous pass left them.
        if ((dirtyFlags & 0xdL) != 0) {
            this.affiliateNotice.setVisibility(affiliateNoticeVisibility);
            this.goCheckoutTxt.setEnabled(isCheckoutable);
            this.shipmentNotice.setVisibility(shipmentNoticeVisibility);
        }
        // Theme-only values are written here. BindAdapterKt.setThemeTextColor receives the unboxed
        // flag, so a null theme acts as false there too.
        if ((dirtyFlags & 0xaL) != 0) {
            this.applyCouponTxt.setTextColor(applyCouponTxtColor);
            BindAdapterKt.setThemeTextColor(this.inputPointText, isFromBuy123Unboxed);
            this.priceShipmentNoticeTxt.setTextColor(priceShipmentNoticeTxtColor);
            this.sumMoneyTxt.setTextColor(sumMoneyTxtColor);
            ImageViewBindingAdapter.setImageDrawable(this.useCounponIconImg, useCouponIconDrawable);
            this.usePointTxt.setTextColor(usePointTxtColor);
        }
        // Written on any change: the themed enabled drawable when checkoutable, the disabled
        // drawable otherwise.
        if ((dirtyFlags & 0xfL) != 0) {
            ViewBindingAdapter.setBackground(this.goCheckoutTxt, goCheckoutBackground);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
