/*
 * Binds one promotional advert to a Groupie row. The title's colour and size come from the advert,
 * the background image is loaded through ResUtil.loadBannerImage, and a click anywhere on the row
 * passes the advert back to the listener.
 */
package com.fensavel.pinecone.adapter

import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.KTAdvertPromoteClickListener
import com.fensavel.pinecone.model.AdvertsPromote
import com.fensavel.pinecone.util.ResUtil
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class KTCouponAdvertPromoteItem(
    private val advertsPromote: AdvertsPromote,
    private val listener: KTAdvertPromoteClickListener?
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.textView).text = advertsPromote.title
        // A null or empty text_color falls back to white. A non-empty value must be a string that
        // Color.parseColor accepts, such as #RRGGBB, or it throws IllegalArgumentException.
        advertsPromote.text_color?.let {
            if (it.length > 0){
                viewHolder.itemView.findViewById<TextView>(R.id.textView).setTextColor(
                    Color.parseColor(advertsPromote.text_color))
            }else{
                viewHolder.itemView.findViewById<TextView>(R.id.textView).setTextColor(
                  Color.WHITE)
            }
        }?:viewHolder.itemView.findViewById<TextView>(R.id.textView).setTextColor(
            Color.WHITE)
        // text_size is read as density-independent pixels, so 14 renders at 14dp on any screen
        // density.
        viewHolder.itemView.findViewById<TextView>(R.id.textView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, advertsPromote.text_size.toFloat())
        ResUtil.loadBannerImage(
            viewHolder.itemView,
            viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageView),
            viewHolder.itemView.findViewById<TextView>(R.id.textView),
            advertsPromote.background_image
        )
        // With a null listener the row still takes clicks, but nothing is reported.
        viewHolder.itemView.setOnClickListener {
            listener?.onClick(advertsPromote)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_coupons_advert_promote
    }
}
