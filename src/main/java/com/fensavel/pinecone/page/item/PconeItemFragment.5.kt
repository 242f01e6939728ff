package com.fensavel.pinecone.page.item

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.appcompat.app.AlertDialog
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import androidx.core.view.postDelayed
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.item.ItemShipmentAndDistributionBottomSheetDialog
import com.dradadex.projectx.item.ItemShipppingInfoBottomSheetDialog
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.item.preselect.PackageSelectListener
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.LoginCouponStatusModel
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.isNumeric
import com.dradadex.projectx.widget.BaseGridCommodityRowView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.FragmentItemPconeBinding

// Excerpt: this file shows one part of the class PconeItemFragment. This part handles
// the item view actions that the user triggers, opening sheets, navigating, and scrolling.
// Members used here and declared in other parts:
// val fViewModel: PconeItemFragmentViewModel
// val binding: FragmentItemPconeBinding
// private val mainAdapter: PconeItemMainAdapter
// private fun goToSearchResultPage(queryString: String, dejavuRef: String)
// fun openPreSelectBottomSheet(check: Int, uncheckOthers: Int, ref: String)
class PconeItemFragment :
    BaseFragment<PconeItemActivity, PconeItemFragmentViewModel, FragmentItemPconeBinding>(),
    ItemViewActionListener,
    TabLayout.OnTabSelectedListener,
    PackageSelectListener,
    BaseGridCommodityRowView.FavorClickListener {

    var commodityData: CommodityData? = null
        private set
    private var gridLayoutManager: GridLayoutManager? = null
    private var loginCouponStatus: LoginCouponStatusModel? = null
    private var displayId: String = ""
    private val TAG = javaClass.simpleName

    override fun onItemViewAction(itemViewAction: ItemViewAction) {
        XLog.i("NextToQuestionPage", "onItemViewAction itemViewAction=$itemViewAction")
        if (itemViewAction is ItemViewAction.OpenComparisonCheapReportWebView) {
            val prefix = Utils.getDeeplinkPrefix(requireContext())
            // The report URL is wrapped in a web-link deeplink as the url query parameter and
            // appended as is.
            val url = "${prefix}web/link/?url=${itemViewAction.url}"
            DeeplinkHandler.goHandleDeeplink(requireContext(), url, "a_item_comparisonReport_feedback")
        } else if (itemViewAction == ItemViewAction.DiscountItemClick) {
            XLog.i(TAG, "DiscountItemClick findNavController().currentDestination: ${findNavController().currentDestination}")
            // Keep these arguments in line with PackagePointDiscountItemClick, which opens the
            // same sheet.
            findNavController().navigate(
                R.id.action_global_couponListBottomSheet,
                bundleOf(
                    "displayId" to commodityData?.commodity?.displayId,
                    "page" to 0,
                    "apiParam" to loginCouponStatus?.packagesHighlight?.cta?.apiParam
                )
            )
            XLog.i(TAG, "DiscountItemClick")
        } else if (itemViewAction == ItemViewAction.ShipmentItemClick) {
            XLog.i(TAG, "ShipmentItemClick")
            val itemShippingAndDistributionBottomSheetDialog = ItemShipmentAndDistributionBottomSheetDialog()
            itemShippingAndDistributionBottomSheetDialog.setScreenHeightScale(0.6f)
            itemShippingAndDistributionBottomSheetDialog.arguments = bundleOf(
                "displayId" to commodityData?.commodity?.displayId,
                "source_site" to commodityData?.commodity?.source_site,
                "isOversea" to commodityData?.commodity?.isOversea,
            )
            // showNow commits the transaction synchronously, so the dialog is added before the
            // tracking event below.
            itemShippingAndDistributionBottomSheetDialog.showNow(
                childFragmentManager,
                "ItemShippingAndDistributionBottomSheetDialog",
            )
            ItemTrackingManager.sendClickShipmentInfo()
        } else if (itemViewAction == ItemViewAction.ShippingItemClick) {
            XLog.i(TAG, "ShippingItemClick")
            val itemShipppingInfoBottomSheetDialog = ItemShipppingInfoBottomSheetDialog()
            itemShipppingInfoBottomSheetDialog.setScreenHeightScale(0.6f)
            itemShipppingInfoBottomSheetDialog.arguments = bundleOf(
                "displayId" to commodityData?.commodity?.displayId
            )
            // Uses the same 0.6 screen-height sheet pattern as the shipment dialog, under its own
            // tag.
            itemShipppingInfoBottomSheetDialog.showNow(
                childFragmentManager,
                "ItemShipmentInfoBottomSheetDialog",
            )
            ItemTrackingManager.sendClickShipmentFee()
        } else if (itemViewAction == ItemViewAction.PaymentItemClick) {
            XLog.i(TAG, "PaymentItemClick findNavController().currentDestination: ${findNavController().currentDestination}")
            findNavController().navigate(
                R.id.action_global_paymentBottomSheetDialog,
                bundleOf("displayId" to commodityData?.commodity?.displayId)
            )
            ItemTrackingManager.sendClickPaymentInfo()
        } else if (itemViewAction == ItemViewAction.GuaranteeItemClick) {
            XLog.i(TAG, "GuaranteeItemClick findNavController().currentDestination: ${findNavController().currentDestination}")
            findNavController().navigate(
                R.id.action_global_relatedGuaranteeBottomSheetDialog,
                bundleOf("displayId" to commodityData?.commodity?.displayId)
            )
            ItemTrackingManager.sendClickGuarantee()
        } else if (itemViewAction == ItemViewAction.ExtraBannerItemClick) {
            XLog.i(TAG, "ExtraBannerItemClick findNavController().currentDestination: ${findNavController().currentDestination}")
            findNavController().navigate(
                R.id.action_global_extraBannerBottomSheetDialog,
                bundleOf("displayId" to commodityData?.commodity?.displayId)
            )
            ItemTrackingManager.sendClickExtraBanner()
        } else if (itemViewAction == ItemViewAction.RewardItemClick) {
            // Rewards and events share one bottom sheet destination, which is told apart by the
            // "type" argument.
            findNavController().navigate(
                R.id.action_global_relatedEventBottomSheetDialog,
                bundleOf(
                    "displayId" to commodityData?.commodity?.displayId,
                    "type" to "rewards"
                )
            )
            ItemTrackingManager.sendClickRewards()
            XLog.i(TAG, "RewardItemClick")
        } else if (itemViewAction == ItemViewAction.ReviewItemClick) {
            // Passing the anchors bar height as the offset places the rating module just below
            // that bar. Before the bar is measured the offset is 0.
            gridLayoutManager?.scrollToPositionWithOffset(
                PconeItemMainAdapter.modulePosition(PconeItemMainAdapter.Companion.Module.RATING),
                binding.anchorsLayout.measuredHeight
            )
            ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Rating")
        } else if (itemViewAction == ItemViewAction.EventItemClick) {
            // Same destination as RewardItemClick, with "events" as the type.
            findNavController().navigate(
                R.id.action_global_relatedEventBottomSheetDialog,
                bundleOf(
                    "displayId" to commodityData?.commodity?.displayId,
                    "type" to "events"
                )
            )
            ItemTrackingManager.sendClickEvents()
            XLog.i(TAG, "EventItemClick")
        } else if (itemViewAction == ItemViewAction.PackagePointDiscountItemClick) {
            ItemTrackingManager.sendClickPackagePriceHighlight()
            // Opens the same destination with the same arguments as DiscountItemClick; only the
            // tracking event differs, and it is sent before navigating.
            findNavController().navigate(
                R.id.action_global_couponListBottomSheet,
                bundleOf(
                    "displayId" to commodityData?.commodity?.displayId,
                    "page" to 0,
                    "apiParam" to loginCouponStatus?.packagesHighlight?.cta?.apiParam
                )
            )
        } else if (itemViewAction is ItemViewAction.BreadcrumbClick) {
            // breadcrumbPositions holds "section,index" into categories.breadcrumbs
            val positions = itemViewAction.breadcrumbPositions.split(",")
            // "2,1" gives section "2" and index "1", which select breadcrumbs[2][1].
            val section = if (positions.isNotEmpty()) positions.first() else ""
            val index = if (positions.size > 1) positions[1] else ""
            if (section.isBlank() && !section.isNumeric() && index.isBlank() && !index.isNumeric()) return
            val category =
                commodityData?.commodity?.categories?.breadcrumbs?.getOrNull(section.toInt())
                    ?.getOrNull(index.toInt())
            // A section or index outside the breadcrumb lists finds no category, and navigation
            // still runs with an empty id.
            val categoryId = category?.id ?: ""
            ProjectXInitializedManager.projectXActionListener?.nextToCategory(
                requireContext(),
                categoryId,
                "a_item_breadCrumb_${section}_${index}"
            )
        } else if (itemViewAction is ItemViewAction.TagClick) {
            // 商品頁tag 點擊
            val tagClickPosition = itemViewAction.tagPosition
            val tags = commodityData?.commodity?.tags
            var tagString = ""
            // A null position, missing tags or an out-of-range position all fall back to an empty
            // query, and the search page still opens.
            if (tagClickPosition != null && tags != null) {
                tags.getOrNull(tagClickPosition)?.let { tagString = it }
            }
            XLog.i(TAG, "TagClick: ${itemViewAction.tagPosition}, tag: $tagString")
            goToSearchResultPage(tagString, "a_item_tag")
        } else if (itemViewAction is ItemViewAction.NewProductTagClick) {
            // 新品標籤 點擊
            XLog.i(
                TAG,
                "NewProductTagClick, " +
                        "displayId=${itemViewAction.displayId}, " +
                        "newProductTagKey=${itemViewAction.newProductTagKey}, " +
                        "sectionIndex=${itemViewAction.sectionIndex}, " +
                        "index=${itemViewAction.index}, " +
                        "newProductTagOptionText=${itemViewAction.newProductTagOptionText}",
            )
            // The search link needs both a key and a value; if either is blank, neither tracking
            // nor navigation happens.
            if (itemViewAction.newProductTagKey.isNullOrBlank()) return
            if (itemViewAction.newProductTagOptionText.isNullOrBlank()) return

            val newProductTags = arrayListOf(
                arrayMapOf(
                    "key" to itemViewAction.newProductTagKey,
                    "value" to itemViewAction.newProductTagOptionText,
                )
            )
            // The same ref string is sent to tracking and to the deeplink so both record the same
            // tag position.
            val dejavu =
                "a_item_newProductTag_${itemViewAction.sectionIndex}_${itemViewAction.index}"
            ItemTrackingManager.sendClickNewProductTag(
                itemViewAction.displayId,
                dejavu,
                newProductTags,
            )

            DeeplinkHandler.goHandleDeeplink(
                mContext,
                "pcone://search" +
                        "?${itemViewAction.newProductTagKey}=${itemViewAction.newProductTagOptionText}",
                dejavu
            )
        } else if (itemViewAction == ItemViewAction.MerchantClick) {
            // Opening the store page is skipped entirely when isFromBuy123 is set.
            if (!ProjectXInitializedManager.isFromBuy123) {
                val merchantDisplayId = commodityData?.commodity?.merchant?.displayId
                if (!merchantDisplayId.isNullOrBlank()) {
                    val deeplink = "pcone://store/${merchantDisplayId}"
                    DeeplinkHandler.goHandleDeeplink(requireContext(), deeplink, "a_item_store")
                }
            }
        } else if (itemViewAction == ItemViewAction.ScrollToPackageInfo) {
            // Uses the same offset rule as the rating anchor so the package module is not hidden
            // behind the anchors bar.
            gridLayoutManager?.scrollToPositionWithOffset(
                PconeItemMainAdapter.modulePosition(PconeItemMainAdapter.Companion.Module.PACKAGE),
                binding.anchorsLayout.measuredHeight
            )
        } else if (itemViewAction == ItemViewAction.NextToQuestionPage) {
            // Like MerchantClick, this is skipped when isFromBuy123 is set.
            if (!ProjectXInitializedManager.isFromBuy123) {
                val merchantDisplayId = commodityData?.commodity?.merchant?.displayId
                // The page opens only when a merchant id is present, but the link carries the
                // commodity's displayId.
                if (!merchantDisplayId.isNullOrBlank()) {
                    val deeplink = "pcone://product/qalist/${commodityData?.commodity?.displayId}"
                    XLog.i(TAG, "NextToQuestionPage deeplink: $deeplink")
                    DeeplinkHandler.goHandleDeeplink(requireContext(), deeplink, "a_item_QAList")
                }
            }
        } else if (itemViewAction is ItemViewAction.ActivityBannerClick) {
            DeeplinkHandler.goHandleDeeplink(
                requireContext(),
                itemViewAction.link,
                "a_item_camapignBanner_${itemViewAction.position}"
            )
        } else if (itemViewAction is ItemViewAction.StoreBannerClick) {
            DeeplinkHandler.goHandleDeeplink(
                requireContext(),
                itemViewAction.link,
                "a_item_campaignBannerStore"
            )
        } else if (itemViewAction is ItemViewAction.PackageClick) {
            // check there is any package can sale
            if (commodityData?.commodity?.soldout == true) {
                fViewModel.showToast("抱歉！所有方案已售完！")
                return
            }
            // check product is sale countdown
            if (commodityData?.commodity?.soldout == false &&
                commodityData?.commodity?.isCountDownSale == true
            ) {
                fViewModel.showToast("再等一下！此商品尚未開賣！")
                return
            }
            // A sold-out package clears any earlier selection, but the pre-select sheet still
            // opens below.
            if (itemViewAction.commodityPackage.soldout == true) {
                // The package has sold out, then we clear the selected current package data
                fViewModel.selectedPackageData.value = null
            } else {
                val selectedSpecId = itemViewAction.commodityPackage.id
                // A package tapped from the page always starts at quantity 1.
                val selectedQuantity = 1
                val selectedPackageData = SelectedPackageData(
                    selectedSpecId,
                    selectedQuantity,
                    null,
                    commodityData
                )
                fViewModel.selectedPackageData.value = selectedPackageData
            }

            // This runs for both sold-out and available packages.
            openPreSelectBottomSheet(
                check = 1,
                uncheckOthers = 1,
                ref = "a_item_packageBuy"
            )
        } else if (itemViewAction is ItemViewAction.CommodityCampaignDiscountClick) {
            openPreSelectBottomSheet(
                check = 1,
                uncheckOthers = 1,
                ref = "a_item_SeeMorePackage"
            )
        } else if (itemViewAction is ItemViewAction.AlcoholVerifyEntranceClick) {
            DeeplinkHandler.goHandleDeeplink(
                requireContext(),
                itemViewAction.link,
                "a_item_verify"
            )
        } else if (itemViewAction is ItemViewAction.RecommendItemClick) {
            DeeplinkHandler.goHandleDeeplink(
                requireContext(),
                itemViewAction.url,
                itemViewAction.dejavuRef
            )
        } else if (itemViewAction is ItemViewAction.OnMerchantCouponCtaClicked) {
            XLog.i(
                TAG, "OnMerchantCouponCtaClicked, " +
                        "ctaLink=${itemViewAction.ctaLink}"
            )
            // A blank CTA link does nothing; orEmpty below only satisfies the non-null parameter.
            if (itemViewAction.ctaLink.isNullOrBlank()) return
            DeeplinkHandler.goHandleDeeplink(
                mContext,
                itemViewAction.ctaLink.orEmpty(),
                "a_item_storeCoupon_${itemViewAction.type}_${itemViewAction.position}"
            )
        } else if (itemViewAction is ItemViewAction.OnMerchantCouponUserRuleBtnClicked) {
            XLog.i(TAG, "OnMerchantCouponUserRuleBtnClicked")
            val sb = SpannableStringBuilder()
            // Each rule becomes "n. text\n", a blank line goes between rules, and one newline goes
            // before the first; for example, ["A", "B"] gives "\n1. A\n\n2. B\n". A null rule list
            // leaves the message empty.
            itemViewAction.usageRules?.forEachIndexed { index, desc ->
                val number = index + 1
                if (index == 0) {
                    sb.append(
                        "\n"
                    )
                }
                val spannableDesc = SpannableString(desc)
                var start = sb.length
                sb.append(number.toString() + "." + " ")
                sb.append(
                    spannableDesc.toString() + "\n"
                )

                var end = sb.length

                // The first line has no indent and wrapped lines are indented 66 px. The span
                // covers only the numbered entry, not the blank separator line appended next.
                sb.setSpan(LeadingMarginSpan.Standard(0, 66), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Only entries before the last get a trailing blank line.
                if (index in 0 until (itemViewAction.usageRules?.size ?: 0) - 1) {
                    sb.append("\n")
                }
            }

            XLog.i(TAG, "OnMerchantCouponUserRuleBtnClicked, desc=$sb")
            AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                .setTitle(
                    "折價券使用規範"
                )
                .setMessage(sb)
                .setPositiveButton(
                    "好的"
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .setNegativeButton(null) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        } else if (itemViewAction is ItemViewAction.OnGalleryCenterImageHorizontalFling) {
            // 拖曳圖片區域
            XLog.i(TAG,
                "OnGalleryCenterImageHorizontalFling, " +
                        "isUserSwipeToRight=${itemViewAction.isUserSwipeToRight}, " +
                        "newPosition=${itemViewAction.newPosition}"
            )
            val newPosition = itemViewAction.newPosition
            // Used only for logging; the calculation below uses the zero-defaulted size.
            val detailsSize = commodityData?.commodity?.images?.details?.size
            XLog.v(TAG, "OnXImageViewerScrolled, newPosition=${newPosition}, images.details.size=${detailsSize}")

            // 比對結束position，判斷是否有SkuOption圖片
            val imagesDetailsSize = commodityData?.commodity?.images?.details?.size ?: 0
            // The gallery lists detail images first and SKU option images after them, so
            // subtracting the detail count gives the SKU image index; for example, with 3 detail
            // images, position 5 maps to SKU image 2 and position 1 maps to -1.
            val selectedSkuOptionImagePosition = itemViewAction.newPosition - imagesDetailsSize
            XLog.w(TAG, "OnXImageViewerScrolled22, skuOptionSelectedPosition=${selectedSkuOptionImagePosition}")
            // A negative result means the gallery is still on a detail image, and -1 reports that
            // no SKU option image is visible.
            if (selectedSkuOptionImagePosition < 0) {
                fViewModel.setVisiblePositionLiveData(-1)
            } else {
                fViewModel.setVisiblePositionLiveData(selectedSkuOptionImagePosition)
            }
        } else if (itemViewAction is ItemViewAction.OnSkuOptionImageClicked) {
            // sku選單點擊後，拖曳ImageViewer
            val imagesDetailsSize = mainAdapter.getCommodityData()?.commodity?.images?.details?.size ?: 0
            // Without detail images the offset mapping is skipped and nothing scrolls.
            if (imagesDetailsSize <= 0) return
            if (itemViewAction.newPosition >= 0) {
                // This reverses the mapping used for flings: with 3 detail images, SKU option 2
                // scrolls the gallery to position 5. The scroll runs 50 ms later through the
                // list's handler, not inside this call.
                binding.rvMain.postDelayed(50L) {
                    mainAdapter.scrollImageViewerScrollTo(itemViewAction.newPosition + imagesDetailsSize)
                }
            }
        }

    }
}
