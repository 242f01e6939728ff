package com.fensavel.pinecone.page.item

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.RowRowRecyRecommendProductBinding
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.item.RecommendProductAdapter
import com.dradadex.projectx.item.preselect.PackageSelectListener
import com.dradadex.projectx.item.preselect.PackagesSelectBottomSheetDialog
import com.dradadex.projectx.model.CommodityBreadcrumb
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.tracking.PreSelectTrackingManager
import com.dradadex.projectx.widget.BaseGridCommodityRowView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.FragmentItemPconeBinding
import com.fensavel.pinecone.page.item.PconeItemMainAdapter.Companion.Module
import com.fensavel.pinecone.page.item.PconeItemMainAdapter.Companion.modulePosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PconeItemFragment : BaseFragment<PconeItemActivity, PconeItemFragmentViewModel, FragmentItemPconeBinding>(),
    ItemViewActionListener,
    TabLayout.OnTabSelectedListener,
    PackageSelectListener,
    BaseGridCommodityRowView.FavorClickListener {

    private var gridLayoutManager: GridLayoutManager? = null

    private var uncheckOthers: Int = 0
    private var check = 0
    private var packagesSelectBottomSheetDialog: PackagesSelectBottomSheetDialog? = null

    var commodityData: CommodityData? = null

    /**
     * With "0", only the first breadcrumb's id is used, plus "/all". Any other value joins every
     * breadcrumb id with "/", so ids a, b, c give "a/b/c", and a null or empty section gives "".
     */
    private fun getBreadcrumbId(
        insidePosition: String,
        section: List<CommodityBreadcrumb>?
    ): String = if (insidePosition == "0") {
        "${section?.get(insidePosition.toInt())?.id}/all"
    } else {
        var breadcrumbId = ""
        section?.forEachIndexed { index, dauilBreadcrumb ->
            val data = if (index != 0) {
                "/${dauilBreadcrumb.id}"
            } else {
                "${dauilBreadcrumb.id}"
            }
            breadcrumbId += data
        }
        breadcrumbId
    }

    override fun imageViewerInvisiblePercentage(percent: Float) {
        // The callback is relayed on the main dispatcher because it updates views.
        lifecycleScope.launch(Dispatchers.Main) {
            invokeImageViewerInvisiblePercentage(percent,this@PconeItemFragment)
        }
    }

    override fun onLikeReviewButtonClicked(action: PendingActionsDoReviewLike) {
        fViewModel.setLikeOrUnlikeReview(action)
    }

    override fun onLikeReviewClickedButNotLoginYet(action: PendingActionsDoReviewLike) {
        fViewModel.setReviewLikeAction(action)
    }

    override fun onRvMainScrolled(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        // Tab indices follow this list: the image viewer, then the package unless oversea, then
        // the description only when the specification is not blank, then the rating. A module left
        // out gives indexOf -1, and getTabAt then returns null, so no tab is selected.
        val modules = mutableListOf(Module.IMAGE_VIEWER)
        if (commodityData?.commodity?.isOversea != true) modules.add(Module.PACKAGE)
        if (!commodityData?.commodity?.specification.isNullOrBlank()) modules.add(Module.COMMODITY_DESCRIPTION)
        modules.add(Module.RATING)

        lifecycleScope.launch(Dispatchers.Main) {
            // The listener is detached while a tab is picked from code and re-attached at the end.
            // This keeps the scroll-driven select from being handled as a user tab tap.
            binding.anchors.removeOnTabSelectedListener(this@PconeItemFragment)
            // The first visible position is mapped onto a module, falling back to the announcement.
            val pos = modulePosition(Module.values().getOrNull(firstVisiblePosition) ?: Module.ANNOUNCEMENT)
            when {
                // For oversea items, the image viewer tab covers positions up to the commodity
                // description instead of up to the store info.
                pos < modulePosition(if (commodityData?.commodity?.isOversea == true) Module.COMMODITY_DESCRIPTION else Module.STORE_INFO) && modulePosition(
                    Module.IMAGE_VIEWER
                ) <= pos -> {
                    binding.anchors.getTabAt(modules.indexOf(Module.IMAGE_VIEWER))?.select()
                }

                // For oversea items, this range starts at the commodity description.
                pos < modulePosition(Module.COMMODITY_SPECIFICATION) && modulePosition(
                    if (commodityData?.commodity?.isOversea == true) Module.COMMODITY_DESCRIPTION else Module.PACKAGE
                ) <= pos -> {
                    binding.anchors.getTabAt(modules.indexOf(Module.PACKAGE))?.select()
                }

                pos < modulePosition(Module.RATING) && modulePosition(Module.COMMODITY_DESCRIPTION) <= pos -> {
                    binding.anchors.getTabAt(modules.indexOf(Module.COMMODITY_DESCRIPTION))?.select()
                }

                // Positions past the last module select no tab.
                modulePosition(Module.RATING) <= pos && pos < Module.values().size -> {
                    binding.anchors.getTabAt(modules.indexOf(Module.RATING))?.select()
                }
            }
            // The scroll-to-top button stays hidden while the first or second row is the first
            // visible row.
            binding.pageEventView.setEventScrollToTopBtnVisibility(if (firstVisiblePosition <= 1) View.GONE else View.VISIBLE)
            binding.anchors.addOnTabSelectedListener(this@PconeItemFragment)
        }
    }

    override fun onRvMainScrollStateChanged(
        newState: Int,
        firstVisiblePosition: Int,
        lastVisiblePosition: Int
    ) {

        when (newState) {
            // Views are reported only once scrolling stops. A recommendation row is sent when its
            // position lies within the visible range, ends included.
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (firstVisiblePosition <= modulePosition(Module.BEST_SELLERS_RANK) && modulePosition(Module.BEST_SELLERS_RANK) <= lastVisiblePosition) {
                    sendViewRecommend(modulePosition(Module.BEST_SELLERS_RANK),newState, "recommendTopSales")
                }
                if (firstVisiblePosition <= modulePosition(Module.RECOMMEND) && modulePosition(Module.RECOMMEND) <= lastVisiblePosition) {
                    sendViewRecommend(modulePosition(Module.RECOMMEND),newState,"recommendSimilarity")
                }
                // The recommendation grid comes after the breadcrumb, so it is reported once
                // anything beyond the breadcrumb is visible.
                if (lastVisiblePosition > modulePosition(Module.BREADCRUMB)) {
                    itemRecommendGridAdapter.sendViewRecommend(
                        "item",
                        commodityData?.commodity?.share?.appLink,
                        newState,
                        mainAdapter.itemCount,
                        gridLayoutManager
                    )
                }

            }
        }
    }

    /** 傳送檢視推薦。 */
    private fun sendViewRecommend(targetPosition: Int, newState: Int, type: String) {
        // 取得目標項目的 View.
        val viewHolder =
            (binding.rvMain.layoutManager
                ?.findViewByPosition(targetPosition))

        // 若 View 存在，繼續操作.
        viewHolder?.let { holder ->

            // 取得具有 data binding 的 RowRowRecyRecommendProductBinding 物件.
            val binding = DataBindingUtil
                .getBinding<RowRowRecyRecommendProductBinding>(holder)

            // 取得推薦產品列表的線性佈局管理器.
            val layoutManager = binding
                ?.rowRecyRecommendProduct
                ?.rowRecyRecommendProductBinding
                ?.rowRecommendProductSectionRecyclerview
                ?.layoutManager as? LinearLayoutManager

            // 取得推薦產品適配器.
            val adapter = binding
                ?.rowRecyRecommendProduct
                ?.rowRecyRecommendProductBinding
                ?.rowRecommendProductSectionRecyclerview
                ?.adapter as? RecommendProductAdapter

            // 若推薦產品適配器存在，傳送檢視推薦數據
            adapter?.sendViewRecommend(
                "item",
                type,
                commodityData?.commodity?.share?.appLink,
                newState,
                layoutManager,
            )
        }
    }

    /** 開啟預選 次選單。 */
    override fun openPreSelectBottomSheet(check: Int, uncheckOthers: Int, ref: String) {
        // Both values are kept on the fragment for the package selection callbacks.
        this.check = check
        this.uncheckOthers = uncheckOthers
        packagesSelectBottomSheetDialog = PackagesSelectBottomSheetDialog().apply {
            // The dialog reads "check" from its arguments and starts from the package currently
            // selected in the view model.
            this.arguments = bundleOf("check" to check)
            this.setScreenHeightScale(.85f)
            this.setSelectedPackage(fViewModel.selectedPackageData.value)
            this.setPackageSelectListener(this@PconeItemFragment)
        }
        // The view is tracked before the dialog is shown. A missing tracking id or source site is
        // sent as "".
        PreSelectTrackingManager.sendViewItemPackage(
            commodityData?.commodity?.tracking?.trackingId.orEmpty(),
            ref,
            commodityData?.commodity?.source_site.orEmpty()
        )
        // mContext must be an AppCompatActivity here, or the cast throws. showNow commits the
        // dialog at once rather than queueing it.
        packagesSelectBottomSheetDialog?.showNow(
            (mContext as AppCompatActivity).supportFragmentManager,
            getString(R.string.packagesSelect)
        )
    }

}
