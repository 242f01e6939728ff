package com.fensavel.pinecone.page.item

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.home.HomeGridItemDecoration
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.item.preselect.PackageSelectListener
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.RecommendsGrid
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.tracking.tagprovider.FirebaseEventManager
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.replaceWithAnotherList
import com.dradadex.projectx.widget.BaseGridCommodityRowView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.FragmentItemPconeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PconeItemFragment : BaseFragment<PconeItemActivity, PconeItemFragmentViewModel, FragmentItemPconeBinding>(), ItemViewActionListener, TabLayout.OnTabSelectedListener,
    PackageSelectListener, BaseGridCommodityRowView.FavorClickListener{

    private var displayId = ""

    var commodityData: CommodityData? = null

    private val TAG = javaClass.simpleName

    /**
     * Both loads run concurrently on the IO dispatcher. Nothing is posted unless both return
     * non-null.
     */
    private fun getRecommends(displayId: String){
        lifecycleScope.launch (Dispatchers.IO){
            val defCommodityRecommends = async{ loadRecommends(displayId) }
            val defCommodityCustomization = async { loadRecommendCustomization(displayId) }
            val recommendCommodity = defCommodityRecommends.await()
            val recommendCommodityCustomization = defCommodityCustomization.await()
            if(recommendCommodity != null && recommendCommodityCustomization != null){
                // A customization list replaces its default list only when it has entries, and
                // only if the default list exists. An empty or null customization keeps the
                // default.
                if(!recommendCommodityCustomization.recommends.isNullOrEmpty()){
                    recommendCommodity.recommends?.let { replaceWithAnotherList(it, recommendCommodityCustomization.recommends!!) }
                }
                if(!recommendCommodityCustomization.merchant_recommends.isNullOrEmpty()){
                    recommendCommodity.merchant_recommends?.let { replaceWithAnotherList(it, recommendCommodityCustomization.merchant_recommends!!) }
                }
                if(!recommendCommodityCustomization.bestSellersRanks.isNullOrEmpty()){
                    recommendCommodity.bestSellersRanks?.let { replaceWithAnotherList(it, recommendCommodityCustomization.bestSellersRanks!!) }
                }
                if(!recommendCommodityCustomization.recommendsGrid.isNullOrEmpty()){
                    recommendCommodity.recommendsGrid?.let { replaceWithAnotherList(it, recommendCommodityCustomization.recommendsGrid!!) }
                }
                // postValue is used because this runs off the main thread.
                fViewModel.recommendCommodity.postValue(recommendCommodity)
            }
        }
    }

    private fun determineBottomSheet(commodityData: CommodityData?){
        XLog.e(TAG, "number : "+ arguments?.getString("number"))
        val placards = commodityData?.commodity?.placards
        val rewardCondition = findRewardConditionByPlacard(placards)
        // A non-blank "number" argument always takes the incentive popup path, skipping the
        // feedback sheet.
        if(arguments?.getString("number") != null && !arguments?.getString("number").isNullOrBlank()){
            getIncentivePopupInfo(arguments?.getString("popup"), arguments?.getString("number"), "item", null)
        } else {
            // The feedback sheet opens only when a reward condition exists, there is no affiliate,
            // and the sheet's one-day interval for that condition has passed.
            if( rewardCondition.isBlank()
                || ProjectXInitializedManager.xCookieManager?.checkHasAffiliate() == true
                || !PersistentDbRepository.isFeedbackBottomSheetShowOverOneDay(rewardCondition)
            ){
                getIncentivePopupInfo(arguments?.getString("popup"), arguments?.getString("number"), "item", null)
            } else {
                openFeedbackBottomSheet(rewardCondition)
            }
        }
    }

    private fun updateGridRecommends(recommendsGrid: MutableList<RecommendsGrid>?){
        lifecycleScope.launch {
            applyGridRecommends(recommendsGrid, this@PconeItemFragment)
        }
    }

    private fun setItemDecoration(){
        // Only the decoration at index 0 is removed, so repeated calls keep a single decoration.
        // It is rebuilt with the adapter's current item count.
        if (binding.rvMain.itemDecorationCount > 0) {
            binding.rvMain.removeItemDecorationAt(0)
        }
        val decoration = HomeGridItemDecoration(mainAdapter.itemCount)
        binding.rvMain.addItemDecoration(decoration)
    }

    private fun initFavourListLiveDataIfNecessary() {
        XLog.i(TAG, "initFavourListLiveDataIfNecessary, isLogin=${isLogin()}")
        // The observer needs a logged-in user with a non-blank uId. Otherwise no favour list is
        // observed.
        if (!isLogin()) return
        val uId = ProjectXInitializedManager.xCookieManager?.uId
        if (uId.isNullOrBlank()) return
        val liveData = fViewModel.getFavourListLiveData(uId)
        // It is bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        liveData.observe(viewLifecycleOwner) { newFavourList ->
            lifecycleScope.launch(Dispatchers.Main) {
                applyFavourList(newFavourList, this@PconeItemFragment)
            }
        }
    }

    private fun checkListCommodityFavor(){
        // This returns without acting when no add is pending or uId is blank. The pending action's
        // userId is set before the favour record is built from it.
        val pendingAddFavourAction = fViewModel.pendingAddToFavourAction ?: return
        val uId = ProjectXInitializedManager.xCookieManager?.uId
        if (uId.isNullOrBlank()) return
        pendingAddFavourAction.userId = uId
        fViewModel.addListCommodityToFavour(XProjFavour(
            userId = pendingAddFavourAction.userId,
            commodityId = pendingAddFavourAction.commodityId,
            addTime = pendingAddFavourAction.addTime
        ), pendingAddFavourAction.doAddFavor)
        ItemTrackingManager.sendClickGridItemToFavorite(pendingAddFavourAction.commodityItem, pendingAddFavourAction.position)
    }

    private fun setSpanSizeLookUp(layoutManager: GridLayoutManager?){
        layoutManager?.let{ gridLayoutManager ->
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions up to and including mainAdapter.itemCount take 2 spans, and later
                    // ones take 1. For example, with itemCount 5, positions 0 to 5 get 2 and
                    // position 6 gets 1.
                    return if (position > mainAdapter.itemCount) 1 else 2
                }
            }
        }
    }

    fun sendViewItem(ref: String){
        // This does nothing until itemInfo holds a value.
        fViewModel.itemInfo.value?.let{
            ItemTrackingManager.sendViewItem(it, ref)
        }
    }

    private fun addBrowseHistory(data: CommodityData?){
        // History is recorded only for non-adult items that are not in a "discount_campaign"
        // campaign.
        if (data != null && data.commodity?.adult != true && data.commodity?.campaign?.type != "discount_campaign") {
            fViewModel.dbAddBrowseHistory(displayId, data)
        }
    }

    private fun setBtnFavourStatus(isClick: Boolean) {
        if (isClick) {
            XLog.i(TAG, "click dbAddFavourCommodity")
            binding.ivFavour.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_click_favour)
            // The tag records the current favour state on the view.
            binding.ivFavour.tag = "click"
            // The favour row is written only when a uId exists. Tracking still fires without one.
            ProjectXInitializedManager.xCookieManager?.uId?.let {
                XLog.i(TAG, "dbAddFavourCommodity")
                val favourCommodity = XProjFavour(userId = it, commodityId = displayId, addTime = System.currentTimeMillis().toString())
                fViewModel.dbAddFavourCommodity(favourCommodity, commodityData?.commodity?.tracking?.trackingId ?: "")
            }
            commodityData?.run {
                ItemTrackingManager.sendClickToFavorite(this)
            }
            commodityData?.run {
                FirebaseEventManager.sendFirebaseClickToFavorite(this)
            }

        } else {
            binding.ivFavour.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_unclick_favour)
            binding.ivFavour.tag = "un_click"
            if (ProjectXInitializedManager.xCookieManager?.uId != null)
                fViewModel.dbRemoveFavourCommodity(ProjectXInitializedManager.xCookieManager?.uId, displayId, commodityData?.commodity?.tracking?.trackingId ?: "")
            commodityData?.let {
                ItemTrackingManager.sendClickToDisfavor(it)
            }
        }
    }

    private fun initAnchorTab(data: CommodityData?){
        // Tab 2 is removed before tab 1 so the second removal's index is not shifted by the first.
        if (data?.commodity?.specification.isNullOrBlank())
            binding.anchors.removeTabAt(2)

        if (data?.commodity?.isOversea == true)
            binding.anchors.removeTabAt(1)
    }

    private fun setBtnBuyStatus() {
        // 售完
        if (commodityData?.commodity?.soldout == true) {
            setBottomBtnStatusView(
                false,
                R.string.sold_out,
                R.drawable.bg_viewcartgocheckout_gocheckouttxt_disable
            )

        } else if (commodityData?.commodity?.soldout == false && commodityData?.commodity?.isCountDownSale == true) {
            // 即將販售
            setBottomBtnStatusView(
                false,
                R.string.not_yet_on_sale,
                R.drawable.bg_viewcartgocheckout_gocheckouttxt_disable
            )

        } else {
            // 一般狀態
            when {
                // Sold out wins over countdown sale, and both win over alcohol. Any non-null
                // alcohol value shows the select button.
                commodityData?.commodity?.alcohol != null -> {
                    setBottomBtnStatusView(
                        true,
                        R.string.go_to_select,
                        R.drawable.bg_viewcartgocheckout_gocheckouttxt_pcone
                    )
                }
                else -> {
                    // Only "click_discount" changes the label. Other discount types leave the
                    // button text as it is.
                    when (commodityData?.commodity?.priceDiscountType) {
                        "click_discount" -> {
                            binding.btnBuy.text = getString(R.string.click_discount)
                        }
                    }
                }
            }
        }


    }

}
