/*
 * Turns the isFromBuy123 flag and the view model's cartInfo LiveData into view state: text
 * colours, the coupon icon, the checkout button's background and enabled state, and the shipment
 * notice's visibility. The setters, invalidateAll and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * recomputes just the outputs they affect. Bit 0x1 means the cartInfo value changed, 0x2 the flag,
 * 0x4 the view model and 0x8 everything; higher bits record which branch each condition took. A
 * null flag, view model, cart, shipment or notice gives false or hidden rather than throwing.
 */
package com.dradadex.projectx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.cart.CartFragmentViewModel;
import com.dradadex.projectx.model.ShopCartInfo;
import com.dradadex.projectx.model.ShopCartInfo_Shipment;
import com.dradadex.projectx.utils.BindAdapterKt;

public class ViewShopcartGocheckoutBindingImpl extends ViewShopcartGocheckoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that has an id but no expression to its slot in the bindings array. Slots 0
     * to 8 are the root and the views with expressions, found by their tags, and slots 9 to 23
     * come from this map, which is why mapBindings is asked for 24 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.borderLine, 9);
        sViewsWithIds.put(R.id.useCouponOrPointLayout, 10);
        sViewsWithIds.put(R.id.useCouponOrPointTxt, 11);
        sViewsWithIds.put(R.id.useCouponOrPointFoldOrUnfoldIconImg, 12);
        sViewsWithIds.put(R.id.useCouponLayout, 13);
        sViewsWithIds.put(R.id.textView, 14);
        sViewsWithIds.put(R.id.goUseCoupoonImg, 15);
        sViewsWithIds.put(R.id.usePointLayout, 16);
        sViewsWithIds.put(R.id.moneyIconImg, 17);
        sViewsWithIds.put(R.id.inputPointLayout, 18);
        sViewsWithIds.put(R.id.inputPointEditText, 19);
        sViewsWithIds.put(R.id.moneyLayout, 20);
        sViewsWithIds.put(R.id.detailListLayout, 21);
        sViewsWithIds.put(R.id.detailListTxt, 22);
        sViewsWithIds.put(R.id.detailListIconImg, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewShopcartGocheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the base constructor's parameter order. The indexes
     * here, the tags in the layout and sViewsWithIds must stay in step.
     */
    private ViewShopcartGocheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observed slot, 0, used for viewmodel.cartInfo.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.EditText) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then puts this
        // binding on the root so bind() can return it for the same view.
        this.applyCouponTxt.setTag(null);
        this.goCheckoutTxt.setTag(null);
        this.inputPointText.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is kept here because the base class has no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceShipmentNoticeTxt.setTag(null);
        this.shipmentNotice.setTag(null);
        this.sumMoneyTxt.setTag(null);
        this.useCounponIconImg.setTag(null);
        this.usePointTxt.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass computes every output even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x8 alone passes every mask executeBindings
                // tests (0xa, 0xf and 0xd).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes the generic variable API to the typed setters. An unknown id returns false and
        // changes nothing, and a value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.cart.CartFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromBuy123(@Nullable java.lang.Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            // 0x2 passes the 0xa and 0xf masks but not 0xd. The next pass redoes colours, the icon
            // and the checkout background, but not the enabled state or the notice, which depend
            // only on the cart.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.dradadex.projectx.cart.CartFragmentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 passes every cart mask. The next pass calls getCartInfo() again and moves the
            // LiveData registration to the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one that updateLiveDataRegistration(0, ...) fills in
                // executeBindings, so the object is the cartInfo LiveData.
                return onChangeViewmodelCartInfo((androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.ShopCartInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCartInfo(androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.ShopCartInfo> ViewmodelCartInfo, int fieldId) {
        // LiveData changes arrive with BR._all. Any other field id is ignored, and returning false
        // asks for no rebind.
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
        // Takes and clears the bits under the lock. A change that lands while binding runs then
        // sets new bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        CartFragmentViewModel viewmodel = mViewmodel;
        java.lang.String shipmentNoticeText = null;
        boolean isCheckoutable = false;
        boolean safeUnboxIsFromBuy123;
        Drawable useCounponIconImgDrawable;
        int sumMoneyTxtColor;
        int priceShipmentNoticeTxtColor;
        int applyCouponTxtColor;
        int usePointTxtColor;

        // 0xa means the flag (0x2) or invalidateAll (0x8). Other changes skip this theme work, and
        // the placeholder zeros from the else branch are never written, because the views are
        // updated under the same mask.
        if ((dirtyFlags & 0xaL) != 0) {
            // read safeUnbox(isFromBuy123)
            safeUnboxIsFromBuy123 = ViewDataBinding.safeUnbox(isFromBuy123);
            if ((dirtyFlags & 0xaL) != 0) {
                if (safeUnboxIsFromBuy123) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x800L | 0x8000L | 0x200000L | 0x2000000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x400L | 0x4000L | 0x100000L | 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (safeUnboxIsFromBuy123) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read isFromBuy123 ? ic_usecoupon : ic_usecoupon_pcone
            useCounponIconImgDrawable = AppCompatResources.getDrawable(this.useCounponIconImg.getContext(),
                    safeUnboxIsFromBuy123 ? R.drawable.ic_usecoupon : R.drawable.ic_usecoupon_pcone);
            // read isFromBuy123 ? color_orange_f6b : color_red_f7422f
            sumMoneyTxtColor = getColorFromResource(this.sumMoneyTxt,
                    safeUnboxIsFromBuy123 ? R.color.color_orange_f6b : R.color.color_red_f7422f);
            // All four text colours follow one choice: color_orange_f6b when the flag is true,
            // color_red_f7422f otherwise.
            priceShipmentNoticeTxtColor = getColorFromResource(this.priceShipmentNoticeTxt,
                    safeUnboxIsFromBuy123 ? R.color.color_orange_f6b : R.color.color_red_f7422f);
            applyCouponTxtColor = safeUnboxIsFromBuy123 ? getColorFromResource(this.applyCouponTxt, R.color.color_orange_f6b)
                    : getColorFromResource(this.applyCouponTxt, R.color.color_red_f7422f);
            usePointTxtColor = getColorFromResource(this.usePointTxt,
                    safeUnboxIsFromBuy123 ? R.color.color_orange_f6b : R.color.color_red_f7422f);
        }
        else {
            useCounponIconImgDrawable = null;
            safeUnboxIsFromBuy123 = false;
            sumMoneyTxtColor = 0;
            applyCouponTxtColor = 0;
            usePointTxtColor = 0;
            priceShipmentNoticeTxtColor = 0;
        }

        ShopCartInfo viewmodelCartInfoGetValue;
        boolean viewmodelCartInfoGetValueIsNull;
        // 0xf means any source changed, the theme flag included. The cart is read again because
        // the checkout background below depends on both sources.
        if ((dirtyFlags & 0xfL) != 0) {
            MutableLiveData<ShopCartInfo> viewmodelCartInfo;
            if (viewmodel != null) {
                // read viewmodel.cartInfo
                viewmodelCartInfo = viewmodel.getCartInfo();
            }
            else {
                viewmodelCartInfo = null;
            }
            // Observes the current cartInfo LiveData in slot 0 so later value changes come back
            // through onFieldChange. A null view model leaves nothing observed.
            updateLiveDataRegistration(0, viewmodelCartInfo);

            if (viewmodelCartInfo != null) {
                // read viewmodel.cartInfo.getValue()
                viewmodelCartInfoGetValue = viewmodelCartInfo.getValue();
            }
            else {
                viewmodelCartInfoGetValue = null;
            }
            // 0xd means the cart value (0x1), the view model (0x4) or everything (0x8); only these
            // can change cart-derived outputs. Example: a null view model gives a null LiveData, a
            // null value and therefore isNull true.
            if ((dirtyFlags & 0xdL) != 0) {
                viewmodelCartInfoGetValueIsNull = viewmodelCartInfoGetValue == null;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewmodelCartInfoGetValueIsNull) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            else {
                viewmodelCartInfoGetValueIsNull = false;
            }
            // read safeUnbox(viewmodel.cartInfo.getValue().isCheckoutable())
            isCheckoutable = ViewDataBinding.safeUnbox(viewmodelCartInfoGetValue != null ? viewmodelCartInfoGetValue.isCheckoutable() : null);
            // 0x800000 marks a checkoutable cart; only then is the themed background looked up
            // below. A null cart unboxes to false and takes the 0x400000 branch.
            if ((dirtyFlags & 0xfL) != 0) {
                if (isCheckoutable) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        else {
            viewmodelCartInfoGetValue = null;
            viewmodelCartInfoGetValueIsNull = false;
        }

        Drawable goCheckoutTxtDrawable;
        // Reads the flag again because the first block may have been skipped, leaving
        // safeUnboxIsFromBuy123 false. Example: with a cartInfo-only change (0x1), the flag true
        // and a checkoutable cart, this still picks bg_viewcartgocheckout_gocheckouttxt.
        if ((dirtyFlags & 0x800000L) != 0) {
            safeUnboxIsFromBuy123 = ViewDataBinding.safeUnbox(isFromBuy123);
            if ((dirtyFlags & 0xaL) != 0) {
                if (safeUnboxIsFromBuy123) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x800L | 0x8000L | 0x200000L | 0x2000000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x400L | 0x4000L | 0x100000L | 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                dirtyFlags |= safeUnboxIsFromBuy123 ? 0x80L : 0x40L;
            }
            // read isFromBuy123 ? bg_viewcartgocheckout_gocheckouttxt : bg_viewcartgocheckout_gocheckouttxt_pcone
            goCheckoutTxtDrawable = AppCompatResources.getDrawable(this.goCheckoutTxt.getContext(),
                    safeUnboxIsFromBuy123 ? R.drawable.bg_viewcartgocheckout_gocheckouttxt
                    : R.drawable.bg_viewcartgocheckout_gocheckouttxt_pcone);
        }
        else {
            goCheckoutTxtDrawable = null;
        }

        ShopCartInfo_Shipment viewmodelCartInfoGetValueShipment;
        boolean shipmentIsNull;
        // 0x100 was set only for a non-null cart value, so getShipment runs only on a real cart.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewmodelCartInfoGetValue != null) {
                // read viewmodel.cartInfo.getValue().shipment
                viewmodelCartInfoGetValueShipment = viewmodelCartInfoGetValue.getShipment();
            }
            else {
                viewmodelCartInfoGetValueShipment = null;
            }
            shipmentIsNull = viewmodelCartInfoGetValueShipment == null;
        }
        else {
            viewmodelCartInfoGetValueShipment = null;
            shipmentIsNull = false;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A missing cart counts as a missing shipment, so the notice chain below ends hidden.
            if (viewmodelCartInfoGetValueIsNull) {
                shipmentIsNull = true;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (shipmentIsNull) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        else {
            shipmentIsNull = false;
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // Replaces the themed background whenever the cart is not checkoutable, including a
            // null view model or cart, where safeUnbox gave false.
            if (!isCheckoutable) {
                goCheckoutTxtDrawable = AppCompatResources.getDrawable(this.goCheckoutTxt.getContext(),
                        R.drawable.bg_viewcartgocheckout_gocheckouttxt_disable);
            }
        }
        else {
            goCheckoutTxtDrawable = null;
        }

        boolean shipmentNoticeIsNull;
        // 0x40000 is set only for a non-null shipment. The notice is read from it, and
        // shipmentNoticeText stays null otherwise.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewmodelCartInfoGetValue != null) {
                viewmodelCartInfoGetValueShipment = viewmodelCartInfoGetValue.getShipment();
            }
            if (viewmodelCartInfoGetValueShipment != null) {
                // read viewmodel.cartInfo.getValue().shipment.notice
                shipmentNoticeText = viewmodelCartInfoGetValueShipment.getNotice();
            }
            shipmentNoticeIsNull = shipmentNoticeText == null;
        }
        else {
            shipmentNoticeIsNull = false;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (shipmentIsNull) {
                shipmentNoticeIsNull = true;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= shipmentNoticeIsNull ? 0x2000L : 0x1000L;
            }
        }
        else {
            shipmentNoticeIsNull = false;
        }

        boolean shipmentNoticeIsEmpty;
        // 0x1000 means the notice string is non-null, so isEmpty cannot fail here. Example: an
        // empty notice gives true, and the view is hidden below.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewmodelCartInfoGetValue != null) {
                viewmodelCartInfoGetValueShipment = viewmodelCartInfoGetValue.getShipment();
            }
            if (viewmodelCartInfoGetValueShipment != null) {
                shipmentNoticeText = viewmodelCartInfoGetValueShipment.getNotice();
            }
            if (shipmentNoticeText != null) {
                shipmentNoticeIsEmpty = shipmentNoticeText.isEmpty();
            }
            else {
                shipmentNoticeIsEmpty = false;
            }
        }
        else {
            shipmentNoticeIsEmpty = false;
        }

        int shipmentNoticeVisibility;
        if ((dirtyFlags & 0xdL) != 0) {
            // a missing cart, shipment or notice counts as empty
            if (shipmentNoticeIsNull) {
                shipmentNoticeIsEmpty = true;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= shipmentNoticeIsEmpty ? 0x20000L : 0x10000L;
            }
            // Example: a notice with text gives VISIBLE. An empty string, or a null cart, shipment
            // or notice, gives GONE, which also frees its space in the layout.
            shipmentNoticeVisibility = shipmentNoticeIsEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            shipmentNoticeVisibility = 0;
        }

        // Theme outputs are written only when the flag or invalidateAll is dirty, so cart updates
        // never recolour these texts.
        if ((dirtyFlags & 0xaL) != 0) {
            this.applyCouponTxt.setTextColor(applyCouponTxtColor);
            BindAdapterKt.setThemeTextColor(this.inputPointText, safeUnboxIsFromBuy123);
            this.priceShipmentNoticeTxt.setTextColor(priceShipmentNoticeTxtColor);
            this.sumMoneyTxt.setTextColor(sumMoneyTxtColor);
            ImageViewBindingAdapter.setImageDrawable(this.useCounponIconImg, useCounponIconImgDrawable);
            this.usePointTxt.setTextColor(usePointTxtColor);
        }
        // The background is reapplied on any change because it mixes the flag and the cart.
        if ((dirtyFlags & 0xfL) != 0) {
            ViewBindingAdapter.setBackground(this.goCheckoutTxt, goCheckoutTxtDrawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The enabled state follows isCheckoutable directly, so a null cart leaves the
            // checkout button disabled.
            this.goCheckoutTxt.setEnabled(isCheckoutable);
            this.shipmentNotice.setVisibility(shipmentNoticeVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
