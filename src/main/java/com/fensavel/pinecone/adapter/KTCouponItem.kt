/*
 * Binds one coupon to a Groupie row and styles it by the coupon's status string. The status
 * decides the copy label's text and colour, whether the go-to-product label shows, and whether red
 * or grey backgrounds are used. Taps on the two labels hand the coupon to the interaction
 * listener.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.TextView

import com.fensavel.pinecone.R
import com.fensavel.pinecone.fragment.KTCouponListFragment.KTCouponInteractionListener
import com.fensavel.pinecone.model.Coupon
import com.fensavel.pinecone.util.ResUtil
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class KTCouponItem (
    private val context: Context,
    private val couponItem:Coupon,
    private val listener: KTCouponInteractionListener?
) : Item(){

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.title).text = couponItem.title
        // A null or blank description hides the field completely rather than leaving an empty
        // line.
        if (couponItem.description.isNullOrBlank()){
            viewHolder.itemView.findViewById<TextView>(R.id.description).visibility = View.GONE
        }else{
            viewHolder.itemView.findViewById<TextView>(R.id.description).text = couponItem.description
            viewHolder.itemView.findViewById<TextView>(R.id.description).visibility = View.VISIBLE
        }
        viewHolder.itemView.findViewById<TextView>(R.id.code).text = couponItem.code
        viewHolder.itemView.findViewById<TextView>(R.id.validDate).text = couponItem.validity_time
        viewHolder.itemView.findViewById<TextView>(R.id.discount).text = couponItem.discount
        // The go-to-product label shows only when the status is new and at least one of app_link
        // or web_link is non-blank. For example, an expired coupon that has a web_link keeps the
        // label hidden.
        if (couponItem.app_link.isNullOrBlank() && couponItem.web_link.isNullOrBlank()){
            viewHolder.itemView.findViewById<TextView>(R.id.label_goproduct).visibility = View.GONE
        }else{
            if (couponItem.status == "new"){
                viewHolder.itemView.findViewById<TextView>(R.id.label_goproduct).visibility = View.VISIBLE
            }else{
                viewHolder.itemView.findViewById<TextView>(R.id.label_goproduct).visibility = View.GONE
            }
        }
        // Red backgrounds are the default and are kept only for status new; every other status
        // switches both backgrounds to grey below.
        var couponCopyBg = R.drawable.bg_red_copy_code_border
        var couponDisBg = R.drawable.coupon_red
        if (couponItem.status == "new"){
            viewHolder.itemView.findViewById<TextView>(R.id.label_copy).text = context.getString(R.string.label_copy_coupon)
            viewHolder.itemView.findViewById<TextView>(R.id.label_copy).setTextColor(ResUtil.getColor(context,R.color.colorCode_F7422F))

        }else{
            // Any status other than new and expired, including null, is shown as already used.
            if (couponItem.status == "expired"){
                viewHolder.itemView.findViewById<TextView>(R.id.label_copy).text = context.getString(R.string.label_already_overdue)
                viewHolder.itemView.findViewById<TextView>(R.id.label_copy).setTextColor(ResUtil.getColor(context,android.R.color.white))
            }else{
                viewHolder.itemView.findViewById<TextView>(R.id.label_copy).text = context.getString(R.string.label_already_used)
                viewHolder.itemView.findViewById<TextView>(R.id.label_copy).setTextColor(ResUtil.getColor(context,android.R.color.white))
            }
            couponCopyBg = R.drawable.bg_grey_coupon_disable
            couponDisBg = R.drawable.coupon_gray
        }
        // Context.getDrawable exists only from API 21, so older devices load the drawable through
        // Resources.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHolder.itemView.findViewById<TextView>(R.id.label_copy).background = context.getDrawable(couponCopyBg)
        } else {
            viewHolder.itemView.findViewById<TextView>(R.id.label_copy).background = context.getResources().getDrawable(couponCopyBg)
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHolder.itemView.findViewById<TextView>(R.id.discount).background = context.getDrawable(couponDisBg)
        } else {
            viewHolder.itemView.findViewById<TextView>(R.id.discount).background = context.getResources().getDrawable(couponDisBg)
        }

        // Both click listeners are attached whatever the status, so tapping the copy label on a
        // used or expired coupon still calls onCopySerial. With a null listener, taps do nothing.
        viewHolder.itemView.findViewById<TextView>(R.id.label_copy).setOnClickListener {
            listener?.onCopySerial(couponItem)
        }

        viewHolder.itemView.findViewById<TextView>(R.id.label_goproduct).setOnClickListener {
            listener?.onGoProduct(couponItem)
        }

    }

    override fun getLayout(): Int {
        return R.layout.item_coupon_list
    }
}
