package com.fensavel.pinecone.page.item

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.item.AdultWarningActivity
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.item.preselect.OverseaPreselectBottomSheetDialog
import com.dradadex.projectx.item.preselect.PackageSelectListener
import com.dradadex.projectx.item.preselect.PackagesSelectBottomSheetDialog
import com.dradadex.projectx.model.CartTrigger
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.LoginCouponStatusModel
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.model.ShopCartItemsCountInfo
import com.dradadex.projectx.tracking.tagprovider.FirebaseEventManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getMsgDialog
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.BaseGridCommodityRowView
import com.fensavel.pinecone.databinding.FragmentItemPconeBinding

class PconeItemFragment : BaseFragment<
        PconeItemActivity,
        PconeItemFragmentViewModel,
        FragmentItemPconeBinding>(),
    ItemViewActionListener,
    TabLayout.OnTabSelectedListener,
    PackageSelectListener,
    BaseGridCommodityRowView.FavorClickListener {

    private lateinit var loadingSkeleton: ShimmerFrameLayout
    private var commodityData: CommodityData? = null
    private var check = 0
    private var checkDefaultBtnFavourStatus = false
    private var displayId: String = ""

    private var loginCouponStatus: LoginCouponStatusModel? = null
    private var overseaPreselectBottomSheetDialog: OverseaPreselectBottomSheetDialog? = null
    private var packagesSelectBottomSheetDialog: PackagesSelectBottomSheetDialog? = null

    // Wires the live-data observers for item, recommendation, promotion, favour, cart, login and preselect changes
    private fun initObserver() {
        fViewModel.itemInfo.observe(viewLifecycleOwner) { commodity ->
            commodityData = commodity
            // Each new item replaces the package selection, so no previous selection carries over.
            fViewModel.selectedPackageData.value = SelectedPackageData(
                commodityData = commodityData
            )

            // A missing `displayId` is sent as an empty string.
            getRecommends(commodityData?.commodity?.displayId ?: "")

            fViewModel.initializationPageLiveData.value?.loginCoupon

            fViewModel.getLoginCouponStatus(commodityData?.commodity?.displayId ?: "")

            // Promotions are requested only for logged-in users. The id stays empty when the
            // commodity is null.
            if (isLogin()) {
                var itemId = ""
                commodityData?.commodity?.let {
                    itemId = it.displayId ?: ""
                }

                fViewModel.getItemPromotions(itemId)
            }

            mainAdapter.setCommodityData(commodityData)

            fViewModel.hideLoading()

            loadingSkeleton.stopShimmer()
            loadingSkeleton.setVisibleOrGone(false)

            // The alcohol warning appears whenever the commodity has any `alcohol` value.
            binding.alcoholWarningLabelLayout.setVisibleOrGone(commodityData?.commodity?.alcohol != null)

            sendViewItem(arguments?.getString("ref", "") ?: "")

            // The `!!` throws if `itemInfo` emits null. Earlier steps tolerate null, but this line
            // does not.
            FirebaseEventManager.sendFirebaseViewItem(commodity!!)

            initAnchorTab(commodity)
            setBtnBuyStatus()
            scrollToTopBtn()
            addEventFAB()
            showNoRebateWordingIfNeeded()
            addBrowseHistory(commodity)
            // Adult items are gated when the user is not confirmed as an adult. The bottom sheet
            // is then not determined here.
            if (commodityData?.commodity?.adult == true && !ProjectXInitializedManager.isAdult()) {
                val intent = Intent(requireContext(), AdultWarningActivity::class.java)
                startActivityForResult(intent, 0)
            } else {
                determineBottomSheet(commodityData)
            }

            fViewModel.initOverseaPreselectHelper(commodity.commodity)
        }

        fViewModel.itemInfoFail.observe(viewLifecycleOwner) {
            fViewModel.hideLoading()
            rootActivity?.let { activity ->
                activity.getMsgDialog(it!!, "確認")?.apply {
                    setOnDismissListener {
                        rootActivity?.onBackPressed()
                    }
                    show()
                }
            }
        }

        fViewModel.cartItemsCount.observe(viewLifecycleOwner) {
            setCartNum(it!!)
        }

        fViewModel.recommendCommodity.observe(viewLifecycleOwner) { data ->
            mainAdapter.setMerchantRecommend(data.merchant_recommends)

            mainAdapter.setRecommends(data.recommends)

            mainAdapter.setBestSellersRank(data.bestSellersRanks)

            updateGridRecommends(data.recommendsGrid)

            // item decoration
            setItemDecoration()
        }

        fViewModel.itemPromotions.observe(viewLifecycleOwner) {
            // The countdown shows only the first promotion. It gets null when the list is null or
            // empty.
            binding.rowGuaguacardCountdown.setContent(it.promotions?.getOrNull(0), lifecycleScope)

            mainAdapter.setItemPromotions(it)
        }

        fViewModel.successAddFavourCommodity.observe(viewLifecycleOwner) {
            setBtnFavourStatus(true)
        }

        fViewModel.successRemoveFavourCommodity.observe(viewLifecycleOwner) {
            setBtnFavourStatus(false)
        }

        fViewModel.isFavour().observe(viewLifecycleOwner) {
            XLog.i(TAG, "isFavour $it")
            // This is a one-shot pass. The first emission after the flag is set is applied as is,
            // even if null, and then the flag is cleared.
            if (checkDefaultBtnFavourStatus) {
                setClickFavourView(it)
                checkDefaultBtnFavourStatus = false
            } else {
                // A null status means nothing is stored yet for this item. That path updates the
                // database as well as the view.
                if (it != null) {
                    setClickFavourView(it)
                } else {
                    setClickFavourViewAndUpdateDb()
                }
            }
        }

        fViewModel.cartTrigger.observe(viewLifecycleOwner) {
            // Runs on either a direct `goToCart` request or the `cartTrigger` posted below after a
            // cart add.
            if (it?.goToCart == true) {
                goToCart(true, it.ref)
                // Clears the flag on the stored value. LiveData replays its last value to a new
                // observer, so a recreated view would otherwise open the cart again.
                fViewModel.cartTrigger.value?.goToCart = false
            }
        }

        fViewModel.isLoginLiveData.observe(viewLifecycleOwner) { isLogin ->
            XLog.d(TAG, "getIsLoginLiveData, isLogin=$isLogin")
            if (isLogin) {
                initFavourListLiveDataIfNecessary()
                checkListCommodityFavor()
                // A review like or unlike requested before login is replayed once the user is
                // logged in.
                fViewModel.reviewLikeAction?.let {
                    fViewModel.setLikeOrUnlikeReview(it)
                    mainAdapter.updateReviewLikeButtonStatus()
                }
            }
        }

        fViewModel.loginCouponStatus.observe(viewLifecycleOwner) {
            mainAdapter.setLoginCouponStatusModel(it)

            // Only the sections that have highlight data are refreshed.
            if (it.packagesHighlight != null) {
                mainAdapter.updatePackageView()
            }

            if (it.highlight != null) {
                mainAdapter.updateCommodity()
            }

            loginCouponStatus = it
        }

        fViewModel.cartAddedCompleteInfo.observe(viewLifecycleOwner) {
            packagesSelectBottomSheetDialog?.dismiss()

            // Uses `postValue`, so the badge updates on a later main-thread pass. A missing count
            // shows as 0.
            fViewModel.cartItemsCount.postValue(ShopCartItemsCountInfo(it?.shopCartAddOrRemoveCartInfo?.validItemsCount ?: 0))
            // Navigates to the cart after an add only when `check` is 1. Otherwise it just
            // refreshes the badge count.
            if (check == 1) {
                fViewModel.cartTrigger.postValue(CartTrigger(true, it?.ref))
            }
        }

        fViewModel.userPoints.observe(viewLifecycleOwner) {
            binding.actionbar.pointLayout.pointHeaderView.setPointValue(it?.points)
        }

        // bottom sheet related observer
        fViewModel.enableStatusMapLiveData.observe(viewLifecycleOwner) { enableStatusMap ->
            XLog.i(TAG, "updateEnableStatusMap, enableStatusMapLiveData=$enableStatusMap")
            // Updates are dropped while no preselect dialog exists.
            overseaPreselectBottomSheetDialog?.updateEnableStatusMap(enableStatusMap)
        }
        fViewModel.skuGeneratedByUserInputValueLiveData.observe(viewLifecycleOwner) { skuGeneratedByUserInputValue ->
            XLog.i(TAG, "updatePreselectAddToCartRelatedUI, skuGeneratedByUserInputValueLiveData=$skuGeneratedByUserInputValue")
            overseaPreselectBottomSheetDialog?.updatePreselectAddToCartRelatedUI(skuGeneratedByUserInputValue)
        }
        fViewModel.visiblePositionLiveData.observe(viewLifecycleOwner) { position ->
            XLog.i(TAG, "getVisiblePositionLiveData, position=$position")
            mainAdapter.skuOptionImageScrollTo(position)
        }
        fViewModel.userSelectedOptionStrLiveData.observe(viewLifecycleOwner) { userSelectedOptionStr ->
            XLog.i(TAG, "userSelectedOptionStrLiveData, userSelectedOptionStr=$userSelectedOptionStr")
            overseaPreselectBottomSheetDialog?.updateSelectedOptionsStr(userSelectedOptionStr)
        }
    }
}
