/*
 * Binds one product card in a grid and picks a compact layout when the list is a ranking. bind
 * fills the card in order: image, effect overlay, prices, discount and coupon tags, ranking
 * number, sold-out mark, rating, then order or favourite counts. Several views are set more than
 * once, and the last write wins. The favourite checkbox flips isCheck on the shared ProductList,
 * redraws the count through onUpdateFavCount and then reports to collectListener. Before loading
 * the image, each bind re-reads the app-wide adult setting from PineCone.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group

import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.ResUtil
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * One card for the product at list position index. The isShowRanking, isShowSoldout and
 * isShowSoldCount flags switch whole parts of the card on or off. ref is passed unchanged to
 * productClickListener.
 */
class KTMustBuyProductItem(
    private val context: Context,
    private val index: Int,
    private val product: ProductList,
    isAdultEnable: Boolean,
    private val isShowRanking: Boolean,
    private val isShowSoldout: Boolean,
    private val isShowSoldCount: Boolean,
    private val ref: String,
    private val productClickListener: KTProductClickListener?,
    private val collectListener: KTCollectClickListener?
) : Item() {

    /**
     * Starts from the constructor flag, but bind replaces it with PineCone's current adultEnable,
     * so the value passed to loadProductListImage follows the latest app setting.
     */
    private var mIsAdult = isAdultEnable

    /**
     * Shows collect_count plus one when checked. For example, "12" checked gives 13 and unchecked
     * gives 12. The count is hidden when it is 0 or when sold counts are shown instead.
     */
    private fun onUpdateFavCount(vh: GroupieViewHolder, product: ProductList, isChecked: Boolean) {
        val count: Int
        try {
            // Integer.valueOf throws NumberFormatException on a non-numeric string such as "",
            // which leads to the fallback below.
            count = Integer.valueOf(product.collect_count) + if (isChecked) 1 else 0
        } catch (e: NumberFormatException) {
            //count is not a number, only count the own check
            vh.itemView.findViewById<TextView>(R.id.favCount).text = (if (isChecked) 1 else 0).toString()
            // In the fallback the card shows only the user's own check: 1 if checked, otherwise 0
            // and hidden.
            vh.itemView.findViewById<TextView>(R.id.favCount).visibility =
                if (isChecked && !isShowSoldCount) View.VISIBLE else View.GONE
            return
        } catch (e: Throwable) {
            // Any other failure writes the same fallback text and visibility, then rethrows to the
            // caller.
            vh.itemView.findViewById<TextView>(R.id.favCount).text = (if (isChecked) 1 else 0).toString()
            vh.itemView.findViewById<TextView>(R.id.favCount).visibility =
                if (isChecked && !isShowSoldCount) View.VISIBLE else View.GONE
            throw e
        }
        vh.itemView.findViewById<TextView>(R.id.favCount).text = count.toString()
        vh.itemView.findViewById<TextView>(R.id.favCount).visibility =
            if (count != 0 && !isShowSoldCount) View.VISIBLE else View.GONE
    }

    /**
     * Integer half of the grid's span count. With spanCount 4 the card takes 2 spans, two cards to
     * a row; with spanCount 3 it takes 1.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / 2
    }

    override fun getLayout(): Int {
        return if (isShowRanking) {
            // Ranking cards use the small layout. Later steps in bind assume it has the same view
            // ids as the regular layout.
            R.layout.item_product_list_small_new
        } else {
            R.layout.item_product_list_new
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        XLog.d("MustBuyMonitor", "KTMustBuyProductItem bind: position=$position")

        // Updates mIsAdult only when the global setting differs from the value held.
        if (PineCone.getInstance(context.applicationContext).adultEnable != mIsAdult) {
            mIsAdult = PineCone.getInstance(context.applicationContext).adultEnable
        }
        //try to load image
        ResUtil.loadProductListImage(
            viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageView),
            Uri.parse(product.image), product.is_adult, mIsAdult
        )

        //check special effect for product
        if (!FormCheckUtil.checkEmptyNull(product.effect_box_link) && !isShowRanking) {
            // The effect overlay appears only when effect_box_link is non-empty and the card is
            // not in ranking mode. Otherwise it is set to GONE, so a recycled view does not keep
            // an earlier overlay.
            viewHolder.itemView.findViewById<AppCompatImageView>(R.id.specialEffectView).visibility =
                View.VISIBLE
            ResUtil.loadImageFromUri(
                viewHolder.itemView.findViewById<AppCompatImageView>(R.id.specialEffectView),
                Uri.parse(product.effect_box_link)
            )
        } else {
            viewHolder.itemView.findViewById<AppCompatImageView>(R.id.specialEffectView).visibility =
                View.GONE
        }

        //check hotSale for product
        ResUtil.loadHotSaleCircleIcon(
            viewHolder.itemView.findViewById<AppCompatImageView>(R.id.hotSale),
            product.total_bought
        )

        //show product name
        viewHolder.itemView.findViewById<TextView>(R.id.product_name).text = product.name
        // Both price texts are the currency symbol followed by the raw string from the model, with
        // no number formatting.
        viewHolder.itemView.findViewById<TextView>(R.id.discount_price).text =
            ResUtil.getDollarSymbol(context) + product.lowest_price
        viewHolder.itemView.findViewById<TextView>(R.id.original_price).text =
            ResUtil.getDollarSymbol(context) + product.msrp

        // ORs in the strike-through flag and keeps the other paint flags. Adding it again on a
        // rebind changes nothing.
        viewHolder.itemView.findViewById<TextView>(R.id.original_price).paintFlags =
            viewHolder.itemView.findViewById<TextView>(R.id.original_price).paintFlags
                .or(Paint.STRIKE_THRU_TEXT_FLAG)

        //check discount and coupon tag
        if (("10" == product.discount) or (product.has_best_coupon == 1) or isShowRanking) {
            //case not show , no discount or has best coupon
            viewHolder.itemView.findViewById<TextView>(R.id.discount).visibility = View.GONE
        } else {
            //case show discount
            viewHolder.itemView.findViewById<TextView>(R.id.discount).text =
                product.discount + ResUtil.getDiscountChar(context)
            // The discount tag is hidden when discount equals "10", when a best coupon exists, or
            // in ranking mode. The Boolean `or` above checks all three operands. Otherwise the tag
            // shows discount followed by the discount character.
            viewHolder.itemView.findViewById<TextView>(R.id.discount).visibility = View.VISIBLE
        }
        // With a best coupon, the coupon price replaces the regular prices. Those prices are made
        // INVISIBLE rather than GONE, so they still take up space in the layout. Both branches set
        // all four views because the card may be recycled from another product.
        if (product.has_best_coupon == 1) {
            //if has best discount, then show
            viewHolder.itemView.findViewById<TextView>(R.id.best_discount).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.best_price).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.discount_price).visibility =
                View.INVISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.original_price).visibility =
                View.INVISIBLE
            //show best discount
            viewHolder.itemView.findViewById<TextView>(R.id.best_discount).text =
                product.best_discount.toString() + context.getString(R.string.label_product_daily_sale_price)
            //show best price
            viewHolder.itemView.findViewById<TextView>(R.id.best_price).text =
                ResUtil.getDollarSymbol(context) + product.best_price
        } else {
            //no coupon, then hide coupon ui, and show discount price
            viewHolder.itemView.findViewById<TextView>(R.id.best_discount).visibility = View.GONE
            viewHolder.itemView.findViewById<TextView>(R.id.best_price).visibility = View.GONE
            viewHolder.itemView.findViewById<TextView>(R.id.discount_price).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.original_price).visibility =
                View.VISIBLE
        }
        // Coupon tag is cleared and hidden when empty or in ranking mode.
        if (FormCheckUtil.checkEmptyNull(product.coupon_tag) || isShowRanking) {
            //case not show , not exist coupon tags
            viewHolder.itemView.findViewById<TextView>(R.id.coupon_tag).text = ""
            viewHolder.itemView.findViewById<TextView>(R.id.coupon_tag).visibility = View.GONE
        } else {
            //case show coupon tag
            viewHolder.itemView.findViewById<TextView>(R.id.coupon_tag).text = product.coupon_tag
            viewHolder.itemView.findViewById<TextView>(R.id.coupon_tag).visibility = View.VISIBLE
        }

        // Ranking mode gives a flat card and shows the rank as index + 1 (index 0 shows "1"). It
        // hides rating, favourite and order counts. The cast assumes the layout root is a
        // CardView.
        if (isShowRanking) {
            (viewHolder.itemView as CardView).cardElevation = 0f
            viewHolder.itemView.findViewById<TextView>(R.id.raking_tag).text =
                (index + 1).toString()
            viewHolder.itemView.findViewById<TextView>(R.id.raking_tag).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<Group>(R.id.ratingLayout).visibility = View.GONE
            viewHolder.itemView.findViewById<TextView>(R.id.favCount).visibility = View.GONE
            viewHolder.itemView.findViewById<TextView>(R.id.orderCount).visibility = View.GONE

        } else {
            (viewHolder.itemView as CardView).cardElevation = 1f
            // Non-ranking cards show the rating and count views here. The order/favourite block
            // further down may hide them again.
            viewHolder.itemView.findViewById<TextView>(R.id.raking_tag).text = ""
            viewHolder.itemView.findViewById<TextView>(R.id.raking_tag).visibility = View.GONE
            viewHolder.itemView.findViewById<Group>(R.id.ratingLayout).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.favCount).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.orderCount).visibility = View.VISIBLE
        }

        // The sold-out overlay shows only when enabled and total_remaining is 0 or below.
        if (isShowSoldout && product.total_remaining <= 0) {
            //argument is true and remaining count is 0, show sold out layout
            viewHolder.itemView.findViewById<TextView>(R.id.soldOutLayout).visibility = View.VISIBLE
        } else {
            //not show sold out layout
            viewHolder.itemView.findViewById<TextView>(R.id.soldOutLayout).visibility = View.GONE
        }
        // The buyable group is hidden on every bind, in every mode.
        viewHolder.itemView.findViewById<Group>(R.id.buyableLayout).visibility = View.GONE

        // A missing average shows an empty bar (0 stars). Otherwise getNormalizeRating converts it
        // for the RatingBar.
        if (FormCheckUtil.checkEmptyNull(product.rating_avg)) {
            viewHolder.itemView.findViewById<RatingBar>(R.id.ratingBar).rating = 0f
        } else {
            //show avg rating
            viewHolder.itemView.findViewById<RatingBar>(R.id.ratingBar).rating =
                ResUtil.getNormalizeRating(product.rating_avg).toFloat()
        }

        // The rating count is hidden when empty or "0", and also when the order count will replace
        // it. The last condition is the same test used by the order-count branch below.
        if (TextUtils.isEmpty(product.rating_count) || ("0" == product.rating_count) || (isShowSoldCount && product.order_count > 0)) {
            //show no rating count
            viewHolder.itemView.findViewById<TextView>(R.id.ratingCount).text = ""
            viewHolder.itemView.findViewById<TextView>(R.id.ratingCount).visibility = View.GONE
        } else {
            //show exist rating count
            viewHolder.itemView.findViewById<TextView>(R.id.ratingCount).text =
                "(" + product.rating_count + ")"
            viewHolder.itemView.findViewById<TextView>(R.id.ratingCount).visibility = View.VISIBLE
        }

        // Three outcomes. The order count shows when sold counts are enabled and order_count > 0.
        // The favourite count shows when sold counts are off and collect_count is neither empty
        // nor "0". Otherwise both are hidden. This overrides the visibility set in the ranking
        // block.
        if (isShowSoldCount && product.order_count > 0) {
            //show total order
            val format = context.getString(R.string.description_total_order)
            // The order count is passed as a string into the description_total_order format.
            val output = String.format(format, product.order_count.toString())
            viewHolder.itemView.findViewById<TextView>(R.id.orderCount).text = output
            viewHolder.itemView.findViewById<TextView>(R.id.orderCount).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.favCount).text = ""
            viewHolder.itemView.findViewById<TextView>(R.id.favCount).visibility = View.GONE
        } else if (!isShowSoldCount && "0" != product.collect_count && !FormCheckUtil.checkEmptyNull(
                product.collect_count
            )
        ) {
            //show exist total fav
            viewHolder.itemView.findViewById<TextView>(R.id.favCount).text = product.collect_count
            viewHolder.itemView.findViewById<TextView>(R.id.favCount).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.orderCount).text = ""
            viewHolder.itemView.findViewById<TextView>(R.id.orderCount).visibility = View.GONE
        } else {
            //show no total fav
            viewHolder.itemView.findViewById<TextView>(R.id.favCount).text = ""
            viewHolder.itemView.findViewById<TextView>(R.id.favCount).visibility = View.GONE
            viewHolder.itemView.findViewById<TextView>(R.id.orderCount).text = ""
            viewHolder.itemView.findViewById<TextView>(R.id.orderCount).visibility = View.GONE
        }

        if (!TextUtils.isEmpty(product.youtube_id)) {
            viewHolder.itemView.findViewById<ImageView>(R.id.playbackIcon).visibility = View.VISIBLE
        } else {
            viewHolder.itemView.findViewById<ImageView>(R.id.playbackIcon).visibility = View.GONE
        }

        // Drops the previous bind's click listener before restoring the checked state. A new
        // listener is attached at the end of bind.
        viewHolder.itemView.findViewById<AppCompatCheckBox>(R.id.favBtn).setOnClickListener(null)
        viewHolder.itemView.findViewById<AppCompatCheckBox>(R.id.favBtn).isChecked =
            product.isCheck
        // Runs after the block above, so its favCount text and visibility win. For example,
        // collect_count "0" with isCheck true ends up showing 1. In ranking mode both counts are
        // cleared instead.
        if (!isShowRanking) {
            onUpdateFavCount(viewHolder, product, product.isCheck)
        } else {
            viewHolder.itemView.findViewById<TextView>(R.id.favCount).text = ""
            viewHolder.itemView.findViewById<TextView>(R.id.favCount).visibility = View.GONE

            viewHolder.itemView.findViewById<TextView>(R.id.orderCount).text = ""
            viewHolder.itemView.findViewById<TextView>(R.id.orderCount).visibility = View.GONE
        }

        // A tap on the card reports index, display_id and ref. It also reports whether best_price
        // differs from -1 and whether an effect link exists.
        viewHolder.itemView.setOnClickListener {
            productClickListener?.onClick(
                index,
                product.display_id,
                ref,
                (product.best_price != -1),
                (!FormCheckUtil.checkEmptyNull(product.effect_box_link))
            )
        }

        // The toggle is stored on the product model, so it survives rebinds of this item. The
        // count updates on screen before collectListener is told the new state.
        viewHolder.itemView.findViewById<AppCompatCheckBox>(R.id.favBtn).setOnClickListener {
            product.isCheck = !product.isCheck
            onUpdateFavCount(viewHolder, product, product.isCheck)
            collectListener?.onClick(product, product.isCheck)
        }
    }

}
