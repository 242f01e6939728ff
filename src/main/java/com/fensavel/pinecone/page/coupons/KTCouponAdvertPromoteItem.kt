/*
 * Binds one promotional advert into a Groupie row. It sets the title text with its colour and
 * size, loads a background image through ResUtil, and adds a click that hands the advert back to
 * the optional listener.
 */
package com.fensavel.pinecone.page.coupons

import android.graphics.Color
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.View
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.ItemCouponsAdvertPromoteBinding
import com.fensavel.pinecone.listener.KTAdvertPromoteClickListener
import com.fensavel.pinecone.model.AdvertsPromote
import com.fensavel.pinecone.util.ResUtil
import com.xwray.groupie.viewbinding.BindableItem

class KTCouponAdvertPromoteItem(private val advertsPromote: AdvertsPromote,
                                private val listener :KTAdvertPromoteClickListener?)
    : BindableItem<ItemCouponsAdvertPromoteBinding>() {

    override fun bind(binding: ItemCouponsAdvertPromoteBinding, position: Int) {

        binding.textView.text = advertsPromote.title

        // A non-blank text_color must be a string that Color.parseColor accepts, such as
        // "#FF0000", or binding throws IllegalArgumentException; a null or blank value falls back
        // to white.
        val textColor = advertsPromote.text_color
        if (textColor != null && !textColor.isBlank()) {
            binding.textView.setTextColor(Color.parseColor(textColor))
        } else {
            binding.textView.setTextColor(Color.WHITE)
        }
        // text_size is read as dip, so a value of 14 gives the same physical size at every screen
        // density.
        binding.textView.setTextSize(COMPLEX_UNIT_DIP, advertsPromote.text_size.toFloat())

        ResUtil.loadBannerImage(binding.root, binding.imageView, binding.textView,
            advertsPromote.background_image
        )

        binding.root.setOnClickListener {
            listener?.onClick(advertsPromote)
        }
    }

    override fun initializeViewBinding(view: View): ItemCouponsAdvertPromoteBinding {
        return ItemCouponsAdvertPromoteBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_coupons_advert_promote

}
