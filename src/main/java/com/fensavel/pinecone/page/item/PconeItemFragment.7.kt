package com.fensavel.pinecone.page.item

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.item.ItemPageFeedbackBottomSheetDialog
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.item.preselect.OverseaPreselectBottomSheetDialog
import com.dradadex.projectx.item.preselect.PackageSelectListener
import com.dradadex.projectx.item.preselect.PackagesSelectBottomSheetDialog
import com.dradadex.projectx.item.preselect.PreselectItemAction
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.Placard
import com.dradadex.projectx.model.SelectedOption
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.model.SelectedPackageOptionGroup
import com.dradadex.projectx.model.Sku
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.widget.BaseGridCommodityRowView
import com.dradadex.projectx.widget.CountDownView
import com.dradadex.projectx.widget.EventFloatingLayout
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.FragmentItemPconeBinding
import kotlinx.coroutines.launch

class PconeItemFragment : BaseFragment<PconeItemActivity, PconeItemFragmentViewModel, FragmentItemPconeBinding>(), ItemViewActionListener, TabLayout.OnTabSelectedListener, PackageSelectListener, BaseGridCommodityRowView.FavorClickListener {

    val TAG = javaClass.simpleName
    var commodityData: CommodityData? = null
    private var overseaPreselectBottomSheetDialog: OverseaPreselectBottomSheetDialog? = null

    private var check: Int = 0
    private var uncheckOthers: Int = 0


    private var packagesSelectBottomSheetDialog: PackagesSelectBottomSheetDialog? = null

    /**
     * Stores check and uncheckOthers so that later add-to-cart actions from the sheet reuse them;
     * both stay 0 if this never runs.
     */
    internal fun openOverseaPreselectBottomSheet(check: Int, uncheckOthers: Int, ref: String) {
        this.check = check
        this.uncheckOthers = uncheckOthers
        overseaPreselectBottomSheetDialog = OverseaPreselectBottomSheetDialog().apply {
            setScreenHeightScale(0.85f)
            arguments = bundleOf("check" to check)
            setCanDragDialog(false)
            setCommodity(fViewModel.itemInfo.value?.commodity)
        }

        overseaPreselectBottomSheetDialog?.setOverseaPreselectListener(this)
        // showNow commits the transaction synchronously, so the dialog is attached before the
        // selected package, SKU and add-to-cart UI are pushed into it.
        overseaPreselectBottomSheetDialog?.showNow(
                (mContext as AppCompatActivity).supportFragmentManager,
                getString(R.string.packagesSelect)
        )
        overseaPreselectBottomSheetDialog?.setSelectedPackage(fViewModel.selectedPackageData.value)
        overseaPreselectBottomSheetDialog?.setUserSelectedSku(fViewModel.skuInfoByUserInputValue)
        overseaPreselectBottomSheetDialog?.updatePreselectAddToCartRelatedUI(fViewModel.skuInfoByUserInputValue)
        // Runs after the dialog is shown and filled, so the enable state is computed for the
        // current selection.
        fViewModel.initCheckPreselectItemEnableStatus()
    }

    override val countDownListener: CountDownView.CountDownViewListener
        get() = object : CountDownView.CountDownViewListener {
            override fun onTimeFinish() {
                // When the countdown ends, the bottom button switches to the buy state.
                setBottomBtnStatusView(true, R.string.item_buy, bottomBtnBackgroundResId)

                XLog.i(TAG, "onTimeFinish: ")
            }
        }

    // Returns the last non-blank reward condition among the placards, or an empty string
    private fun findRewardConditionByPlacard(placards : List<Placard>?) : String {
        var rewardCondition = ""
        placards?.forEach { placard ->
            val condition = findRewardCondition(placard)
            if (!condition.isNullOrBlank()) {
                rewardCondition = condition
            }
        }
        return rewardCondition
    }

    /**
     * Returns the placard's own reward condition only when general info has a matching entry whose
     * isValuePrefixMatchCookie is true. Returns null when general info is missing, there is no
     * entry, the flag is not true, or placard is null.
     */
    override fun findRewardCondition(placard: Placard?): String? {
        val generalInfoValue = GeneralInfoManager.getGeneralInfo()?.findRewardCondition(placard?.rewardCondition).run {
            return@run if(this?.isValuePrefixMatchCookie == true) placard?.rewardCondition else null
        }
        return generalInfoValue
    }

    override fun openFeedbackBottomSheet(rewardCondition : String) {
        val bottomSheetMap = GeneralInfoManager.getGeneralInfo()?.bottomSheets
        // Shows the sheet only when general info holds a bottom sheet for this key. The same key
        // becomes the fragment tag.
        if(bottomSheetMap?.get(rewardCondition) !=null){
            ItemPageFeedbackBottomSheetDialog().apply {
                arguments = bundleOf("rewardCondition" to rewardCondition)
            }.showNow(
                    (mContext as AppCompatActivity).supportFragmentManager,
                    rewardCondition
            )
        }
    }

