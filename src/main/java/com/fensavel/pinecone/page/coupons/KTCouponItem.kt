/*
 * Binds one coupon into a Groupie row and picks its texts, colours and backgrounds from the
 * coupon's status string. Only "new" coupons get the red copy button, and only they can show the
 * go-to-product label. "expired" and every other status share the grey look and differ only in the
 * copy label's text. Taps on either label pass the bind-time position, the coupon type and the
 * coupon to the listener.
 */
package com.fensavel.pinecone.page.coupons

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.ItemCouponListBinding
import com.fensavel.pinecone.listener.KTCouponInteractionListener
import com.fensavel.pinecone.retrofitmodel.CouponData
import com.fensavel.pinecone.util.ResUtil
import com.xwray.groupie.viewbinding.BindableItem

class KTCouponItem(private val context: Context,
                   private val couponType: KTCouponsActivity.CouponType,
                   private val couponItem: CouponData?,
                   private val listener :KTCouponInteractionListener?
) : BindableItem<ItemCouponListBinding>() {

    override fun bind(binding: ItemCouponListBinding, position: Int) {
        XLog.d("KTCouponListFragment" , "KTCouponItem, bind, position=$position")
        // With no coupon, nothing is set, not even the click listeners.
        if(couponItem == null){
            return
        }
        binding.title.text = couponItem.title

        val typeDescription = couponItem.description
        if (
            typeDescription != null
            && !typeDescription.isBlank()
        ) {
            binding.description.text = couponItem.description
            binding.description.visibility = View.VISIBLE
        } else {
            binding.description.visibility = View.GONE
        }

        binding.code.text = couponItem.code
        binding.validDate.text = couponItem.validityTime
        binding.discount.text = couponItem.discount

        // The label needs both a non-blank app or web link and status "new". So a "used" coupon
        // with an app link still hides it, and a "new" coupon with neither link hides it too.
        val appLink = couponItem.appLink
        if (
            appLink.isNullOrBlank()
            && couponItem.webLink.isNullOrBlank()
        ) {
            binding.labelGoproduct.visibility = View.GONE
        } else {
            if (couponItem.status == "new") {
                binding.labelGoproduct.text = couponItem.actionText
                binding.labelGoproduct.visibility = View.VISIBLE
            } else {
                binding.labelGoproduct.visibility = View.GONE
            }
        }

        var background: Int
        var discountBackground: Int
        if (couponItem.status == "new") {
            binding.labelCopy.text = context.getString(R.string.label_copy_coupon)
            binding.labelCopy.setTextColor(ResUtil.getColor(context, R.color.colorCode_F7422F))
            background = R.drawable.bg_red_copy_code_border
            discountBackground = R.drawable.coupon_red
        } else {
            // Any status other than "new" or "expired", including null, is shown as already used,
            // with the same white text as expired.
            if (couponItem.status == "expired") {
                binding.labelCopy.text = context.getString(R.string.label_already_overdue)
                binding.labelCopy.setTextColor(ResUtil.getColor(context, android.R.color.white))
            } else {
                binding.labelCopy.text = context.getString(R.string.label_already_used)
                binding.labelCopy.setTextColor(ResUtil.getColor(context,
                    android.R.color.white
                ))
            }

            background = R.drawable.bg_grey_coupon_disable
            discountBackground = R.drawable.coupon_gray
        }
        binding.labelCopy.background = ContextCompat.getDrawable(context, background)
        binding.discount.background = ContextCompat.getDrawable(context, discountBackground)

        // The lambdas capture position as it was at bind time, so the listener gets that value
        // rather than a lookup of the row's current place.
        binding.labelCopy.setOnClickListener {
            listener?.onCopySerialV2(position, couponType, couponItem)

        }
        binding.labelGoproduct.setOnClickListener {
            listener?.onGoProductV2(position, couponType, couponItem)
        }
    }

    override fun initializeViewBinding(view: View): ItemCouponListBinding {
        return ItemCouponListBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_coupon_list

}
