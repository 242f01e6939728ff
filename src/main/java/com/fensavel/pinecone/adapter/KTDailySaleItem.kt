/*
 * Binds one product card in the daily-sale carousel: the sale status text and progress meter, the
 * thumbnail, the original and discounted prices, and a tap handler. The tap handler passes the
 * card's one-based position and a flash-sale link to the listener. The adult flag and group status
 * are held in fields whose setters call notifyChanged, so the card rebinds. The discounted price
 * is masked when the product's price is secret and its sale has not started. Prefix 1 replaces the
 * price with coupon text and hides the original price.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.KTDailySaleProductListener
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.DailySaleProductList
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.TimeUtil
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_limit_sale_product_list.view.*

class KTDailySaleItem(
    private val context: Context,
    groupStatus: String,
    isAdultEnable: Boolean,
    private val product : DailySaleProductList,
    private val listener: KTDailySaleProductListener
) : Item() {

    // mIsAdult is passed to the image loader together with product.is_adult.
    private var mIsAdult: Boolean = isAdultEnable
    private var mStatus: String = groupStatus
    fun setIsAdult(isAdultEnable: Boolean) {
        mIsAdult = isAdultEnable
        notifyChanged()
    }

    fun setGroupStatus(status:String) {
        mStatus = status
        notifyChanged()
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // A sold-out product has product.selling_status overwritten with the sold-out message
        // built from contract_quantity, so bind changes the model object itself. The meter and
        // lightning icon are hidden, and the status turns grey.
        if("soldout" == product.daily_sale_status) {
            product.selling_status = context.getString(R.string.description_already_sold_out, product.contract_quantity.toString())
            viewHolder.itemView.limitProgressBar.visibility = View.GONE
            viewHolder.itemView.limitProgressLayout.visibility = View.GONE
            viewHolder.itemView.icon_lighting.visibility = View.GONE
            viewHolder.itemView.saleStatus.setTextColor(ContextCompat.getColor(context,R.color.colorCode_8A8A8A))
            viewHolder.itemView.saleStatus.text = product.selling_status
            viewHolder.itemView.saleStatus.visibility = View.VISIBLE
        } else {
            // Limited products show the meter filled to daily_sale_meter_bar_value. The lightning
            // icon appears from 50 upward, so 50 shows it and 49 hides it.
            if (product.is_limited) {
                viewHolder.itemView.limitProgressBar.progress = product.daily_sale_meter_bar_value
                viewHolder.itemView.limitProgressBar.visibility = View.VISIBLE
                viewHolder.itemView.limitProgressLayout.visibility = View.VISIBLE
                viewHolder.itemView.saleStatus.text = product.selling_status
                viewHolder.itemView.saleStatus.setTextColor(ContextCompat.getColor(context, R.color.white))
                viewHolder.itemView.saleStatus.visibility = View.VISIBLE
                if (product.daily_sale_meter_bar_value >= 50) {
                    viewHolder.itemView.icon_lighting.visibility = View.VISIBLE
                } else {
                    viewHolder.itemView.icon_lighting.visibility = View.GONE
                }
            } else {
                viewHolder.itemView.limitProgressBar.visibility = View.GONE
                viewHolder.itemView.limitProgressLayout.visibility = View.GONE
                viewHolder.itemView.icon_lighting.visibility = View.GONE
                viewHolder.itemView.saleStatus.text = product.selling_status
                viewHolder.itemView.saleStatus.setTextColor(ContextCompat.getColor(context, R.color.colorCode_FF4A48))
                viewHolder.itemView.saleStatus.visibility = View.VISIBLE
            }
        }
        // The percent label is hidden in every case.
        viewHolder.itemView.limit_percent.visibility = View.GONE

        ResUtil.loadProductListImage(context, viewHolder.itemView.imageView, Uri.parse(product.thumbnail),product.is_adult, mIsAdult,true,false)
        /* original price */
        viewHolder.itemView.original_price.text = ResUtil.getStringWithDollarSymbol(context, product.msrp)
        // The mask keeps the length of the real price, using one question mark per character of
        // lowest_price's string form. A value that prints as 199 becomes the dollar symbol
        // followed by three question marks.
        if((product.daily_sale_price_secret == 1) && (TimeUtil.isStart(product.daily_sale_starttime).not())) {
            val length = product.lowest_price.toString().length
            viewHolder.itemView.discount_price.text = ResUtil.getDollarSymbol(context) + ResUtil.getRepeatString("?",length)
        } else{
            // With prefix 1, the coupon text replaces the price and is styled over its whole
            // length.
            if(product.prefix == 1){
                val mStr = product.coupon_text
                val spannableString = SpannableString(mStr)
                spannableString.setSpan(
                    TextAppearanceSpan(context, R.style.RedText16),
                    0,
                    mStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                viewHolder.itemView.discount_price.text = spannableString
            } else {
                val mPrice = ResUtil.getStringWithDollarSymbol(context, product.lowest_price)
                val spannableString = SpannableString(mPrice)
                // The span starts at index 1, which leaves the first character of the formatted
                // price outside the RedText20 style.
                spannableString.setSpan(
                    TextAppearanceSpan(context, R.style.RedText20),
                    1,
                    mPrice.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                viewHolder.itemView.discount_price.text = spannableString
            }
        }


        /* strike line */
        if(product.prefix == 1) {
            viewHolder.itemView.original_price.visibility = View.GONE
        } else {
            viewHolder.itemView.original_price.visibility = View.VISIBLE
            // Or-ing adds the strike-through while keeping the view's other paint flags.
            viewHolder.itemView.original_price.paintFlags = viewHolder.itemView.original_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // Click event
        viewHolder.itemView.setOnClickListener {
            // The link appends the product's display_id as the value of first. Position is the
            // adapter position captured at bind time and is reported one-based: position 0 gives 1
            // and the tag a_index_fs_1.
            val link = "${Constant.TAG_FLASH_SALE_LINK}&first=${product.display_id}"
            listener.onClickDailyProduct(position+1,link, "a_index_fs_" + (position+1))
        }

    }
    override fun getLayout(): Int {
        return R.layout.item_limit_sale_product_list
    }
}
