/*
 * Shows one product as a grid card in a Groupie list, using a compact ranking layout or the full
 * product layout depending on isShowRanking. getLayout, initializeViewBinding and bind all branch
 * on that same constant flag, so the binding that bind casts always matches the layout that was
 * inflated. Each bind path fills the image, prices, discount or best-coupon labels, rating, sold
 * or favourite counts and overlays from the ProductList, then sets up clicks. The favourite button
 * flips isCheck on the shared ProductList itself, redraws the count through onUpdateFavCount and
 * reports the new state to the collect listener.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.ItemProductListNewBinding
import com.fensavel.pinecone.databinding.ItemProductListSmallNewBinding
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.ResUtil
import com.xwray.groupie.viewbinding.BindableItem

/**
 * index drives the one-based ranking tag and is passed to the product click listener, and ref is
 * passed to that listener unchanged. Either listener may be null; clicks then still update the
 * view but notify nobody.
 */
class KTProductListItem(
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
) : BindableItem<ViewBinding>() {

    /**
     * Starts from the constructor value and is brought into line with the stored setting on every
     * bind.
     */
    private var mIsAdult = isAdultEnable

    /**
     * Takes half of the grid's spans using integer division: a span count of 4 gives 2, so two
     * cards share a row.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / 2
    }

    /**
     * Must choose the same binding class as getLayout, because bind casts to it and a mismatch
     * would throw ClassCastException.
     */
    override fun initializeViewBinding(view: View): ViewBinding {
        return if (isShowRanking) {
            ItemProductListSmallNewBinding.bind(view)
        } else {
            ItemProductListNewBinding.bind(view)
        }
    }

    override fun getLayout(): Int {
        return if (isShowRanking) R.layout.item_product_list_small_new else R.layout.item_product_list_new
    }

    override fun bind(binding: ViewBinding, position: Int) {
        if (isShowRanking) {
            bindSmallView(binding as ItemProductListSmallNewBinding)
        } else {
            bindView(binding as ItemProductListNewBinding)
        }
    }

    /**
     * Shows the favourite count adjusted for the user's own mark. collect_count is parsed and
     * raised by one when isCheck is true, so "12" becomes "13" when checked and stays "12" when
     * not. The label is hidden when the result is 0 or when sold counts are shown instead. If
     * parsing fails, only the mark counts: "abc" with isCheck true shows "1", and unchecked it
     * sets "0" and hides the label.
     */
    private fun onUpdateFavCount(binding: ItemProductListSmallNewBinding, product: ProductList, isCheck: Boolean) {
        val count: Int
        try {
            var value = Integer.valueOf(product.collect_count)
            if (isCheck) value++
            count = value
        } catch (exception: NumberFormatException) {
            // Count isn't a number: only show the user's own mark
            binding.favCount.text = (if (isCheck) 1 else 0).toString()
            binding.favCount.visibility = if (isCheck && !isShowSoldCount) View.VISIBLE else View.GONE
            return
        } catch (throwable: Throwable) {
            // Any other failure also leaves the label at the mark-only fallback before the
            // exception is passed on to the caller.
            binding.favCount.text = (if (isCheck) 1 else 0).toString()
            binding.favCount.visibility = if (isCheck && !isShowSoldCount) View.VISIBLE else View.GONE
            throw throwable
        }
        // Reached only after a successful parse, because the NumberFormatException branch returns
        // early.
        binding.favCount.text = count.toString()
        binding.favCount.visibility = if (count != 0 && !isShowSoldCount) View.VISIBLE else View.GONE
    }

    /**
     * Fills the compact ranking card in a fixed order: image and prices, labels, ranking tag,
     * overlays, counts, then click handlers. Later blocks override favCount and orderCount
     * visibility set by earlier ones, so reordering the blocks changes what ends up shown.
     */
    private fun bindSmallView(binding: ItemProductListSmallNewBinding) {
        // The refreshed value goes with product.is_adult to the image loader on the next line, so
        // a changed setting takes effect when the card is rebound.
        if (PconePersistentDbRepository.getAdultEnable() != mIsAdult) {
            mIsAdult = PconePersistentDbRepository.getAdultEnable()
        }
        ResUtil.loadProductListImage(binding.imageView, Uri.parse(product.image), product.is_adult, mIsAdult)
        if (!FormCheckUtil.checkEmptyNull(product.effect_box_link) && !isShowRanking) {
            binding.specialEffectView.visibility = View.VISIBLE
            ResUtil.loadImageFromUri(binding.specialEffectView, Uri.parse(product.effect_box_link))
        } else {
            binding.specialEffectView.visibility = View.GONE
        }
        ResUtil.loadHotSaleCircleIcon(binding.hotSale, product.total_bought)
        binding.productName.text = product.name
        binding.discountPrice.text = ResUtil.getDollarSymbol(context) + product.lowest_price
        binding.originalPrice.text = ResUtil.getDollarSymbol(context) + product.msrp
        // OR-ing in the strike-through flag keeps the paint's other flags; it is applied on every
        // bind because the view may be reused.
        binding.originalPrice.paintFlags = binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // The percent-off label shows only when discount is not the string "10" and no best coupon
        // applies; with a best coupon, the coupon labels below take its place.
        if ("10" != product.discount && product.has_best_coupon != 1 && !isShowRanking) {
            binding.discount.text = product.discount + ResUtil.getDiscountChar(context)
            binding.discount.visibility = View.VISIBLE
        } else {
            binding.discount.visibility = View.GONE
        }
        // With a best coupon, the regular prices become INVISIBLE rather than GONE, so they keep
        // their space and the card does not change size while the best discount and best price
        // show.
        if (product.has_best_coupon == 1 && !isShowRanking) {
            binding.bestDiscount.visibility = View.VISIBLE
            binding.bestPrice.visibility = View.VISIBLE
            binding.discountPrice.visibility = View.INVISIBLE
            binding.originalPrice.visibility = View.INVISIBLE
            binding.bestDiscount.text = product.best_discount.toString() + context.getString(R.string.label_product_daily_sale_price)
            binding.bestPrice.text = ResUtil.getDollarSymbol(context) + product.best_price
        } else {
            binding.bestDiscount.visibility = View.GONE
            binding.bestPrice.visibility = View.GONE
            binding.discountPrice.visibility = View.VISIBLE
            binding.originalPrice.visibility = View.VISIBLE
        }

        if (!FormCheckUtil.checkEmptyNull(product.coupon_tag) && !isShowRanking) {
            binding.couponTag.text = product.coupon_tag
            binding.couponTag.visibility = View.VISIBLE
        } else {
            binding.couponTag.text = ""
            binding.couponTag.visibility = View.GONE
        }

        if (isShowRanking) {
            // Ranking cards sit flat (elevation 0) and show their position instead of the rating
            // and counts; index 0 shows "1".
            binding.root.cardElevation = 0f
            binding.rakingTag.text = (index + 1).toString()
            binding.rakingTag.visibility = View.VISIBLE
            binding.ratingLayout.visibility = View.GONE
            binding.favCount.visibility = View.GONE
            binding.orderCount.visibility = View.GONE
        } else {
            binding.root.cardElevation = 1f
            binding.rakingTag.text = ""
            binding.rakingTag.visibility = View.GONE
            binding.ratingLayout.visibility = View.VISIBLE
            binding.favCount.visibility = View.VISIBLE
            binding.orderCount.visibility = View.VISIBLE
        }

        // The sold-out overlay needs both the flag and no remaining stock, meaning total_remaining
        // is 0 or below.
        if (isShowSoldout && product.total_remaining <= 0) {
            binding.soldOutLayout.visibility = View.VISIBLE
        } else {
            binding.soldOutLayout.visibility = View.GONE
        }

        // The buyable layout is hidden on every bind of this item.
        binding.buyableLayout.visibility = View.GONE

        // An empty or null average leaves the bar at zero; otherwise ResUtil converts the value
        // for the bar.
        if (FormCheckUtil.checkEmptyNull(product.rating_avg)) {
            binding.ratingBar.rating = 0f
        } else {
            binding.ratingBar.rating = ResUtil.getNormalizeRating(product.rating_avg)
        }
        // The rating count is hidden when it is empty or "0", and also whenever the sold count
        // below will be shown, so the two never appear together.
        if (!TextUtils.isEmpty(product.rating_count) && "0" != product.rating_count && !(isShowSoldCount && product.order_count > 0)) {
            binding.ratingCount.text = "(" + product.rating_count + ")"
            binding.ratingCount.visibility = View.VISIBLE
        } else {
            binding.ratingCount.text = ""
            binding.ratingCount.visibility = View.GONE
        }

        // The sold count takes priority: with isShowSoldCount and an order_count of 5, the order
        // label shows and favCount is cleared. Without the flag, a non-empty collect_count other
        // than "0" is shown instead.
        if (isShowSoldCount && product.order_count > 0) {
            binding.orderCount.text = String.format(context.getString(R.string.description_total_order), product.order_count.toString())
            binding.orderCount.visibility = View.VISIBLE
            binding.favCount.text = ""
            binding.favCount.visibility = View.GONE
        } else if (!isShowSoldCount && "0" != product.collect_count && !FormCheckUtil.checkEmptyNull(product.collect_count)) {
            binding.favCount.text = product.collect_count
            binding.favCount.visibility = View.VISIBLE
            binding.orderCount.text = ""
            binding.orderCount.visibility = View.GONE
        } else {
            binding.favCount.text = ""
            binding.favCount.visibility = View.GONE
            binding.orderCount.text = ""
            binding.orderCount.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(product.youtube_id)) {
            binding.playbackIcon.visibility = View.VISIBLE
        } else {
            binding.playbackIcon.visibility = View.GONE
        }

        // Drops the listener left from a previous bind of this reused view, then restores the
        // checked state from the model.
        binding.favBtn.setOnClickListener(null)
        binding.favBtn.isChecked = product.isCheck
        // favCount is set again here, so outside ranking mode onUpdateFavCount makes the final
        // decision on its text and visibility.
        if (!isShowRanking) {
            onUpdateFavCount(binding, product, product.isCheck)
        } else {
            binding.favCount.text = ""
            binding.favCount.visibility = View.GONE
            binding.orderCount.text = ""
            binding.orderCount.visibility = View.GONE
        }
        // Reports whether best_price differs from -1 and whether an effect box link exists,
        // together with index, display_id and ref.
        binding.rootView.setOnClickListener { productClickListener?.onClick(index, product.display_id, ref, product.best_price != -1, !FormCheckUtil.checkEmptyNull(product.effect_box_link)) }
        binding.favBtn.setOnClickListener {
            // Flips isCheck on the ProductList object itself so the new state survives a rebind,
            // and redraws the count before the collect listener is told.
            product.isCheck = !product.isCheck
            if (!isShowRanking) onUpdateFavCount(binding, product, product.isCheck)
            collectListener?.onClick(product, product.isCheck)
        }

    }

    /**
     * Same count logic as the overload above, applied to the full layout's favCount label.
     */
    private fun onUpdateFavCount(binding: ItemProductListNewBinding, product: ProductList, isCheck: Boolean) {
        val count: Int
        try {
            var value = Integer.valueOf(product.collect_count)
            if (isCheck) value++
            count = value
        } catch (exception: NumberFormatException) {
            // Count isn't a number: only show the user's own mark
            binding.favCount.text = (if (isCheck) 1 else 0).toString()
            binding.favCount.visibility = if (isCheck && !isShowSoldCount) View.VISIBLE else View.GONE
            return
        } catch (throwable: Throwable) {
            binding.favCount.text = (if (isCheck) 1 else 0).toString()
            binding.favCount.visibility = if (isCheck && !isShowSoldCount) View.VISIBLE else View.GONE
            throw throwable
        }
        binding.favCount.text = count.toString()
        binding.favCount.visibility = if (count != 0 && !isShowSoldCount) View.VISIBLE else View.GONE
    }

    /**
     * Fills the full product card using the same block order and override rules as bindSmallView.
     */
    private fun bindView(binding: ItemProductListNewBinding) {
        if (PconePersistentDbRepository.getAdultEnable() != mIsAdult) {
            mIsAdult = PconePersistentDbRepository.getAdultEnable()
        }
        ResUtil.loadProductListImage(binding.imageView, Uri.parse(product.image), product.is_adult, mIsAdult)
        // The effect overlay loads only when effect_box_link is set; otherwise the view is hidden
        // so a reused card shows no earlier overlay.
        if (!FormCheckUtil.checkEmptyNull(product.effect_box_link) && !isShowRanking) {
            binding.specialEffectView.visibility = View.VISIBLE
            ResUtil.loadImageFromUri(binding.specialEffectView, Uri.parse(product.effect_box_link))
        } else {
            binding.specialEffectView.visibility = View.GONE
        }
        ResUtil.loadHotSaleCircleIcon(binding.hotSale, product.total_bought)
        binding.productName.text = product.name
        binding.discountPrice.text = ResUtil.getDollarSymbol(context) + product.lowest_price
        binding.originalPrice.text = ResUtil.getDollarSymbol(context) + product.msrp
        binding.originalPrice.paintFlags = binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        if ("10" != product.discount && product.has_best_coupon != 1 && !isShowRanking) {
            binding.discount.text = product.discount + ResUtil.getDiscountChar(context)
            binding.discount.visibility = View.VISIBLE
        } else {
            binding.discount.visibility = View.GONE
        }
        if (product.has_best_coupon == 1 && !isShowRanking) {
            binding.bestDiscount.visibility = View.VISIBLE
            binding.bestPrice.visibility = View.VISIBLE
            binding.discountPrice.visibility = View.INVISIBLE
            binding.originalPrice.visibility = View.INVISIBLE
            binding.bestDiscount.text = product.best_discount.toString() + context.getString(R.string.label_product_daily_sale_price)
            binding.bestPrice.text = ResUtil.getDollarSymbol(context) + product.best_price
        } else {
            binding.bestDiscount.visibility = View.GONE
            binding.bestPrice.visibility = View.GONE
            binding.discountPrice.visibility = View.VISIBLE
            binding.originalPrice.visibility = View.VISIBLE
        }

        // The coupon tag text is cleared as well as hidden, so a reused view keeps no tag from a
        // previous product.
        if (!FormCheckUtil.checkEmptyNull(product.coupon_tag) && !isShowRanking) {
            binding.couponTag.text = product.coupon_tag
            binding.couponTag.visibility = View.VISIBLE
        } else {
            binding.couponTag.text = ""
            binding.couponTag.visibility = View.GONE
        }

        if (isShowRanking) {
            binding.root.cardElevation = 0f
            binding.rakingTag.text = (index + 1).toString()
            binding.rakingTag.visibility = View.VISIBLE
            binding.ratingLayout.visibility = View.GONE
            binding.favCount.visibility = View.GONE
            binding.orderCount.visibility = View.GONE
        } else {
            binding.root.cardElevation = 1f
            binding.rakingTag.text = ""
            binding.rakingTag.visibility = View.GONE
            binding.ratingLayout.visibility = View.VISIBLE
            // These visibilities are provisional; the sold-count block and onUpdateFavCount below
            // decide the final state of favCount and orderCount.
            binding.favCount.visibility = View.VISIBLE
            binding.orderCount.visibility = View.VISIBLE
        }

        if (isShowSoldout && product.total_remaining <= 0) {
            binding.soldOutLayout.visibility = View.VISIBLE
        } else {
            binding.soldOutLayout.visibility = View.GONE
        }

        binding.buyableLayout.visibility = View.GONE

        if (FormCheckUtil.checkEmptyNull(product.rating_avg)) {
            binding.ratingBar.rating = 0f
        } else {
            binding.ratingBar.rating = ResUtil.getNormalizeRating(product.rating_avg)
        }
        if (!TextUtils.isEmpty(product.rating_count) && "0" != product.rating_count && !(isShowSoldCount && product.order_count > 0)) {
            binding.ratingCount.text = "(" + product.rating_count + ")"
            binding.ratingCount.visibility = View.VISIBLE
        } else {
            binding.ratingCount.text = ""
            binding.ratingCount.visibility = View.GONE
        }

        if (isShowSoldCount && product.order_count > 0) {
            // The string resource is a format pattern that is filled with order_count as text.
            binding.orderCount.text = String.format(context.getString(R.string.description_total_order), product.order_count.toString())
            binding.orderCount.visibility = View.VISIBLE
            binding.favCount.text = ""
            binding.favCount.visibility = View.GONE
        } else if (!isShowSoldCount && "0" != product.collect_count && !FormCheckUtil.checkEmptyNull(product.collect_count)) {
            binding.favCount.text = product.collect_count
            binding.favCount.visibility = View.VISIBLE
            binding.orderCount.text = ""
            binding.orderCount.visibility = View.GONE
        } else {
            binding.favCount.text = ""
            binding.favCount.visibility = View.GONE
            binding.orderCount.text = ""
            binding.orderCount.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(product.youtube_id)) {
            binding.playbackIcon.visibility = View.VISIBLE
        } else {
            binding.playbackIcon.visibility = View.GONE
        }

        binding.favBtn.setOnClickListener(null)
        binding.favBtn.isChecked = product.isCheck
        if (!isShowRanking) {
            // For example, with isShowSoldCount true this hides favCount even if an earlier block
            // set it, because onUpdateFavCount shows it only without that flag.
            onUpdateFavCount(binding, product, product.isCheck)
        } else {
            binding.favCount.text = ""
            binding.favCount.visibility = View.GONE
            binding.orderCount.text = ""
            binding.orderCount.visibility = View.GONE
        }
        binding.rootView.setOnClickListener { productClickListener?.onClick(index, product.display_id, ref, product.best_price != -1, !FormCheckUtil.checkEmptyNull(product.effect_box_link)) }
        binding.favBtn.setOnClickListener {
            product.isCheck = !product.isCheck
            // Redraws the count from the toggled state: "12" becomes "13" when checked and returns
            // to "12" when unchecked.
            onUpdateFavCount(binding, product, product.isCheck)
            collectListener?.onClick(product, product.isCheck)
        }

    }
}
