/*
 * Shows the footer row of the coupon list, choosing which parts are visible from the login state
 * and whether coupons exist. Taps on the login and discount-products controls are forwarded to the
 * optional listener.
 */
package com.fensavel.pinecone.adapter

import android.view.View

import com.fensavel.pinecone.R
import com.fensavel.pinecone.fragment.KTCouponListFragment.KTLoginClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_coupons_footer.view.*

class KTCouponListFooter(
    private val isLogin: Boolean,
    private val hasCoupon: Boolean,
    private var listener: KTLoginClickListener?
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.noLoginLayout.visibility = if (isLogin) View.GONE else View.VISIBLE
        viewHolder.itemView.desc.visibility = if (isLogin) View.VISIBLE else View.GONE
        // The empty text shows only for a logged-in user with no coupons, and the next line gives
        // the discount-products button the same visibility.
        viewHolder.itemView.emptyText.visibility = if (isLogin && !hasCoupon) View.VISIBLE else View.GONE
        viewHolder.itemView.show_discount_products.visibility = viewHolder.itemView.emptyText.visibility
        // The thumbnail depends on hasCoupon alone, so a logged-out user with no coupons also sees
        // it.
        viewHolder.itemView.imgv_thumbnail.visibility = if (!hasCoupon) View.VISIBLE else View.GONE
        // When the listener is null, both taps do nothing.
        viewHolder.itemView.login_get_coupon.setOnClickListener {
            listener?.onLoginClick()
        }
        viewHolder.itemView.show_discount_products.setOnClickListener {
            listener?.onShowDiscountProductsClick()
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_coupons_footer
    }
}
