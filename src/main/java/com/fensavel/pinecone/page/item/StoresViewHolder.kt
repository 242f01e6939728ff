/*
 * Binds the store section of a commodity detail row: the merchant banner carousel, logo, name,
 * go-to-store button, four merchant stats, the same-store recommendation strip and merchant
 * coupons. setView reads everything from the Commodity and the optional recommendation list, and
 * hides each section that has no data. Clicks on banners, recommendations and coupons go to
 * itemViewActionListener. The lifecycleScope argument controls both the store button's click
 * handler and the whole recommendation block; with a null scope, setView does not touch those
 * views at all.
 */
package com.fensavel.pinecone.page.item

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.RowShopInfoBinding
import com.dradadex.projectx.item.ItemBannerAdapter
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.MerchantRecommend
import com.dradadex.projectx.utils.ColorTransparentUtils
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPathWithPlaceholder
import com.dradadex.projectx.utils.setVisibleOrGone
import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.UIComposeListener
import com.youth.banner.indicator.CircleIndicator

class StoresViewHolder(val binding: RowShopInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click callbacks below read this property when a click happens, not when setView runs. A
     * listener assigned after binding still receives the clicks, and a null listener silently
     * drops them.
     */
    var itemViewActionListener: ItemViewActionListener? = null

    /**
     * A null commodity or a null merchant takes the fallback branch, which hides the store group,
     * the stats layout and the inner divider. The coupon block is also hidden, because the coupon
     * lookup then yields null.
     */
    fun setView(commodity: Commodity?, merchantRecommend: List<MerchantRecommend>? = null, lifecycleScope: LifecycleCoroutineScope?) {
        val sourceSite = commodity?.source_site
        val commodityMerchant = commodity?.merchant
        commodityMerchant?.let { merchant ->
            val images = arrayListOf<String>().also { l ->
                merchant.banners?.get("app")?.forEach { banner ->
                    banner.image?.let {
                        l.add(it)
                    }
                }
            }
            // Both lists walk the same "app" banners in order. A banner without an image is left
            // out of both; one without an appLink keeps an empty link.
            val links = arrayListOf<String>().also { l ->
                merchant.banners?.get("app")?.forEach { banner ->
                    banner.image?.let {
                        l.add(banner.appLink ?: "")
                    }
                }
            }
            binding.rowShopStoreBanner.setVisibleOrGone(false)
            val adapter = ItemBannerAdapter(images, links)
            adapter.onValueCallback = object : OnValueCallback<Int> {
                // Example: banners A (image and link), B (no image) and C (image, no appLink) give
                // images [A, C] and links [linkA, ""]. Clicking position 1 therefore sends an
                // empty link.
                override fun getValue(value: Int) {
                    // The callback value is the banner's position, used as an index into links.
                    val position: Int = value
                    itemViewActionListener?.onItemViewAction(ItemViewAction.StoreBannerClick(links[position]))
                }
            }
            binding.rowShopStoreBanner.setAdapter(adapter)
            binding.rowShopStoreBanner.setIndicator(CircleIndicator(binding.root.context))
            binding.rowShopStoreBanner.setIndicatorSelectedColor(ContextCompat.getColor(binding.root.context, R.color.color_orange_f6b))
            binding.rowShopStoreBanner.setIndicatorNormalColor(Color.parseColor(ColorTransparentUtils.transparentColor(R.color.color_black_3b, 30)))
            binding.rowShopStoreImage.setPathWithPlaceholder(merchant.logo, R.drawable.ic_cart_default_store_icon_pcone, itemView.context)
            binding.rowShopStoreMainTitle.text = merchant.storeName
            // Visibility is set whether or not lifecycleScope is null, but the click listener
            // below is attached only when a scope exists.
            binding.rowShopStoreDirectToStore.setVisibleOrGone(
                sourceSite == "pcone" &&
                        !ProjectXInitializedManager.isFromBuy123()
            )

            // OnSingleClickListener needs the scope. Without one, no listener is set here, and any
            // listener set on this view by an earlier bind stays in place.
            if (lifecycleScope != null) {
                binding.rowShopStoreDirectToStore.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(v: View) {
                        // A null or blank displayId makes the click do nothing. Otherwise the
                        // store deeplink is built from displayId and passed on with
                        // "a_item_store".
                        merchant.displayId?.let {
                            if (it.isNotBlank()) {
                                val deeplink = "pcone://store/${merchant.displayId}"
                                DeeplinkHandler.goHandleDeeplink(itemView.context, deeplink, "a_item_store")
                            }
                        }
                    }
                })
            }

            binding.groupStoreInfo.setVisibleOrGone(true)
            XLog.e("StoresViewHolder22", "StoresViewHolder, commoditiesCount=${merchant.commoditiesCount}, reviewsAvg=${merchant.reviewsAvg}, avgDays=${merchant.avgDays}, ticketReplyRate=${merchant.ticketReplyRate}")
            // The stats layout is hidden only when all four values are null or blank. If any one
            // is present, each empty value shows "-". For example, commoditiesCount "120" with the
            // other three null shows 120, -, -, -.
            if (merchant.commoditiesCount.isNullOrBlank() && merchant.reviewsAvg.isNullOrBlank() &&
                merchant.avgDays.isNullOrBlank() && merchant.ticketReplyRate.isNullOrBlank()) {
                XLog.d("StoresViewHolder22", "StoresViewHolder, all null")
                binding.storeInfoContentLayout.setVisibleOrGone(false)
            } else {
                XLog.d("StoresViewHolder22", "StoresViewHolder, merchant=${merchant}")
                binding.storeInfoContentLayout.setVisibleOrGone(true)
                binding.rowShopStoreCommodityAmount.text = if (merchant.commoditiesCount.isNullOrBlank()) "-" else merchant.commoditiesCount
                binding.rowShopStoreReviewAmount.text = if (merchant.reviewsAvg.isNullOrBlank()) "-" else merchant.reviewsAvg
                binding.rowShopStoreDeliveryRateNum.text = if (merchant.avgDays.isNullOrBlank()) "-" else merchant.avgDays
                binding.rowShopStoreReplyRateNum.text = if (merchant.ticketReplyRate.isNullOrBlank()) "-" else merchant.ticketReplyRate
            }
        } ?: kotlin.run {
            binding.groupStoreInfo.setVisibleOrGone(false)
            binding.storeInfoContentLayout.setVisibleOrGone(false)
            binding.storeInfoModuleInnerDivider.setVisibleOrGone(false)
        }

        lifecycleScope?.let {
            XLog.e("StoresViewHolder", "StoresViewHolder, merchantRecommend=${merchantRecommend}")
            if (!merchantRecommend.isNullOrEmpty()) {
                // The title is 國際直購推薦 only when isOversea is true; false or null gives 同店推薦. The
                // share appLink, the scope and the listener are also passed so the strip can
                // report its own item actions.
                binding.merchantRecommendProduct.setData(merchantRecommend, if (commodity?.isOversea == true) {
                        "國際直購推薦"
                    } else {
                        "同店推薦"
                    }, "recommendSameStore", commodity?.share?.appLink, it, itemViewActionListener)
                // The inner divider separates store info from the recommendations, so it appears
                // only when a merchant exists. When there are no recommendations, view29 is shown
                // instead and the divider is hidden.
                binding.storeInfoModuleInnerDivider.setVisibleOrGone(commodityMerchant != null)
                binding.view29.setVisibleOrGone(false)
                binding.merchantRecommendProduct.setVisibleOrGone(true)
            } else {
                binding.storeInfoModuleInnerDivider.setVisibleOrGone(false)
                binding.view29.setVisibleOrGone(true)
                binding.merchantRecommendProduct.setVisibleOrGone(false)
            }
        }

        // 優惠券資訊
        val merchantCoupons = commodity?.merchant?.merchantCoupons
        XLog.d("StoresViewHolder", "StoresViewHolder, merchantCoupons=${merchantCoupons}")
        // The coupon views are shown only when the coupons list is non-empty; a null merchant,
        // null merchantCoupons or null list all count as empty.
        if (commodity?.merchant?.merchantCoupons?.coupons.isNullOrEmpty()) {
            binding.merchantCouponDescTv.setVisibleOrGone(false)
            binding.merchantCouponListRv.setVisibleOrGone(false)
        } else {
            binding.merchantCouponDescTv.setVisibleOrGone(true)
            binding.merchantCouponListRv.setVisibleOrGone(true)
            commodity?.let { cmd ->
                cmd.merchant?.let { merchant ->
                    merchant.merchantCoupons?.let { merchantCoupons ->
                        binding.merchantCouponDescTv.text = merchantCoupons.hintText ?: ""
                        // The coupon list is rendered as composable content. Each action from a
                        // coupon item is forwarded to the same itemViewActionListener used by the
                        // banners and recommendations, read at the time of the action.
                        binding.merchantCouponListRv.setContent {
                            GenerateMerchantCouponList(merchantCoupons.usageRules, merchantCoupons.coupons, object : UIComposeListener {
                                override fun onItemViewAction(itemViewAction: ItemViewAction) {
                                    itemViewActionListener?.onItemViewAction(itemViewAction)
                                }
                            })
                        }
                    }
                }
            }
        }
    }
}
