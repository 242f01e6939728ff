/*
 * Builds the coupon list's footer row for one tab. Guests see a login prompt. Logged-in users see
 * a see-more button, empty-state text and a discounted-products link. Visibility depends only on
 * the login flag, the coupon count compared with a fixed threshold of three, and whether see-more
 * was already pressed. Taps report back to the listener with the tab index.
 */
package com.fensavel.pinecone.page.coupons

import android.view.View
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.ItemCouponsFooterBinding
import com.fensavel.pinecone.listener.KTLoginClickListener
import com.xwray.groupie.viewbinding.BindableItem

class KTCouponListFooter(private val tabIndex :Int,
                         private val isLogin :Boolean,
                         private val isShowMoreButtonClicked :Boolean? = null,
                         private val couponCount :Int,
                         private var listener: KTLoginClickListener?
) : BindableItem<ItemCouponsFooterBinding>() {


    override fun bind(binding: ItemCouponsFooterBinding, position: Int) {
        XLog.d("KTCouponListFooter", "bind, tabIndex=$tabIndex, couponCount=$couponCount, isShowMoreButtonClicked=$isShowMoreButtonClicked")

        if (isLogin) { // Logged in
            binding.noLoginText.visibility = View.GONE
            binding.desc.visibility = View.VISIBLE
        } else {
            binding.noLoginText.visibility = View.VISIBLE
            binding.desc.visibility = View.GONE
        }

        // The button hides only for logged-in users who have at most three coupons or who already
        // pressed see-more. For example, 5 coupons with see-more not yet pressed shows it, and
        // guests always see it as the login button.
        binding.loginGetCouponLayout.loginGetCouponButton.visibility =
            if(isLogin && (default_visible_count >= couponCount || isShowMoreButtonClicked == true)){
                View.GONE
            }else{
                View.VISIBLE
            }
        binding.emptyText.visibility = if(isLogin && !hasCoupon)View.VISIBLE else View.GONE
        binding.showDiscountProducts.root.visibility = binding.emptyText.visibility
        // The thumbnail depends only on the coupon count, so a guest with no coupons sees it too,
        // while the empty text and the discount link also need login.
        binding.imgvThumbnail.visibility = if(!hasCoupon)View.VISIBLE else View.GONE


        binding.loginGetCouponLayout.buttonTextView.text =
            binding.loginGetCouponLayout.buttonTextView.context.getString(if(isLogin)R.string.action_see_more_abbr else R.string.label_login_get_coupon)
        binding.loginGetCouponLayout.root.setOnClickListener {
            if (isLogin) { // Logged in
                // A null flag counts as not pressed, so the first tap requests more; once the flag
                // is true, taps do nothing.
                if(isShowMoreButtonClicked != true){
                    listener?.onIsShowMoreClicked(tabIndex)
                }
            } else {
                listener?.onLoginClick(tabIndex)
            }
        }

        binding.showDiscountProducts.root.setOnClickListener {
            listener?.onShowDiscountProductsClick()
        }

    }

    override fun initializeViewBinding(view: View): ItemCouponsFooterBinding {
        return ItemCouponsFooterBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_coupons_footer


    private val default_visible_count = 3
    private val hasCoupon: Boolean
        get() = couponCount > 0

}