    private fun scrollToTopBtn() {
        binding.pageEventView.addScrollToTopClickListener(lifecycle, object : EventFloatingLayout.ScrollToTopClickListener {
            override fun onScrollToTopClick() {
                binding.rvMain.smoothScrollToPosition(0)
                ItemTrackingManager.sendClickToBackToTop()
            }
        })
    }

    private fun addEventFAB() {
        // Visible only when the commodity's source_site matches the running app: "buy123" when
        // launched from buy123, "pcone" otherwise. A null commodity hides it.
        binding.pageEventView.setEventItemFabLinearVisibility(
                if((ProjectXInitializedManager.isFromBuy123() && commodityData?.commodity?.source_site == "buy123")
                            || (!ProjectXInitializedManager.isFromBuy123() && commodityData?.commodity?.source_site == "pcone"))
                    View.VISIBLE
                else
                    View.GONE)
        binding.pageEventView.addEventClickListener(lifecycle, object : EventFloatingLayout.EventClickListener {
            override fun onEventClick(view: View?, deepLinkUrl: String?, index: String?) {
                // The floating button index is appended to the tracking source string.
                DeeplinkHandler.goHandleDeeplink(context, deepLinkUrl, "a_item_floatingButton_$index")
            }
        })
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        onTabSelectScroll(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // Reselecting the current tab scrolls again instead of doing nothing.
        onTabSelectScroll(tab)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches on resultCode, not requestCode. Result 616 refreshes user points only for
        // buy123, and result 301 re-evaluates which bottom sheet applies.
        when(resultCode) {
            616 -> {
                if(isFromBuy123())
                    fViewModel.getUserPoints_2()
            }
            301 -> {
                determineBottomSheet(commodityData)
            }
        }
    }

    override fun onPackageDialogDismiss(selectedPackageData: SelectedPackageData) {
        fViewModel.selectedPackageData.value = selectedPackageData
    }

    override fun onPreselectAction(action: PreselectItemAction) {
        when (action) {
            is PreselectItemAction.AddToCart -> {
                XLog.w(TAG, "onPreselectAction, AddToCart, action=${action}")
                // Applies the check flags captured when the oversea sheet was opened.
                action.addToCartParameter.setCartCheckStatus(check, uncheckOthers)
                // addToCart runs asynchronously, so both dialogs are dismissed without waiting for
                // its result.
                lifecycleScope.launch {
                    fViewModel.addToCart(action.addToCartParameter)
                }
                overseaPreselectBottomSheetDialog?.dismiss()
                packagesSelectBottomSheetDialog?.dismiss()
            }

            is PreselectItemAction.OverseaProductAddToCart -> {
                XLog.w(TAG, "onPreselectAction, OverseaProductAddToCart, action=${action}")
                action.addToCartParameter.setCartCheckStatus(check, uncheckOthers)
                lifecycleScope.launch {
                    fViewModel.addToCart(action.addToCartParameter)
                }
                // Only the oversea dialog is dismissed here; the packages dialog is left as is.
                overseaPreselectBottomSheetDialog?.dismiss()
            }

            is PreselectItemAction.OnPreselectItemClicked -> {
                XLog.w(TAG, "onItemAction, OnPreselectItemClicked, action=${action}")
                fViewModel.onOverseaPreselectItemClicked(
                        action.sectionPosition,
                        action.position,
                        action.propertyId,
                        action.valueId
                )
                // Read after the view model has applied the click, so it reflects the new
                // selection; it is null when the options don't resolve to one SKU.
                val selectedSku: Sku? =
                        fViewModel.skuInfoByUserInputValue
                if (null != selectedSku) {
                    XLog.i(TAG, "onItemAction, OnPreselectItemClicked, 目前選項有中 sku, selectedSku=${selectedSku}")
                    // Only the first package id is used; a SKU without package ids leaves
                    // selectedPackageData unchanged.
                    val packageId = selectedSku.packageIds?.getOrNull(0)
                    if (null != packageId) {
                        XLog.d(TAG, "onItemAction, OnPreselectItemClicked, packageId=${packageId}, selectedSku=${selectedSku}")
                        // The package quantity is fixed at 1. The option count comes from the
                        // dialog and is null if the dialog is gone.
                        fViewModel.selectedPackageData.value = SelectedPackageData(
                                packageId.toString(), 1, arrayListOf(
                                SelectedPackageOptionGroup(
                                        selectedSku.optionGroupId.toString(), arrayListOf(
                                        SelectedOption(
                                                selectedSku.optionId.toString(),
                                                overseaPreselectBottomSheetDialog?.selectedPackageNum
                                        )
                                )
                                )
                        ), commodityData)
                        XLog.e(TAG, "onItemAction, OnPreselectItemClicked, commodityData.name=${commodityData?.commodity?.name}, selectedPackageData.value=${fViewModel.selectedPackageData.value}")

                        overseaPreselectBottomSheetDialog?.setSelectedPackage(fViewModel.selectedPackageData.value)
                    }
                }
                // Also called with null so the dialog clears a previous SKU when the selection no
                // longer matches one.
                overseaPreselectBottomSheetDialog?.setUserSelectedSku(selectedSku)
            }
        }
    }

}
