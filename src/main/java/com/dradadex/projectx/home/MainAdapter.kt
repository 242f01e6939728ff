/*
 * Builds the home screen as a RecyclerView with one fixed row for each Module entry, seventeen in
 * all. Each row is a view holder that lays out its own nested list, pager or banner. Data arrives
 * through the adapter's properties: each setter stores its value and calls notifyItemChanged on
 * its module's row, and binding then rebuilds that row's child adapter from whatever the
 * properties hold at that moment. View type equals position, which equals the module's enum index,
 * so onCreateViewHolder maps a row straight to its holder class. Taps inside rows go to the
 * optional HomeViewActionListener as HomepageClickAction values, and lifecycleScope is passed to
 * click handlers, child adapters and the countdown.
 */
package com.dradadex.projectx.home

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowHotSaleItemsBinding
import com.dradadex.projectx.databinding.RowLimitedCampaignNormalHomeBinding
import com.dradadex.projectx.databinding.RowLimitedCampaignSpecialHomeBinding
import com.dradadex.projectx.databinding.RowMainCategoryPxBinding
import com.dradadex.projectx.databinding.RowMainHotSearchesPxBinding
import com.dradadex.projectx.databinding.RowMainLightweightRecommendBinding
import com.dradadex.projectx.databinding.RowMainNewItemsPxBinding
import com.dradadex.projectx.databinding.RowMainPoppularEventsPxBinding
import com.dradadex.projectx.databinding.RowMainPremiumMerchantPxBinding
import com.dradadex.projectx.databinding.RowMainRecentlyViewedItemsBinding
import com.dradadex.projectx.databinding.RowMainThemesListBinding
import com.dradadex.projectx.databinding.RowPointPromoteBinding
import com.dradadex.projectx.databinding.RowPremiumCommodityModuleBinding
import com.dradadex.projectx.databinding.RowTopBannerBinding
import com.dradadex.projectx.databinding.RowXBannerTwoBinding
import com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding
import com.dradadex.projectx.model.CurationTheme
import com.dradadex.projectx.model.CurationThemes
import com.dradadex.projectx.model.FlashSaleGroupsModel
import com.dradadex.projectx.model.HomepageData
import com.dradadex.projectx.model.HomepageItem
import com.dradadex.projectx.model.HotCategory
import com.dradadex.projectx.model.HotSearchData
import com.dradadex.projectx.model.LightweightRecommend
import com.dradadex.projectx.model.LightweightThemes
import com.dradadex.projectx.model.NewCommodityData
import com.dradadex.projectx.model.PagePoint
import com.dradadex.projectx.model.PremiumCommodityData
import com.dradadex.projectx.model.PremiumMerchantData
import com.dradadex.projectx.model.RecentlyViewed
import com.dradadex.projectx.model.UserPoints
import com.dradadex.projectx.utils.ColorTransparentUtils
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.RowMarginItemDecoration
import com.dradadex.projectx.utils.SpacingItemDecoration
import com.dradadex.projectx.utils.SpeedControlStaggeredGridLayoutManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.convertToLong
import com.dradadex.projectx.utils.getScreenPixelsSize
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.hideItem
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setCornerRadius
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.showItem
import com.dradadex.projectx.widget.LinePagerIndicatorDecoration
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.transformer.MZScaleInTransformer
import kotlin.math.abs
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding

/**
 * Keeps no list of items. Row count and row order come from Module, and each row reads its
 * matching nullable property when it is bound, so a row whose data is still null or empty binds as
 * hidden. lifecycleScope and homeViewActionListener are passed into every holder's setView on each
 * bind.
 */
class MainAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val homeViewActionListener: HomeViewActionListener? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting this rebinds only the TOP_BANNER row, position 0. The banner pages and each page's
     * loop delay are read from this list.
     */
    var topBanner: List<HomepageItem>? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.TOP_BANNER))
        }

    /**
     * The logged-in user's favourite commodity ids. It is only stored: no module row of this
     * adapter shows a favourite icon.
     */
    var favourList: List<String>? = null

    /**
     * This property and the next two all rebind the POINT_PROMOTE row. That row is hidden only
     * when this value is null, whatever the other two hold.
     */
    var pointsPromote: HomepageData? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.POINT_PROMOTE))
        }

    /**
     * Supplies the logged-in title, the activity carousel entries with their per-page delays, and
     * the payload of both point click actions.
     */
    var pointsAfterLogin: PagePoint? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.POINT_PROMOTE))
        }

    /**
     * Only its points value is used, and it is written into pointValue.
     */
    var userPoints: UserPoints? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.POINT_PROMOTE))
        }

    /**
     * Drives the INDEX_NORMAL row: a null or empty list hides it, and more than 10 entries switch
     * the grid to a scrollable layout with a paging indicator.
     */
    var smallBanner: List<HomepageItem>? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.INDEX_NORMAL))
        }

    /**
     * Passed to NormalActivityAdapter together with smallBanner, so changing it rebinds that same
     * INDEX_NORMAL row.
     */
    var themeTextColor: String? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.INDEX_NORMAL))
        }

    /**
     * Handed as a whole to the bannerTwo view; the BANNER_TWO row is visible only while this list
     * is non-empty.
     */
    var bannerTwo: List<HomepageItem>? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.BANNER_TWO))
        }

    /**
     * dailySale and areaKiller feed the two tabs of the HOT_SALE_ITEMS row, and that row is hidden
     * unless both lists are non-empty.
     */
    var dailySale: List<HomepageItem>? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.HOT_SALE_ITEMS))
        }

    var areaKiller: List<HomepageItem>? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.HOT_SALE_ITEMS))
        }

    /**
     * Groups for the LIMITED_CAMPAIGN_SPECIAL row. The row counts as empty unless at least one
     * group has commodities (see isFlashSaleEmpty).
     */
    var flashSaleLimit: FlashSaleGroupsModel? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.LIMITED_CAMPAIGN_SPECIAL))
        }

    /**
     * Groups for the LIMITED_CAMPAIGN_NORMAL row, which uses the same emptiness rule. Its first
     * group's endtime also starts that row's countdown.
     */
    var flashSaleNormal: FlashSaleGroupsModel? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.LIMITED_CAMPAIGN_NORMAL))
        }

    /**
     * The row is shown only when its item list holds at least three commodities, and its header
     * title is taken from here.
     */
    var lightweightRecommend: LightweightRecommend? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.LIGHTWEIGHT_RECOMMEND))
        }

    /**
     * The row is shown only when at least three recently viewed commodities are present.
     */
    var recentlyViewed: RecentlyViewed? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.RECENTLY_VIEWED))
        }

    /**
     * Themes without commodities are filtered into a copy at bind time, so this stored object
     * keeps them.
     */
    var curationThemes: CurationThemes? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.CURATION_THEMES))
        }

    /**
     * Binding removes themes without commodities from this object's own list, so the stored data
     * is changed by the first bind.
     */
    var lightWeightThemes: LightweightThemes? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.LIGHTWEIGHT_THEMES))
        }

    /**
     * The NEW_ITEMS row shows whenever newCommodities is non-empty; there is no minimum count.
     */
    var newProductsData: NewCommodityData? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.NEW_ITEMS))
        }

    /**
     * Feeds the POPULAR_EVENTS row; a null or empty list hides it.
     */
    var hotEvents: List<HomepageItem>? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.POPULAR_EVENTS))
        }

    /**
     * Feeds the HOT_SEARCH row, laid out as a two-row sideways grid.
     */
    var hotSearches: List<HotSearchData>? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.HOT_SEARCH))
        }

    /**
     * Only shuffledHotCategories and showMore are read, by the auto-scrolling CATEGORY row.
     */
    var categoryModuleData: HotCategory? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.CATEGORY))
        }

    /**
     * The PREMIUM_MERCHANT row shows when premiumMerchants is non-empty.
     */
    var premiumMerchantModuleData: PremiumMerchantData? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.PREMIUM_MERCHANT))
        }

    /**
     * Feeds the peeking ViewPager2 of the PREMIUM_COMMODITY row, and also sets that row's start
     * page and show-more link.
     */
    var premiumCommodityModuleData: PremiumCommodityData? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(MainAdapter.Companion.Module.PREMIUM_COMMODITY))
        }

    companion object {
        private const val TAG = "MainAdapter"

        /**
         * Returns a new array of every Module entry in declaration order on each call. Its size is
         * the row count, and an entry's index is both its row position and its view type.
         */
        private fun getPositionList() = Module.values()

        /**
         * Declaration order is screen order. Moving, adding or removing an entry shifts the
         * position, view type and notifyItemChanged target of every row after it. Each entry also
         * needs a branch in onCreateViewHolder, or creating that row throws.
         */
        enum class Module() {
            TOP_BANNER,
            POINT_PROMOTE,
            INDEX_NORMAL,
            BANNER_TWO,
            HOT_SALE_ITEMS,
            LIMITED_CAMPAIGN_SPECIAL,
            LIMITED_CAMPAIGN_NORMAL,
            PREMIUM_COMMODITY,
            LIGHTWEIGHT_RECOMMEND,
            CATEGORY,
            RECENTLY_VIEWED,
            CURATION_THEMES,
            LIGHTWEIGHT_THEMES,
            PREMIUM_MERCHANT,
            NEW_ITEMS,
            POPULAR_EVENTS,
            HOT_SEARCH
        }
    }

    /**
     * viewType is the row position (see getItemViewType), so each branch compares it with a
     * module's index; for example, viewType 16 is HOT_SEARCH. Every branch inflates with
     * attachToParent false, which RecyclerView expects, and wraps the binding in that module's
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            modulePosition(MainAdapter.Companion.Module.TOP_BANNER) -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RowTopBannerBinding.inflate(inflater, parent, false)
                TopBannerViewHolder(binding)
            }

            modulePosition(MainAdapter.Companion.Module.POINT_PROMOTE) -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RowPointPromoteBinding.inflate(inflater, parent, false)
                PointPromoteViewHolder(binding)
            }

            modulePosition(MainAdapter.Companion.Module.INDEX_NORMAL) -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RowXRvLayoutmanagerBinding.inflate(inflater, parent, false)
                NormalActivityViewHolder(binding)
            }

            modulePosition(MainAdapter.Companion.Module.BANNER_TWO) -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RowXBannerTwoBinding.inflate(inflater, parent, false)
                BannerTwoViewHolder(binding)
            }

            modulePosition(MainAdapter.Companion.Module.HOT_SALE_ITEMS) -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RowHotSaleItemsBinding.inflate(inflater, parent, false)
                HotSaleItemsViewHolder(binding)
            }

            modulePosition(MainAdapter.Companion.Module.LIMITED_CAMPAIGN_SPECIAL) -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RowLimitedCampaignSpecialHomeBinding.inflate(inflater, parent, false)
                LimitedCampaignSpecialViewHolder(binding)
            }

            modulePosition(MainAdapter.Companion.Module.LIMITED_CAMPAIGN_NORMAL) -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RowLimitedCampaignNormalHomeBinding.inflate(inflater, parent, false)
                LimitedCampaignNormalViewHolder(binding)
            }

            modulePosition(MainAdapter.Companion.Module.PREMIUM_COMMODITY) -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RowPremiumCommodityModuleBinding.inflate(inflater, parent, false)
                PremiumCommodityViewHolder(binding)
            }

            modulePosition(MainAdapter.Companion.Module.LIGHTWEIGHT_RECOMMEND) -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RowMainLightweightRecommendBinding.inflate(inflater, parent, false)
                LightweightRecommendViewHolder(binding)
            }

            modulePosition(MainAdapter.Companion.Module.CATEGORY) -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RowMainCategoryPxBinding.inflate(inflater, parent, false)
                CategoryViewHolder(binding)
            }

            modulePosition(MainAdapter.Companion.Module.RECENTLY_VIEWED) -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RowMainRecentlyViewedItemsBinding.inflate(inflater, parent, false)
                RecentlyViewedItemsViewHolder(binding)
            }

            modulePosition(MainAdapter.Companion.Module.CURATION_THEMES) -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RowMainThemesListBinding.inflate(inflater, parent, false)
                CurationThemesViewHolder(binding)
            }

            // CURATION_THEMES and LIGHTWEIGHT_THEMES inflate the same layout but still get
            // separate view types, because view type is row position, so neither holder is ever
            // reused for the other row.
            modulePosition(MainAdapter.Companion.Module.LIGHTWEIGHT_THEMES) -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RowMainThemesListBinding.inflate(inflater, parent, false)
                LightWeightThemesViewHolder(binding)
            }

            modulePosition(MainAdapter.Companion.Module.PREMIUM_MERCHANT) -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RowMainPremiumMerchantPxBinding.inflate(inflater, parent, false)
                PremiumMerchantViewHolder(binding)
            }

            modulePosition(MainAdapter.Companion.Module.NEW_ITEMS) -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RowMainNewItemsPxBinding.inflate(inflater, parent, false)
                NewItemsViewHolder(binding)
            }

            modulePosition(MainAdapter.Companion.Module.POPULAR_EVENTS) -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RowMainPoppularEventsPxBinding.inflate(inflater, parent, false)
                PopularEventsViewHolder(binding)
            }

            modulePosition(MainAdapter.Companion.Module.HOT_SEARCH) -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RowMainHotSearchesPxBinding.inflate(inflater, parent, false)
                HotSearchViewHolder(binding)
            }

            else -> {
                // Reached only for a viewType outside 0 to 16, which getItemViewType does not
                // return while getItemCount matches Module.
                throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }

    /**
     * Ignores position: the holder's class alone picks the module, and setView reads the adapter's
     * current properties. Every bind builds a fresh child adapter, so a notifyItemChanged from any
     * setter fully repopulates that row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (holder) {
            is TopBannerViewHolder -> {
                holder.setView(lifecycleScope, homeViewActionListener)
            }
            is PointPromoteViewHolder -> {
                holder.setView(lifecycleScope, homeViewActionListener)
            }
            is NormalActivityViewHolder -> {
                holder.setView(lifecycleScope, homeViewActionListener)
            }
            is BannerTwoViewHolder -> {
                holder.setView(lifecycleScope, homeViewActionListener)
            }
            is HotSaleItemsViewHolder -> {
                holder.setView(lifecycleScope, homeViewActionListener)
            }
            is LimitedCampaignSpecialViewHolder -> {
                holder.setView(lifecycleScope, homeViewActionListener)
            }
            is LimitedCampaignNormalViewHolder -> {
                holder.setView(lifecycleScope, homeViewActionListener)
            }
            is PremiumCommodityViewHolder -> {
                holder.setView(lifecycleScope, homeViewActionListener)
            }
            is CategoryViewHolder -> {
                holder.setView(lifecycleScope, homeViewActionListener)
            }
            is LightweightRecommendViewHolder -> {
                holder.setView(lifecycleScope, homeViewActionListener)
            }
            is RecentlyViewedItemsViewHolder -> {
                holder.setView(lifecycleScope, homeViewActionListener)
            }
            is CurationThemesViewHolder -> {
                holder.setView(lifecycleScope, homeViewActionListener)
            }
            is LightWeightThemesViewHolder -> {
                holder.setView(lifecycleScope, homeViewActionListener)
            }
            is NewItemsViewHolder -> {
                holder.setView(lifecycleScope, homeViewActionListener)
            }
            is PopularEventsViewHolder -> {
                holder.setView(lifecycleScope, homeViewActionListener)
            }
            is HotSearchViewHolder -> {
                holder.setView(lifecycleScope, homeViewActionListener)
            }
            is PremiumMerchantViewHolder -> {
                holder.setView(lifecycleScope, homeViewActionListener)
            }
            else -> {}
        }

    /**
     * Always Module.values().size, which is 17, whether or not any data has arrived. Rows without
     * data hide themselves instead of being removed.
     */
    override fun getItemCount(): Int {
        return MainAdapter.getPositionList().size
    }

    /**
     * Pairs with onViewDetachedFromWindow. A HotSearch or Category holder is marked non-recyclable
     * while it is off screen, and the mark is cleared when it returns. RecyclerView therefore
     * keeps that holder and its nested list instead of passing it to the shared pool.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is HotSearchViewHolder) {
            holder.setIsRecyclable(true)
        }
        if (holder is CategoryViewHolder) {
            holder.setIsRecyclable(true)
        }
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Each false set here is matched by the true set in onViewAttachedToWindow when the same
     * holder comes back on screen.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is HotSearchViewHolder) {
            holder.setIsRecyclable(false)
        }
        if (holder is CategoryViewHolder) {
            holder.setIsRecyclable(false)
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Shows hot searches as a two-row sideways grid under a title header, with an indicator
     * decoration built with false.
     */
    inner class HotSearchViewHolder(private val binding: RowMainHotSearchesPxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setView(
            lifecycleScope: LifecycleCoroutineScope,
            homeViewActionListener: HomeViewActionListener?
        ) {
            // Sets visibility directly and then also calls hideItem or showItem. Both decisions
            // use the same null-or-empty test on hotSearches.
            binding.root.isVisible = hotSearches.isNullOrEmpty().not()
            if (hotSearches.isNullOrEmpty()) hideItem(this) else {
                showItem(this)
                // The 8dp side and top margins apply only when the row is shown.
                binding.mainHotSearchConstraint.layoutParams =
                    getLayoutParams(
                        left = Utils.dpToPx(8),
                        top = Utils.dpToPx(8),
                        right = Utils.dpToPx(8)
                    )
            }
            // The header icon is forced visible and the title comes from a string resource, not
            // from the data.
            binding.rowXMainTitle.run {
                // init ui
                rowXMainHeaderIconImageView.setVisibleOrGone(true)

                // data
                rowXMainTitle.text = itemView.context.getString(R.string.homepage_title_hot_search)
            }
            // Two spans in HORIZONTAL orientation give two rows that scroll sideways, filling
            // columns of two.
            val layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
            val commodityAdapter =
                HotSearchAdapter(hotSearches, lifecycleScope, homeViewActionListener)

            binding.hotSearchesList.rvLayoutmanager.run {
                this.layoutManager = layoutManager
                adapter = commodityAdapter
                // Replaces the list's params with full width, wrap height and no margins.
                layoutParams = this@MainAdapter.getLayoutParams(top = Utils.dpToPx(0))
                // Removing the previous bind's decoration first stops indicators from stacking on
                // rebind. This relies on the indicator being the only decoration, at index 0.
                if (this.itemDecorationCount > 0) this.removeItemDecorationAt(0)
                this.addItemDecoration(
                    LinePagerIndicatorDecoration(
                        false,
                        commodityAdapter.itemCount
                    )
                )
            }
        }
    }

    /**
     * Shows shuffled hot categories in a three-row sideways grid that scrolls by itself, with an
     * optional show-more button.
     */
    inner class CategoryViewHolder(val binding: RowMainCategoryPxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setView(
            lifecycleScope: LifecycleCoroutineScope,
            homeViewActionListener: HomeViewActionListener?
        ) {

            // run is called on the nullable list, so this is null when either categoryModuleData
            // or its list is null, and isNullOrEmpty covers both cases.
            categoryModuleData?.shuffledHotCategories.run {
                if (this.isNullOrEmpty()) {
                    hideItem(this@CategoryViewHolder)
                } else {
                    showItem(this@CategoryViewHolder)
                    binding.mainCategoryConstraint.layoutParams =
                        getLayoutParams(top = Utils.dpToPx(4))
                }
            }


            binding.rowXMainTitle.run {
                // init ui
                rowXMainHeaderIconImageView.setVisibleOrGone(true)

                // data
                rowXMainTitle.text = itemView.context.getString(R.string.homepage_title_hot_category)
            }

            // The button is visible only when showMore has a non-blank link, and a tap sends that
            // link in a HomepageShowMoreClickAction.
            binding.mainCategorySeeMoreButton.run {
                // init ui
                setVisibleOrGone(categoryModuleData?.showMore?.link.isNullOrBlank().not())

                // data
                XLog.i(TAG, "CategoryViewHolder, categoryModuleData?.showMore?.text is ${categoryModuleData?.showMore?.text}")
                // Falls back to a fixed label when the data gives no text.
                text = categoryModuleData?.showMore?.text ?: "看更多"

                // listener
                onSingleClick(lifecycleScope) {
                    homeViewActionListener?.onHomepageViewAction(
                        HomepageClickAction.HomepageShowMoreClickAction(categoryModuleData?.showMore?.link)
                    )
                }
            }

            // Three spans in HORIZONTAL orientation give three rows that move sideways together.
            val spanCount = 3
            val layoutManager = SpeedControlStaggeredGridLayoutManager(
                spanCount,
                StaggeredGridLayoutManager.HORIZONTAL,
                itemView.context
            )

            // Gets the same shuffled list whose emptiness decided visibility above.
            val commodityAdapter =
                HotCategoryAdapter(
                    categoryModuleData?.shuffledHotCategories,
                    lifecycleScope,
                    homeViewActionListener
                )
            XLog.i(TAG, "CategoryViewHolder, homeViewActionListener=$homeViewActionListener")
            binding.categoriesList.rvLayoutmanager.run {
                this.layoutManager = layoutManager
                adapter = commodityAdapter
                layoutParams = this@MainAdapter.getLayoutParams()
                XLog.d(TAG, "CategoryViewHolder, itemDecorationCount=$itemDecorationCount")
                // The margin decoration is added only on the first bind, when none exists yet.
                // Later binds reuse it, so the 12dp right and bottom margins are not applied
                // twice.
                if (this.itemDecorationCount == 0) {
                    val rowMargin = Utils.dpToPx(12)
                    val columnMargin = Utils.dpToPx(12)
                    this.addItemDecoration(
                        RowMarginItemDecoration(
                            rightMargin = columnMargin,
                            bottomMargin = rowMargin
                        )
                    )
                }
                // Starts the automatic scroll as soon as the new adapter and layout manager are in
                // place.
                infiniteAutoScroll(this)
                // keep scrolling once the list comes to rest
                this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Idle means the scroll has stopped, either because it reached its end or
                        // because a user drag settled, and the scroll is then started again.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            infiniteAutoScroll(recyclerView)
                        }
                    }
                })
            }
        }
        /**
         * Posts the call so it runs on the view's message queue after the current bind returns.
         * The target Int.MAX_VALUE - 1 lies far past any real item, so the smooth scroll keeps
         * heading toward the end of the list.
         */
        private fun infiniteAutoScroll(recyclerView: RecyclerView){
            recyclerView.post {
                recyclerView.smoothScrollToPosition(Int.MAX_VALUE - 1)
            }
        }
    }


    /**
     * Two tabs share one area: a sideways list for dailySale and a two-row grid for areaKiller,
     * switched by tapping the title images.
     */
    inner class HotSaleItemsViewHolder(private val binding: RowHotSaleItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setView(
            lifecycleScope: LifecycleCoroutineScope,
            homeViewActionListener: HomeViewActionListener?
        ) {
            // Hidden when either list is null or empty, so one tab with data is not enough to show
            // the row.
            if (dailySale.isNullOrEmpty() || areaKiller.isNullOrEmpty()) hideItem(this) else {
                showItem(this)
                binding.hotSaleItemsConstraint.layoutParams = getLayoutParams(
                    left = Utils.dpToPx(8),
                    top = Utils.dpToPx(8),
                    right = Utils.dpToPx(8)
                )
            }

            binding.hotItemsList.rvLayoutmanager.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.branchSaleItemsList.rvLayoutmanager.layoutManager =
                GridLayoutManager(binding.root.context, 2, LinearLayoutManager.HORIZONTAL, false)

            // Both tab adapters are built and attached on every bind, whichever tab is visible.
            val hotItemsAdapter =
                HotItemsAdapter(dailySale, lifecycleScope, homeViewActionListener)

            binding.hotItemsList.rvLayoutmanager.adapter = hotItemsAdapter
            // Both list containers are given a white background in code, overriding the layout.
            binding.hotItemsList.root.setBackgroundColor(getColor(binding.root.context, R.color.white))

            val branchSaleAdapter =
                BranchSaleItemsAdapter(areaKiller, lifecycleScope, homeViewActionListener)

            binding.branchSaleItemsList.rvLayoutmanager.adapter = branchSaleAdapter
            binding.branchSaleItemsList.root.setBackgroundColor(getColor(binding.root.context, R.color.white))

            // Elvis binds tighter than >, so a null dailySale counts as 0. With three or more
            // items, the indicator is built with true and the list gets an 8dp top margin. With
            // two or fewer, it is built with false, the list gets no margin, and over-scroll is
            // turned off.
            if (dailySale?.size ?: 0 > 2) {
                if (binding.hotItemsList.rvLayoutmanager.itemDecorationCount > 0) binding.hotItemsList.rvLayoutmanager.removeItemDecorationAt(
                    0
                )
                binding.hotItemsList.rvLayoutmanager.addItemDecoration(
                    LinePagerIndicatorDecoration(
                        true,
                        hotItemsAdapter.itemCount
                    )
                )
                binding.hotItemsList.rvLayoutmanager.layoutParams = getLayoutParams(
                    top = Utils.dpToPx(8)
                )
            } else {
                binding.hotItemsList.rvLayoutmanager.layoutParams = getLayoutParams()
                //RV 滑到底不回彈
                binding.hotItemsList.rvLayoutmanager.overScrollMode = View.OVER_SCROLL_NEVER
                if (binding.hotItemsList.rvLayoutmanager.itemDecorationCount > 0) binding.hotItemsList.rvLayoutmanager.removeItemDecorationAt(
                    0
                )
                binding.hotItemsList.rvLayoutmanager.addItemDecoration(
                    LinePagerIndicatorDecoration(
                        false,
                        hotItemsAdapter.itemCount
                    )
                )
            }
            //Branch Sale 圖片多超過三張列後再加批次
            if (areaKiller?.size ?: 0 > 6) {
                // Reached when areaKiller has more than 6 items, more than three full columns of
                // the two-row grid. Both branches give an 8dp top margin; they differ only in the
                // indicator flag and in turning over-scroll off.
                if (binding.branchSaleItemsList.rvLayoutmanager.itemDecorationCount > 0) binding.branchSaleItemsList.rvLayoutmanager.removeItemDecorationAt(
                    0
                )
                binding.branchSaleItemsList.rvLayoutmanager.addItemDecoration(
                    LinePagerIndicatorDecoration(
                        true,
                        branchSaleAdapter.itemCount
                    )
                )
                binding.branchSaleItemsList.rvLayoutmanager.layoutParams = getLayoutParams(
                    top = Utils.dpToPx(8)
                )
            } else {
                binding.branchSaleItemsList.rvLayoutmanager.layoutParams = getLayoutParams(
                    top = Utils.dpToPx(8)
                )
                //RV 滑到底不回彈
                binding.branchSaleItemsList.rvLayoutmanager.overScrollMode =
                    View.OVER_SCROLL_NEVER
                if (binding.branchSaleItemsList.rvLayoutmanager.itemDecorationCount > 0) binding.branchSaleItemsList.rvLayoutmanager.removeItemDecorationAt(
                    0
                )
                binding.branchSaleItemsList.rvLayoutmanager.addItemDecoration(
                    LinePagerIndicatorDecoration(
                        false,
                        branchSaleAdapter.itemCount
                    )
                )
            }

            // Replaces the grid set earlier with one that scrolls sideways only for more than 6
            // items. With 2 rows, 6 items fill 3 columns, so 6 items stay still and 7 items
            // scroll.
            binding.branchSaleItemsList.rvLayoutmanager.layoutManager =
                object : GridLayoutManager(binding.root.context, 2, LinearLayoutManager.HORIZONTAL, false) {
                    override fun canScrollHorizontally(): Boolean {
                        return (areaKiller?.size ?: 0) > 6 && super.canScrollHorizontally()
                    }
                }
            // Both lists get 10dp top padding, set after their layout params.
            binding.hotItemsList.rvLayoutmanager.topPadding = Utils.dpToPx(10)
            binding.branchSaleItemsList.rvLayoutmanager.topPadding = Utils.dpToPx(10)

            // Shared by both title images. It first resets both titles to their unselected images
            // and hides both lists with INVISIBLE, which keeps their space, then selects the
            // tapped title by view id and reports the tab name "dailySale" or "areaKiller". Before
            // the first tap, the visible tab is whatever the layout declares.
            val hotSaleSwitchClickListener = View.OnClickListener { v ->
                binding.hotItemsTitle.setImageResource(R.drawable.hot_items_title_unselected)
                binding.branchSaleTitle.setImageResource(R.drawable.branch_sale_title_unselected)
                binding.hotItemsList.root.visibility = View.INVISIBLE
                binding.branchSaleItemsList.root.visibility = View.INVISIBLE
                when (v?.id) {
                    R.id.hot_items_title -> {
                        binding.hotItemsTitle.setImageResource(R.drawable.hot_items_title_selected)
                        binding.hotItemsList.root.visibility = View.VISIBLE
                        homeViewActionListener?.onHomepageViewAction(
                            HomepageClickAction.HomepageTabClickAction(
                                "dailySale"
                            )
                        )
                    }
                    R.id.branch_sale_title -> {
                        binding.branchSaleTitle.setImageResource(R.drawable.branch_sale_title_selected)
                        binding.branchSaleItemsList.root.visibility = View.VISIBLE
                        homeViewActionListener?.onHomepageViewAction(
                            HomepageClickAction.HomepageTabClickAction(
                                "areaKiller"
                            )
                        )
                    }
                    else -> {}
                }
            }
            // The same listener instance goes on both titles; the view id inside it tells them
            // apart.
            binding.hotItemsTitle.setOnClickListener(hotSaleSwitchClickListener)
            binding.branchSaleTitle.setOnClickListener(hotSaleSwitchClickListener)
        }

    }

    /**
     * Shows recently viewed commodities in one sideways row under a title, and appears only with
     * at least three of them.
     */
    inner class RecentlyViewedItemsViewHolder(private val binding: RowMainRecentlyViewedItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setView(
            lifecycleScope: LifecycleCoroutineScope,
            homeViewActionListener: HomeViewActionListener?
        ) {

            // The size check after || runs only when the list is non-empty, so !! never meets null
            // there. For example, 2 items hide the row and 3 show it.
            if (recentlyViewed?.recentlyViewedItems?.commodities.isNullOrEmpty() ||
                recentlyViewed?.recentlyViewedItems?.commodities?.size!! < 3
            ) hideItem(this) else {
                showItem(this)
                binding.mainRecentlyViewedItemsConstraint.layoutParams = getLayoutParams(
                    left = Utils.dpToPx(8),
                    top = Utils.dpToPx(8),
                    right = Utils.dpToPx(8)
                )
            }

            binding.rowXMainTitle.run {
                // init ui
                rowXMainHeaderIconImageView.setVisibleOrGone(true)

                // data
                rowXMainTitle.text =
                    itemView.context.getString(R.string.homepage_title_recent_views)
            }

            // Gets the full commodity list, with no limit on how many are shown.
            val recentlyViewedItemsAdapter =
                RecentlyViewedItemsAdapter(
                    recentlyViewed?.recentlyViewedItems?.commodities,
                    lifecycleScope,
                    homeViewActionListener
                )
            binding.recentlyViewedItemsList.rvLayoutmanager.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

            //分批次，超過3個需要
            if (binding.recentlyViewedItemsList.rvLayoutmanager.itemDecorationCount > 0) binding.recentlyViewedItemsList.rvLayoutmanager.removeItemDecorationAt(
                0
            )
            // The indicator flag is true only above three items, so with exactly 3 the row shows
            // and the flag is false.
            binding.recentlyViewedItemsList.rvLayoutmanager.addItemDecoration(
                LinePagerIndicatorDecoration(
                    (recentlyViewed?.recentlyViewedItems?.commodities?.size ?: 0) > 3,
                    recentlyViewedItemsAdapter.itemCount
                )
            )

            // The adapter is set after the decoration, and the margins are reset to zero.
            binding.recentlyViewedItemsList.rvLayoutmanager.adapter = recentlyViewedItemsAdapter
            binding.recentlyViewedItemsList.rvLayoutmanager.layoutParams =
                getLayoutParams(top = Utils.dpToPx(0))
        }

    }

    /**
     * Shows the points card (image, title, points value) and an activity carousel whose loop time
     * follows each page's own delay.
     */
    inner class PointPromoteViewHolder(var binding: RowPointPromoteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setView(
            lifecycleScope: LifecycleCoroutineScope,
            homeViewActionListener: HomeViewActionListener?
        ) {
            // ui
            binding.root.setPadding(Utils.dpToPx(15), 0, Utils.dpToPx(15), 0)
            // The padding and the card background are reapplied on every bind, overriding the
            // layout's values.
            binding.pointInfoBlock.background = getDrawable(
                binding.root.context,
                R.drawable.bg_radius_8_color_ffffff_border_1_f0f0f0
            )

            // Only a null pointsPromote hides the card; empty login or points data still shows it.
            if (pointsPromote == null) hideItem(this) else {
                showItem(this)
                binding.root.layoutParams = getLayoutParams(top = Utils.dpToPx(10))
            }
            // Activity Carousell data
            val carouselAdapter =
                ActivityCarousellAdapter(
                    pointsAfterLogin?.activityCarousel,
                    lifecycleScope,
                    object : ActivityCarousellAdapter.PointLinearOnClick {
                        override fun onClick(deepLink: String?, action: String?, position: Int) {
                            homeViewActionListener?.onHomepageViewAction(
                                HomepageClickAction.PointTextBannerClickAction(deepLink, action, position)
                            )
                        }
                    }
                )
            // Loop time starts from the first carousel entry's delay, or 3000 when the list, the
            // entry or its delay is missing. The page callback below then switches it per page.
            binding.pointActivityCarousell.run {
                setAdapter(carouselAdapter)
                setLoopTime(
                    pointsAfterLogin?.activityCarousel?.getOrNull(0)?.delay?.toLong() ?: 3000L
                )
            }

            // Points promote data
            binding.pointImage.setPath(
                pointsPromote?.pointPromoteDefault?.image_url,
                binding.root.context
            )
            // The title comes from the logged-in data when the cookie manager reports isLogin
            // true, and from the default promotion otherwise. A null cookie manager counts as
            // logged out.
            binding.pointInfoTitle.text =
                if (ProjectXInitializedManager.xCookieManager?.isLogin == true)
                    pointsAfterLogin?.afterLogin?.title
                else pointsPromote?.pointPromoteDefault?.title

            // The title color follows the same login test: a fixed dark color when logged in, the
            // theme color when not.
            binding.pointInfoTitle.setTextColor(if (ProjectXInitializedManager.xCookieManager?.isLogin == true)
                getColor(
                    binding.root.context,
                    R.color.color_black_3b
                ) else getThemeColor(binding.root.context))

            // Adjust the text size in TextView pointValue
            Utils.shrinkDollarSignTextSize(
                userPoints?.points, binding.pointValue
            )
            // listener
            binding.pointInfoTitle.onSingleClick(lifecycleScope) {
                homeViewActionListener?.onHomepageViewAction(
                    HomepageClickAction.HomepagePointClickAction(pointsAfterLogin)
                )
            }
            // Tapping either the title or the points value sends the same HomepagePointClickAction
            // carrying pointsAfterLogin, which may be null.
            binding.pointValue.onSingleClick(lifecycleScope) {
                homeViewActionListener?.onHomepageViewAction(
                    HomepageClickAction.HomepagePointClickAction(pointsAfterLogin)
                )
            }

            // Each time a page is selected, the loop time is reset to that page's delay with the
            // same 3000 fallback. For example, selecting index 2 whose delay is 5000 makes that
            // page wait 5000 before advancing.
            binding.pointActivityCarousell.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.pointActivityCarousell.setLoopTime(
                        pointsAfterLogin?.activityCarousel?.getOrNull(position)?.delay?.toLong() ?: 3000L
                    )
                }
            })
        }
    }

    /**
     * Shows new commodities in a sideways row under a title. Any non-empty list shows the row.
     */
    inner class NewItemsViewHolder(private val binding: RowMainNewItemsPxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setView(
            lifecycleScope: LifecycleCoroutineScope,
            homeViewActionListener: HomeViewActionListener?
        ) {

            // run is called on the nullable list, so a null newProductsData and an empty list both
            // hide the row.
            newProductsData?.newCommodities.run {
                if (this.isNullOrEmpty())
                    hideItem(this@NewItemsViewHolder)
                else {
                    showItem(this@NewItemsViewHolder)
                    binding.mainNewItemsConstraint.layoutParams = getLayoutParams(
                        left = Utils.dpToPx(8),
                        top = Utils.dpToPx(8),
                        right = Utils.dpToPx(8)
                    )
                }
            }

            // The watch-more control is always hidden for this row.
            binding.titleWatchMore.setVisibleOrGone(false)
            binding.rowXMainTitle.run {
                // init ui
                rowXMainHeaderIconImageView.setVisibleOrGone(true)

                // data
                rowXMainTitle.text = itemView.context.getString(R.string.homepage_title_new_products)
            }

            val newItemsAdapter =
                NewItemsAdapter(
                    newProductsData?.newCommodities,
                    lifecycleScope,
                    homeViewActionListener
                )
            // Unlike the paired rows above, the adapter is set only after the indicator has been
            // replaced.
            binding.newItemsList.rvLayoutmanager.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

            //分批次，超過3個需要
            if (binding.newItemsList.rvLayoutmanager.itemDecorationCount > 0) binding.newItemsList.rvLayoutmanager.removeItemDecorationAt(
                0
            )
            // The indicator flag is true only above three items. Unlike recently viewed, any
            // non-empty list still shows the row.
            binding.newItemsList.rvLayoutmanager.addItemDecoration(
                LinePagerIndicatorDecoration(
                    (newProductsData?.newCommodities?.size ?: 0) > 3,
                    newItemsAdapter.itemCount
                )
            )

            binding.newItemsList.rvLayoutmanager.adapter = newItemsAdapter
            // The margins are reset to zero on each bind.
            binding.newItemsList.rvLayoutmanager.layoutParams =
                getLayoutParams(top = Utils.dpToPx(0))
        }

    }

    /**
     * Shows curation themes through HomeCurationThemesListAdapter and skips themes that have no
     * commodities.
     */
    inner class CurationThemesViewHolder(private val binding: RowMainThemesListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setView(
            lifecycleScope: LifecycleCoroutineScope,
            homeViewActionListener: HomeViewActionListener?
        ) {
            // Visibility is decided on the unfiltered theme list.
            if (curationThemes?.curationThemes.isNullOrEmpty()) hideItem(this) else {
                showItem(this)
                binding.root.layoutParams = getLayoutParams(
                    left = Utils.dpToPx(8),
                    top = Utils.dpToPx(8),
                    right = Utils.dpToPx(8)
                )
            }

            binding.rowMainThemesList.run {
                // filter returns a new list, which is copied into an ArrayList for the adapter, so
                // curationThemes keeps its empty themes. A null theme list gives null here.
                val filteredThemes: ArrayList<CurationTheme>? = curationThemes?.curationThemes?.filter { curationThemesList ->
                    curationThemesList.commodities.isNullOrEmpty().not()
                }?.let { ArrayList(it) }

                val adapter = HomeCurationThemesListAdapter(
                    filteredThemes,
                    lifecycleScope,
                    homeViewActionListener
                )
                // Swaps the previous bind's decoration for a new ThemesListItemDecoration, so at
                // most one is kept.
                if (itemDecorationCount > 0) removeItemDecorationAt(0)
                addItemDecoration(ThemesListItemDecoration())
                setAdapter(adapter)
            }
        }

    }

    /**
     * Uses the same layout and decoration as the curation row but is fed from lightWeightThemes.
     */
    inner class LightWeightThemesViewHolder(private val binding: RowMainThemesListBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun setView(
            lifecycleScope: LifecycleCoroutineScope,
            homeViewActionListener: HomeViewActionListener?
        ) {
            if (lightWeightThemes?.lightweightThemes.isNullOrEmpty()) hideItem(this) else {
                showItem(this)
                binding.root.layoutParams = getLayoutParams(
                    left = Utils.dpToPx(8),
                    top = Utils.dpToPx(8),
                    right = Utils.dpToPx(8)
                )
            }

            binding.rowMainThemesList.run {
                // drop themes without commodities
                lightWeightThemes?.lightweightThemes?.removeAll { it.commodities.isNullOrEmpty() }

                // The adapter receives the same list that removeAll just pruned in place. The
                // stored lightWeightThemes therefore loses its empty themes for good, unlike the
                // copy made in the curation row.
                val adapter = HomeLightThemesListAdapter(
                    lightWeightThemes?.lightweightThemes,
                    lifecycleScope,
                    homeViewActionListener
                )
                if (itemDecorationCount > 0) removeItemDecorationAt(0)
                addItemDecoration(ThemesListItemDecoration())
                setAdapter(adapter)
            }
        }

    }

    /**
     * Shows premium merchants in a sideways list with fixed spacing between and around items.
     */
    inner class PremiumMerchantViewHolder(private val binding: RowMainPremiumMerchantPxBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun setView(
            lifecycleScope: LifecycleCoroutineScope,
            homeViewActionListener: HomeViewActionListener?
        ) {
            // Logs the whole merchant list on every bind.
            XLog.d(TAG, "PremiumMerchantViewHolder, premiumMerchantModuleData?.premiumMerchants=${premiumMerchantModuleData?.premiumMerchants.toString()}")

            premiumMerchantModuleData?.premiumMerchants.run {
                if (this.isNullOrEmpty()) hideItem(this@PremiumMerchantViewHolder) else {
                    showItem(this@PremiumMerchantViewHolder)
                    // Only the 12dp top margin is set; side spacing comes from the decoration
                    // below.
                    binding.mainPremiumMerchantConstraint.layoutParams = getLayoutParams(
                        top = Utils.dpToPx(12)
                    )
                }
            }

            binding.rowXMainTitle.run {
                // init ui
                rowXMainHeaderIconImageView.setVisibleOrGone(true)

                // data
                rowXMainTitle.text =
                    itemView.context.getString(R.string.homepage_title_premium_merchant)
            }

            val commodityAdapter =
                PremiumMerchantAdapter(
                    premiumMerchantModuleData?.premiumMerchants,
                    lifecycleScope,
                    homeViewActionListener
                )
            XLog.i(TAG, "PremiumMerchantViewHolder, homeViewActionListener=$homeViewActionListener")
            binding.premiumMerchantListRv.rvLayoutmanager.run {
                // A new LinearLayoutManager is set on each bind.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = commodityAdapter
                // Replaces the list's params with full width, wrap height and no margins.
                layoutParams = this@MainAdapter.getLayoutParams()
                XLog.d(TAG, "PremiumMerchantViewHolder, itemDecorationCount=$itemDecorationCount")
                // Spacing is added only when no decoration exists yet, so repeated binds reuse the
                // first one.
                if (this.itemDecorationCount == 0) {
                    this.addItemDecoration(
                        SpacingItemDecoration(
                            edge = SpacingItemDecoration.Edge(
                                left = 16,
                                right = 16
                            ),
                            horizontal = SpacingItemDecoration.Horizontal(
                                horizontalSpacing = 10
                            ),
                            vertical = SpacingItemDecoration.Vertical(
                                verticalSpacing = 4
                            ),
                            isOrientationEqualToHorizontal = true
                        )
                    )
                }
            }
        }

    }

    /**
     * Shows premium commodities in a ViewPager2 where the side pages peek in at reduced height,
     * starting near the middle of a large position range.
     */
    inner class PremiumCommodityViewHolder(private val binding: RowPremiumCommodityModuleBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun setView(
            lifecycleScope: LifecycleCoroutineScope,
            homeViewActionListener: HomeViewActionListener?
        ) {

            premiumCommodityModuleData?.commodities.run {
                if (this.isNullOrEmpty()) hideItem(this@PremiumCommodityViewHolder) else {
                    showItem(this@PremiumCommodityViewHolder)
                    // The 12dp top margin goes on mainTopBanner, the container this row hides or
                    // shows.
                    binding.mainTopBanner.layoutParams = getLayoutParams(
                        top = Utils.dpToPx(12)
                    )
                }
            }
            XLog.w(
                "PremiumCommodityViewHolder",
                "premiumCommodityModuleData?.size=" + premiumCommodityModuleData?.commodities?.size
            )
            binding.rowXMainTitle.run {
                // init ui
                rowXMainHeaderIconImageView.setVisibleOrGone(true)

                // data
                rowXMainTitle.text =
                    itemView.context.getString(R.string.homepage_title_premium_commodities)
            }

            // Shown only for a non-blank link. The data's text replaces the layout's label only
            // when the data supplies one, and a tap sends the link in a
            // HomepageShowMoreClickAction.
            binding.premiumCommodityShowMoreButton.run {
                // init ui
                setVisibleOrGone(premiumCommodityModuleData?.showMore?.link.isNullOrBlank().not())
                // data
                premiumCommodityModuleData?.showMore?.text?.let { this.text = it }
                // listener
                onSingleClick(lifecycleScope) {
                    homeViewActionListener?.onHomepageViewAction(
                        HomepageClickAction.HomepageShowMoreClickAction(premiumCommodityModuleData?.showMore?.link)
                    )
                }
            }

            val commodityAdapter =
                PremiumCommodityAdapter(
                    premiumCommodityModuleData?.commodities,
                    lifecycleScope,
                    homeViewActionListener
                )

            binding.premiumCommodityViewPager2.run {
                adapter = commodityAdapter
                // Jumps to getInitPosition without animation, before the padding and transformers
                // below are applied.
                setCurrentItem(getInitPosition(), false)
                // make left pager view can pre-show
                val padding = getHorizontalPadding(context)
                // ViewPager2 lays out its pages in an internal RecyclerView child. Padding that
                // child by getHorizontalPadding on both sides, with clipping off, centres a page
                // narrower than the screen and lets its neighbours show at the edges.
                for (childView in children) {
                    if (childView is RecyclerView) {
                        childView.setPadding(padding, 0, padding, 0)
                        childView.clipToPadding = false
                        childView.clipChildren = false
                        childView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                    }
                }
                // Keeps one page on each side laid out, so the neighbours are already drawn where
                // they peek in.
                offscreenPageLimit = 1
                val compositePageTransformer = CompositePageTransformer()
                // The margin transformer runs first and adds 12dp between pages.
                compositePageTransformer.addTransformer(MarginPageTransformer(Utils.dpToPx(12)))
                // Scales height by distance from the centre. Position 0 gives 0.912 + 0.088 × 1 =
                // 1.0, a neighbour at ±1 gives 0.912, and halfway at ±0.5 gives 0.956. Width is
                // left unscaled.
                compositePageTransformer.addTransformer { page, position ->
                    val r: Float = 1 - abs(position)
                    page.scaleY = 0.912f + 0.088f * r
                }
                setPageTransformer(compositePageTransformer)
            }
        }

        /**
         * Centres a 188dp-wide page by returning half of the screen width left after subtracting
         * it, or 0 when the size map has no "Width" entry. For example, if the screen is 1080 px
         * and 188dp converts to 564 px, each side gets (1080 - 564) / 2 = 258 px. A screen
         * narrower than the page gives a negative value.
         */
        private fun getHorizontalPadding(ctx: Context): Int {
            val screenWidth: Int =
                getScreenPixelsSize(ctx)["Width"] ?: return 0
            val viewWidth: Int = Utils.dpToPx(188)
            return (screenWidth - viewWidth) / 2
        }
        /**
         * Returns 0 when there is no data. Otherwise it returns the largest multiple of the list
         * size that does not exceed Int.MAX_VALUE / 2. With 5 items, 1073741823 % 5 = 3, so the
         * start is 1073741820, a multiple of 5 with a very long run of positions on both sides.
         */
        private fun getInitPosition(): Int {
            return if (premiumCommodityModuleData?.commodities.isNullOrEmpty()) {
                0
            } else {
                val halfNumber = Integer.MAX_VALUE / 2
                halfNumber - (halfNumber % (premiumCommodityModuleData?.commodities?.size ?: 1))
            }
        }
    }

    /**
     * Shows hot events in a sideways list with an indicator decoration that is always built with
     * true.
     */
    inner class PopularEventsViewHolder(private val binding: RowMainPoppularEventsPxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setView(
            lifecycleScope: LifecycleCoroutineScope,
            homeViewActionListener: HomeViewActionListener?
        ) {

            // Sets visibility directly and also calls hideItem or showItem below, both using the
            // same null-or-empty test.
            binding.root.isVisible = hotEvents.isNullOrEmpty().not()

            hotEvents.run {
                if (this.isNullOrEmpty()) hideItem(this@PopularEventsViewHolder) else {
                    showItem(this@PopularEventsViewHolder)
                    binding.mainItemPopularEventsConstraint.layoutParams = getLayoutParams(
                        left = Utils.dpToPx(8),
                        top = Utils.dpToPx(8),
                        right = Utils.dpToPx(8)
                    )
                }
            }

            binding.rowXMainTitle.run {
                // init ui
                rowXMainHeaderIconImageView.setVisibleOrGone(true)

                // data
                rowXMainTitle.text = itemView.context.getString(R.string.homepage_title_popular_events)
            }

            binding.popularEventsList.rvLayoutmanager.run {
                layoutManager =
                    LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

            }

            // This adapter is used only for the indicator's item count; the list itself gets
            // another PopularEventsAdapter built from the same hotEvents.
            val eventAdapter =
                PopularEventsAdapter(hotEvents, lifecycleScope, homeViewActionListener)

            binding.popularEventsList.rvLayoutmanager.run {
                adapter = PopularEventsAdapter(hotEvents, lifecycleScope, homeViewActionListener)
                layoutParams = this@MainAdapter.getLayoutParams(top = Utils.dpToPx(0))
                // Replaces the decoration from the previous bind, keeping one indicator.
                if (this.itemDecorationCount > 0) this.removeItemDecorationAt(
                    0
                )
                this.addItemDecoration(
                    LinePagerIndicatorDecoration(
                        true,
                        eventAdapter.itemCount
                    )
                )
            }
        }

    }

    /**
     * Reuses RecentlyViewedItemsAdapter, with isLightweightRecommend set, to show recommended
     * commodities under a title taken from the data.
     */
    inner class LightweightRecommendViewHolder(private val binding: RowMainLightweightRecommendBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setView(
            lifecycleScope: LifecycleCoroutineScope,
            homeViewActionListener: HomeViewActionListener?
        ) {

            // Same rule as recently viewed: the !! check runs only on a non-empty list, and fewer
            // than 3 commodities hide the row.
            if (lightweightRecommend?.lightweightRecommendItems?.commodities.isNullOrEmpty() ||
                lightweightRecommend?.lightweightRecommendItems?.commodities?.size!! < 3
            ) hideItem(this) else {
                showItem(this)
                binding.mainLightweightRecommendConstraint.layoutParams = getLayoutParams(
                    left = Utils.dpToPx(8),
                    top = Utils.dpToPx(8),
                    right = Utils.dpToPx(8)
                )
            }

            // The header text comes from the data and may be null; the icon is forced visible.
            binding.rowXMainTitle.run {
                // init ui
                rowXMainHeaderIconImageView.setVisibleOrGone(true)

                // data
                rowXMainTitle.text = lightweightRecommend?.lightweightRecommendItems?.title
            }

            val lightweightRecommendItemAdapter =
                RecentlyViewedItemsAdapter(
                    lightweightRecommend?.lightweightRecommendItems?.commodities,
                    lifecycleScope,
                    homeViewActionListener,
                    isLightweightRecommend = true
                )

            binding.lightweightRecommendList.rvLayoutmanager.run {
                layoutManager =
                    LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                //分批次，超過3個需要
                if (this.itemDecorationCount > 0) this.removeItemDecorationAt(
                    0
                )
                // Elvis binds tighter than >, so the flag is (size or 0) > 3, which is true from
                // four commodities.
                this.addItemDecoration(
                    LinePagerIndicatorDecoration(
                        lightweightRecommend?.lightweightRecommendItems?.commodities?.size ?: 0 > 3,
                        lightweightRecommendItemAdapter.itemCount
                    )
                )

                // The adapter is set after the indicator, and the margins are reset to zero.
                adapter = lightweightRecommendItemAdapter
                layoutParams = this@MainAdapter.getLayoutParams(top = Utils.dpToPx(0))
            }
        }

    }

    /**
     * Passes bannerTwo, the scope and the listener to the bannerTwo view, which builds its own
     * content. The row is visible only for a non-empty list and uses no hideItem or showItem.
     */
    inner class BannerTwoViewHolder(private val binding: RowXBannerTwoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setView(
            lifecycleScope: LifecycleCoroutineScope,
            homeViewActionListener: HomeViewActionListener?
        ) {
            binding.root.isVisible = bannerTwo.isNullOrEmpty().not()

            binding.bannerTwo.run {
                setData(bannerTwo, lifecycleScope, homeViewActionListener)
            }


        }

    }

    /**
     * Shows smallBanner entries in a two-row sideways grid and passes themeTextColor to
     * NormalActivityAdapter.
     */
    inner class NormalActivityViewHolder(var binding: RowXRvLayoutmanagerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setView(
            lifecycleScope: LifecycleCoroutineScope,
            homeViewActionListener: HomeViewActionListener?
        ) {

            // Only isVisible hides this row; hideItem and showItem are not used here.
            binding.root.isVisible = smallBanner.isNullOrEmpty().not()

            val normalActivityAdapter =
                NormalActivityAdapter(smallBanner, lifecycleScope, homeViewActionListener, themeTextColor)

            if (themeTextColor != null) {
                normalActivityAdapter.notifyDataSetChanged()
            }

            val spanCount = 2
            binding.rvLayoutmanager.layoutManager =
                GridLayoutManager(binding.root.context, spanCount, LinearLayoutManager.HORIZONTAL, false)
            // Elvis binds tighter than >, so a null list counts as 0. Above 10 entries (more than
            // five columns of two), the grid gets plain params and a paging indicator. Otherwise
            // it gets 8dp left, top and bottom margins, and over-scroll is turned off.
            if (smallBanner?.size ?: 0 > 10) {
                binding.rvLayoutmanager.layoutParams =
                    getLayoutParams()
                if (binding.rvLayoutmanager.itemDecorationCount > 0) binding.rvLayoutmanager.removeItemDecorationAt(
                    0
                )
                binding.rvLayoutmanager.addItemDecoration(
                    LinePagerIndicatorDecoration(
                        true,
                        normalActivityAdapter.itemCount
                    )
                )
            } else {
                binding.rvLayoutmanager.layoutParams = getLayoutParams(
                    left = Utils.dpToPx(8),
                    top = Utils.dpToPx(8),
                    right = Utils.dpToPx(0),
                    bottom = Utils.dpToPx(8)
                )
                binding.rvLayoutmanager.overScrollMode = View.OVER_SCROLL_NEVER
            }
            // This final layout manager replaces the one set above. It scrolls sideways only when
            // there are more than 10 entries, so 10 or fewer stay fixed.
            binding.rvLayoutmanager.layoutManager =
                object : GridLayoutManager(binding.root.context, spanCount, LinearLayoutManager.HORIZONTAL, false) {
                    override fun canScrollHorizontally(): Boolean {
                        return (smallBanner?.size ?: 0) > 10 && super.canScrollHorizontally()
                    }
                }
            // The adapter is attached last, after the final layout manager is in place.
            binding.rvLayoutmanager.adapter = normalActivityAdapter
        }

    }

    /**
     * Shows topBanner in a looping banner with scale-in paging, circle indicators and a per-page
     * loop delay.
     */
    inner class TopBannerViewHolder(private val binding: RowTopBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setView(
            lifecycleScope: LifecycleCoroutineScope,
            homeViewActionListener: HomeViewActionListener?
        ) {
            // run is called on the nullable list, so null and empty both hide the row; a shown row
            // gets plain params.
            topBanner.run {
                if (this.isNullOrEmpty()) hideItem(this@TopBannerViewHolder) else {
                    showItem(this@TopBannerViewHolder)
                    binding.mainTopBanner.layoutParams = getLayoutParams()
                }
            }


            // A new adapter is built and set on the banner each bind.
            val bannerAdapter =
                TopBannerAdapter(topBanner, lifecycleScope, homeViewActionListener)
            binding.bannerImage.run {
                setAdapter(bannerAdapter)
                setPageTransformer(MZScaleInTransformer())
                setBannerGalleryEffect(12, 0, 1.0f)
                // The first loop time is the first entry's delay, or 1000 when it is missing. The
                // page callback below replaces it with the delay of each selected page.
                setLoopTime((topBanner?.getOrNull(0)?.delay ?: 1000).toLong())
                setIndicator(CircleIndicator(binding.root.context))
                // The unselected dots use a dark color passed through ColorTransparentUtils, and
                // the selected dot uses a fixed red.
                setIndicatorNormalColor(
                    Color.parseColor(
                        ColorTransparentUtils.transparentColor(
                            R.color.color_black_3b,
                            10
                        )
                    )
                )
                val selectColor = getColor(binding.root.context, R.color.color_red_f96859)
                setIndicatorSelectedColor(selectColor)
            }
            // Uses the same fallback of 1000 for any page whose entry or delay is missing.
            binding.bannerImage.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.bannerImage.setLoopTime(
                        (topBanner?.getOrNull(position)?.delay ?: 1000).toLong()
                    )
                }
            })

        }

    }


    /**
     * Builds fresh ConstraintLayout params, full width and wrap-content height, with the given
     * pixel margins; the defaults give no margins. Assigning them replaces whatever params the
     * view had from its layout file, including any constraints, so callers pass dpToPx values.
     */
    private fun getLayoutParams(
        left: Int = 0,
        top: Int = 0,
        right: Int = 0,
        bottom: Int = 0
    ): ConstraintLayout.LayoutParams {
        val lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(left, top, right, bottom)
        return lp
    }

    /**
     * Shows the special flash sale groups in a sideways snapping list with a white title and a
     * more link that reports the model's tabType.
     */
    inner class LimitedCampaignSpecialViewHolder(val binding: RowLimitedCampaignSpecialHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setView(
            lifecycleScope: LifecycleCoroutineScope,
            homeViewActionListener: HomeViewActionListener?
        ) {

            // isFlashSaleEmpty already returns true for null, so the row is hidden for a null
            // model or one whose groups all lack commodities.
            if (isFlashSaleEmpty(flashSaleLimit) || flashSaleLimit == null) hideItem(this) else {
                showItem(this)
                binding.mainNewItemsConstraint.layoutParams = getLayoutParams(
                    left = Utils.dpToPx(8),
                    top = Utils.dpToPx(12),
                    right = Utils.dpToPx(8)
                )
            }

            // The adapter takes the whole model, not only one group's commodities.
            val limitedCampaignSpecialAdapter =
                HomeLimitedCampaignSpecialAdapter(
                    lifecycleScope,
                    flashSaleLimit,
                    homeViewActionListener
                )
            binding.run {

                // The header icon is hidden, and the title text comes from tabTitle, which may be
                // null.
                rowXMainTitle.rowXMainHeaderIconImageView.setVisibleOrGone(false)
                rowXMainTitle.rowXMainTitle.text = flashSaleLimit?.tabTitle
                rowXMainTitle.rowXMainTitle.textColor =
                    getColor(
                        root.context,
                        R.color.white
                    )
                // The more label is a fixed string drawn in white.
                titleWatchMore.text = "看更多"
                titleWatchMore.textColor = getColor(root.context, R.color.white)

                limitedCampaignRv.rvLayoutmanager.layoutParams = getLayoutParams()
                limitedCampaignRv.rvLayoutmanager.layoutManager = LinearLayoutManager(
                    root.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                limitedCampaignRv.rvLayoutmanager.adapter = limitedCampaignSpecialAdapter
                // clear any existing fling listener before attaching the snap helper
                limitedCampaignRv.rvLayoutmanager.onFlingListener = null
                // LinearSnapHelper throws when the RecyclerView already has an OnFlingListener,
                // and a previous bind's helper leaves one behind. Clearing it first lets each bind
                // attach a new helper.
                LinearSnapHelper().attachToRecyclerView(limitedCampaignRv.rvLayoutmanager)
                //分批次
                if (limitedCampaignRv.rvLayoutmanager.itemDecorationCount > 0) limitedCampaignRv.rvLayoutmanager.removeItemDecorationAt(
                    0
                )
                // Replaces the previous indicator, which is built with true whatever the item
                // count.
                limitedCampaignRv.rvLayoutmanager.addItemDecoration(
                    LinePagerIndicatorDecoration(
                        true,
                        limitedCampaignSpecialAdapter.itemCount
                    )
                )
                // Sends flashSaleLimit's tabType, which may be null.
                titleWatchMore.onSingleClick(lifecycleScope) {
                    homeViewActionListener?.onHomepageViewAction(
                        HomepageClickAction.LimitedCampaignSpecialMoreAction(flashSaleLimit?.tabType)
                    )
                }

            }
        }

    }

    /**
     * Shows the normal flash sale groups in a sideways list with a countdown to the first group's
     * end time and a more link.
     */
    inner class LimitedCampaignNormalViewHolder(val binding: RowLimitedCampaignNormalHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setView(
            lifecycleScope: LifecycleCoroutineScope,
            homeViewActionListener: HomeViewActionListener?
        ) {
            // Same hide rule as the special row: hidden unless some group has commodities.
            if (isFlashSaleEmpty(flashSaleNormal) || flashSaleNormal == null) hideItem(this) else {
                showItem(this)
                binding.limitedCampaignNormalConstraint.layoutParams = getLayoutParams(
                    left = Utils.dpToPx(8),
                    top = Utils.dpToPx(12),
                    right = Utils.dpToPx(8)
                )
            }
            val limitedCampaignNormalAdapter =
                HomeLimitedCampaignNormalAdapter(
                    lifecycleScope,
                    flashSaleNormal,
                    homeViewActionListener
                )
            binding.run {
                // Sets the binding's isBuy123 variable to false on every bind.
                isBuy123 = false

                limitedCampaignNormalRv.rvLayoutmanager.layoutParams = getLayoutParams()
                // Rounds all four corners of bgSpecial by 6 on each bind.
                bgSpecial.setCornerRadius(6, 6, 6, 6)
                limitedCampaignHomeMore.text = "看更多"
                limitedCampaignHomeMore.textColor =
                    getColor(
                        root.context,
                        R.color.color_gray_9b9b9b
                    )
                limitedCampaignNormalRv.rvLayoutmanager.layoutManager = LinearLayoutManager(
                    root.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                limitedCampaignNormalRv.rvLayoutmanager.adapter = limitedCampaignNormalAdapter
                // The countdown uses only the first group's endtime, converted to a long and
                // passed as a string along with the scope.
                limitedCampaignHomeCountDown.start(
                    flashSaleNormal?.flashSaleGroups?.getOrNull(
                        0
                    )?.endtime?.convertToLong().toString(), lifecycleScope
                )
                // Replaces the previous indicator, which is built with true whatever the item
                // count.
                if (limitedCampaignNormalRv.rvLayoutmanager.itemDecorationCount > 0) limitedCampaignNormalRv.rvLayoutmanager.removeItemDecorationAt(
                    0
                )
                limitedCampaignNormalRv.rvLayoutmanager.addItemDecoration(
                    LinePagerIndicatorDecoration(
                        true,
                        limitedCampaignNormalAdapter.itemCount
                    )
                )
                // Sends flashSaleNormal's tabType, which may be null.
                limitedCampaignHomeMore.onSingleClick(lifecycleScope) {
                    homeViewActionListener?.onHomepageViewAction(
                        HomepageClickAction.LimitedCampaignNormalMoreAction(flashSaleNormal?.tabType)
                    )
                }
            }
        }


    }

    /**
     * Returns false at the first group with a non-empty commodity list. A null model, null or
     * empty groups, or groups that all lack commodities give true. For example, groups [[], [a]]
     * return false at index 1.
     */
    private fun isFlashSaleEmpty(flashSaleGroupsModel: FlashSaleGroupsModel?): Boolean {
        flashSaleGroupsModel?.flashSaleGroups?.let { groups ->
            val size = groups.size
            for (i in 0 until size) {
                val commodity = groups[i].commodities
                if (!commodity.isNullOrEmpty()) return false
            }
        }
        return true
    }

    /**
     * Returns the module's index in declaration order, so TOP_BANNER is 0 and HOT_SEARCH is 16.
     * Every notifyItemChanged and every onCreateViewHolder branch depends on this value.
     */
    private fun modulePosition(moduleName: MainAdapter.Companion.Module) =
        if (getPositionList().contains(moduleName)) getPositionList().indexOf(moduleName) else 0

    /**
     * Using the position as the view type gives every row its own type. RecyclerView then never
     * hands one module's holder to another, and onCreateViewHolder can match on module positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
