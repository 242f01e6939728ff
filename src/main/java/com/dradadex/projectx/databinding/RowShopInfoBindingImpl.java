/*
 * Concrete binding for row_shop_info that turns one boolean,
 * ProjectXInitializedManager.isFromBuy123(), into the text color of four count labels and the
 * default store icon. The constructor maps the inflated views into a 27-slot array, hands them to
 * the parent's fields, clears the tags of the root and the five bound views, and marks everything
 * dirty. The setter and invalidateAll record bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings later takes and zeroes those bits, reads the manager once, and
 * applies the colors and drawable only when bit 0x1 or 0x2 is set.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class RowShopInfoBindingImpl extends RowShopInfoBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has only an id to its slot in the bindings array. Slots 0 to 5 are
        // absent because they hold the root and the five views that executeBindings writes, and
        // those views are not found through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_shop_store_main_title, 6);
        sViewsWithIds.put(R.id.row_shop_store_direct_to_store, 7);
        sViewsWithIds.put(R.id.storeInfoContentLayout, 8);
        sViewsWithIds.put(R.id.product_amount_section, 9);
        sViewsWithIds.put(R.id.row_shop_store_commodity_title, 10);
        sViewsWithIds.put(R.id.view9, 11);
        sViewsWithIds.put(R.id.product_amount_review, 12);
        sViewsWithIds.put(R.id.row_shop_store_review, 13);
        sViewsWithIds.put(R.id.view10, 14);
        sViewsWithIds.put(R.id.product_amount_delivery_rate, 15);
        sViewsWithIds.put(R.id.row_shop_store_delivery_rate_title, 16);
        sViewsWithIds.put(R.id.view11, 17);
        sViewsWithIds.put(R.id.product_amount_reply_rate, 18);
        sViewsWithIds.put(R.id.row_shop_store_reply_rate_title, 19);
        sViewsWithIds.put(R.id.groupStoreInfo, 20);
        sViewsWithIds.put(R.id.row_shop_store_banner, 21);
        sViewsWithIds.put(R.id.merchantCouponListRv, 22);
        sViewsWithIds.put(R.id.merchantCouponDescTv, 23);
        sViewsWithIds.put(R.id.storeInfoModuleInnerDivider, 24);
        sViewsWithIds.put(R.id.merchantRecommendProduct, 25);
        sViewsWithIds.put(R.id.view29, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowShopInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count, one more than the highest index, 26, used in the table;
        // mapBindings walks the root's tree and fills the array before the private constructor
        // reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private RowShopInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can return
        // false. Each cast index must match the slot that was assigned; for example,
        // merchantRecommendProduct reads slot 25, which the table gives to
        // R.id.merchantRecommendProduct.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (androidx.compose.ui.platform.ComposeView) bindings[22]
            , (com.dradadex.projectx.item.RowRecyRecommendProduct) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.youth.banner.Banner) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[11]
            );
        // The root is kept only in this subclass, because the parent class declares no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapping has used them, the tags carried by the root and the five bound views are no
        // longer needed, so they are reset to null.
        this.mboundView0.setTag(null);
        this.rowShopStoreCommodityAmount.setTag(null);
        this.rowShopStoreDeliveryRateNum.setTag(null);
        this.rowShopStoreImage.setTag(null);
        this.rowShopStoreReplyRateNum.setTag(null);
        this.rowShopStoreReviewAmount.setTag(null);
        // Associates this binding with the root view, so a later bind or lookup on the same view
        // can return it instead of building a new one.
        setRootTag(root);
        // Forces the first executeBindings to apply colors and the icon even if
        // setProjectXInitializedManager is never called; with a null manager that pass gives the
        // red colors and the pcone icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x2 rather than ORing into them. Any pending 0x1 bit is dropped,
        // and the same update block still runs because the 0x3 test covers 0x2.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, set by invalidateAll or the setter and not yet consumed by
        // executeBindings, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point for code that knows only the BR id. Any other id is ignored and reported
     * as false, and a value of the wrong type for the right id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        // The field is written before the flag, so the rebind reads the new value. No equality
        // check is made, so setting the same manager again still schedules a full rebind.
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets property-change listeners on this binding see that the variable changed, separately
        // from the view update that the rebind request schedules.
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock, so a set that arrives during this update
     * leaves new bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works from a single reference even if the setter
        // runs meanwhile.
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        // Starts at 0, so a null manager behaves exactly like isFromBuy123() returning false.
        int androidxDatabindingViewDataBindingSafeUnboxProjectXInitializedManagerIsFromBuy123INT0 = 0;
        android.graphics.drawable.Drawable projectXInitializedManagerIsFromBuy123RowShopStoreImageAndroidDrawableIcCartDefaultStoreIconBuy123RowShopStoreImageAndroidDrawableIcCa = null;
        int projectXInitializedManagerIsFromBuy123RowShopStoreReplyRateNumAndroidColorColorOrangeF6BRowShopStoreReplyRateNumAndroidColorColorRedCcf96859 = 0;
        int projectXInitializedManagerIsFromBuy123RowShopStoreReviewAmountAndroidColorColorOrangeF6BRowShopStoreReviewAmountAndroidColorColorRedCcf96859 = 0;
        int projectXInitializedManagerIsFromBuy123RowShopStoreDeliveryRateNumAndroidColorColorOrangeF6BRowShopStoreDeliveryRateNumAndroidColorColorRedCcf96859 = 0;
        int projectXInitializedManagerIsFromBuy123RowShopStoreCommodityAmountAndroidColorColorOrangeF6BRowShopStoreCommodityAmountAndroidColorColorRedCcf96859 = 0;

        // 0x3 combines the setter bit 0x1 and the invalidate-all bit 0x2; either bit recomputes
        // all five values, since they all depend on the same boolean.
        if ((dirtyFlags & 0x3L) != 0) {
                if (projectXInitializedManager != null) {
                    // read ProjectXInitializedManager.isFromBuy123
                    androidxDatabindingViewDataBindingSafeUnboxProjectXInitializedManagerIsFromBuy123INT0 = projectXInitializedManager.isFromBuy123() ? 1 : 0;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxProjectXInitializedManagerIsFromBuy123INT0 != 0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read ProjectXInitializedManager.isFromBuy123 ? @color/color_orange_f6b : @color/color_red_ccf96859
                projectXInitializedManagerIsFromBuy123RowShopStoreReplyRateNumAndroidColorColorOrangeF6BRowShopStoreReplyRateNumAndroidColorColorRedCcf96859 = androidxDatabindingViewDataBindingSafeUnboxProjectXInitializedManagerIsFromBuy123INT0 != 0 ? getColorFromResource(rowShopStoreReplyRateNum, R.color.color_orange_f6b) : getColorFromResource(rowShopStoreReplyRateNum, R.color.color_red_ccf96859);
                // read ProjectXInitializedManager.isFromBuy123 ? @color/color_orange_f6b : @color/color_red_ccf96859
                projectXInitializedManagerIsFromBuy123RowShopStoreReviewAmountAndroidColorColorOrangeF6BRowShopStoreReviewAmountAndroidColorColorRedCcf96859 = androidxDatabindingViewDataBindingSafeUnboxProjectXInitializedManagerIsFromBuy123INT0 != 0 ? getColorFromResource(rowShopStoreReviewAmount, R.color.color_orange_f6b) : getColorFromResource(rowShopStoreReviewAmount, R.color.color_red_ccf96859);
                // read ProjectXInitializedManager.isFromBuy123 ? @color/color_orange_f6b : @color/color_red_ccf96859
                projectXInitializedManagerIsFromBuy123RowShopStoreDeliveryRateNumAndroidColorColorOrangeF6BRowShopStoreDeliveryRateNumAndroidColorColorRedCcf96859 = androidxDatabindingViewDataBindingSafeUnboxProjectXInitializedManagerIsFromBuy123INT0 != 0 ? getColorFromResource(rowShopStoreDeliveryRateNum, R.color.color_orange_f6b) : getColorFromResource(rowShopStoreDeliveryRateNum, R.color.color_red_ccf96859);
                // read ProjectXInitializedManager.isFromBuy123 ? @color/color_orange_f6b : @color/color_red_ccf96859
                projectXInitializedManagerIsFromBuy123RowShopStoreCommodityAmountAndroidColorColorOrangeF6BRowShopStoreCommodityAmountAndroidColorColorRedCcf96859 = androidxDatabindingViewDataBindingSafeUnboxProjectXInitializedManagerIsFromBuy123INT0 != 0 ? getColorFromResource(rowShopStoreCommodityAmount, R.color.color_orange_f6b) : getColorFromResource(rowShopStoreCommodityAmount, R.color.color_red_ccf96859);

                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(rowShopStoreImage.getContext(), ProjectXInitializedManager.isFromBuy123 ? @drawable/ic_cart_default_store_icon_buy123 : @drawable/ic_cart_default_store_icon_pcone)
                projectXInitializedManagerIsFromBuy123RowShopStoreImageAndroidDrawableIcCartDefaultStoreIconBuy123RowShopStoreImageAndroidDrawableIcCa = androidx.appcompat.content.res.AppCompatResources.getDrawable(rowShopStoreImage.getContext(), androidxDatabindingViewDataBindingSafeUnboxProjectXInitializedManagerIsFromBuy123INT0 != 0 ? R.drawable.ic_cart_default_store_icon_buy123 : R.drawable.ic_cart_default_store_icon_pcone);
        }
        // Worked case: a manager whose isFromBuy123() is true gives flag 1, so all four labels get
        // color_orange_f6b and the image gets ic_cart_default_store_icon_buy123; false or a null
        // manager gives color_red_ccf96859 and ic_cart_default_store_icon_pcone.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rowShopStoreCommodityAmount.setTextColor(projectXInitializedManagerIsFromBuy123RowShopStoreCommodityAmountAndroidColorColorOrangeF6BRowShopStoreCommodityAmountAndroidColorColorRedCcf96859);
            this.rowShopStoreDeliveryRateNum.setTextColor(projectXInitializedManagerIsFromBuy123RowShopStoreDeliveryRateNumAndroidColorColorOrangeF6BRowShopStoreDeliveryRateNumAndroidColorColorRedCcf96859);
            // Goes through the library's ImageView binding adapter, with the drawable already
            // resolved by AppCompatResources against the image view's own context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rowShopStoreImage, projectXInitializedManagerIsFromBuy123RowShopStoreImageAndroidDrawableIcCartDefaultStoreIconBuy123RowShopStoreImageAndroidDrawableIcCa);
            this.rowShopStoreReplyRateNum.setTextColor(projectXInitializedManagerIsFromBuy123RowShopStoreReplyRateNumAndroidColorColorOrangeF6BRowShopStoreReplyRateNumAndroidColorColorRedCcf96859);
            this.rowShopStoreReviewAmount.setTextColor(projectXInitializedManagerIsFromBuy123RowShopStoreReviewAmountAndroidColorColorOrangeF6BRowShopStoreReviewAmountAndroidColorColorRedCcf96859);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
