/*
 * Fills one merchant row: a banner carousel (hidden outright on Buy123), the logo with a
 * build-specific placeholder, four stat texts, and a store button. Banner images and links are
 * built as two parallel lists, so a click position from the adapter maps straight to a link.
 * Banner clicks go out through itemViewActionListener, while the store button opens a deeplink
 * itself. setView sets every view and listener again each time it is called, so values from a
 * previously bound merchant do not remain.
 */
package com.dradadex.projectx.item

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.RowShopInfoBinding
import com.dradadex.projectx.model.CommodityMerchant
import com.dradadex.projectx.utils.ColorTransparentUtils
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.setPathWithPlaceholder
import com.youth.banner.indicator.CircleIndicator

/**
 * Set by the owning adapter; while null, banner clicks are silently dropped.
 */
class StoresViewHolder(val binding: RowShopInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    var itemViewActionListener: ItemViewActionListener? = null

    fun setView(
        merchant: CommodityMerchant,
        sourceSite: String?,
        lifecycleScope: LifecycleCoroutineScope,
    ) {
        if (ProjectXInitializedManager.isFromBuy123()) {
            binding.rowShopStoreBanner.visibility = View.GONE
        } else {
            // Images and links come from the "app" banner entry; banners with a null image are
            // skipped, and a link (empty when missing) is kept for every image.
            val imgUrlList = java.util.ArrayList<String>()
            merchant.banners?.get("app")?.forEach { banner ->
                banner.image?.let { imgUrlList.add(it) }
            }

            // Uses the same entry and the same null-image filter as imgUrlList so that both lists
            // share indexes, e.g. banners [A with link x, no image, B without link] give images
            // [A, B] and links [x, ""].
            val appLinkList = ArrayList<String>()
            merchant.banners?.get("app")?.forEach { banner ->
                banner.image?.let { appLinkList.add(banner.appLink ?: "") }
            }

            binding.rowShopStoreBanner.visibility = View.GONE
            val mAdapter = ItemBannerAdapter(imgUrlList, appLinkList)
            mAdapter.setOnValueCallback(object : OnValueCallback {
                override fun getValue(any: Any?) {
                    // the callback value is the clicked banner position
                    val index = (any as Number).toInt()
                    // The lookup is valid only because appLinkList is aligned with the images
                    // shown by the adapter.
                    itemViewActionListener
                        ?.onItemViewAction(ItemViewAction.StoreBannerClick(appLinkList[index]))
                }
            })
            binding.rowShopStoreBanner.setAdapter(mAdapter)

            binding.rowShopStoreBanner.setIndicator(CircleIndicator(binding.root.context))
            binding.rowShopStoreBanner.setIndicatorSelectedColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_orange_f6b
                )
            )
            // The helper must return a string Color.parseColor accepts, or the next line throws
            // IllegalArgumentException.
            val normalColor = ColorTransparentUtils.transparentColor(R.color.color_black_3b, 30)
            binding.rowShopStoreBanner.setIndicatorNormalColor(Color.parseColor(normalColor))
        }

        // Placeholder drawable follows the build flavour, just as the banner does.
        setPathWithPlaceholder(
            binding.rowShopStoreImage, merchant.logo,
            if (ProjectXInitializedManager.isFromBuy123()) R.drawable.ic_cart_default_store_icon_buy123 else R.drawable.ic_cart_default_store_icon_pcone,
            itemView.context
        )

        binding.rowShopStoreMainTitle.text = merchant.storeName
        // Null or blank stats show "-" instead of an empty label.
        binding.rowShopStoreCommodityAmount.text =
            if (merchant.commoditiesCount.isNullOrBlank()) "-" else merchant.commoditiesCount
        binding.rowShopStoreReviewAmount.text =
            if (merchant.reviewsAvg.isNullOrBlank()) "-" else merchant.reviewsAvg
        binding.rowShopStoreDeliveryRateNum.text =
            if (merchant.avgDays.isNullOrBlank()) "-" else merchant.avgDays
        binding.rowShopStoreReplyRateNum.text =
            if (merchant.ticketReplyRate.isNullOrBlank()) "-" else merchant.ticketReplyRate
        // The button needs both a "pcone" source site and a non-Buy123 build; a null sourceSite
        // hides it.
        if (sourceSite == "pcone" && !ProjectXInitializedManager.isFromBuy123()) {
            binding.rowShopStoreDirectToStore.visibility = View.VISIBLE
        } else {
            binding.rowShopStoreDirectToStore.visibility = View.GONE
        }
        // Attached on every bind even when the button is hidden, so it always captures the current
        // merchant.
        binding.rowShopStoreDirectToStore.setOnClickListener(object :
            OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(view: View) {
                // A null or blank displayId makes the click do nothing, since no store path can be
                // formed.
                if (!merchant.displayId.isNullOrBlank()) {
                    val deeplink = "pcone://store/" + merchant.displayId
                    DeeplinkHandler.goHandleDeeplink(itemView.context, deeplink, "a_item_store")
                }
            }
        })
    }
}
