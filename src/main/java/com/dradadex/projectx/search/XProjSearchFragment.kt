/*
 * Shows paged search results for a keyword, optionally limited to one store, with sort tabs, a
 * filter bar, a drop-down category panel and a filter bottom sheet. `isFromBuy123` picks one of
 * two filter flows: V1 tabs with a MotionLayout drop-down panel, or V2 filters held by
 * `v2FilterHelper()` with a bottom sheet and a grid/list switch. `onActivityCreated` builds views,
 * observers and listeners, then `preparedSearchProcess` loads filters and starts the search. Every
 * search path ends in `doSearchWithLazyLoading`; `doSearchByFilterCondition` first merges the
 * helper's query map with the main queries and the store id. Sort state lives in `mSortBy` and
 * `mSortDir`, and the tracking source lives in the view model's `dejavuRef`, which each send
 * method clears once it has reported it.
 */
package com.dradadex.projectx.search

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.XprojSearchFragmentBinding
import com.dradadex.projectx.generic_adapter.GenericAdapter
import com.dradadex.projectx.generic_adapter.GenericRowAction
import com.dradadex.projectx.generic_adapter.GenericRowItemInterface
import com.dradadex.projectx.generic_adapter.SearchFilterTabAdapter
import com.dradadex.projectx.generic_adapter.row_item.FilterDropDownCategoryRowItem
import com.dradadex.projectx.generic_adapter.row_item.FilterRowItem
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.GrayBarModel
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.model.LoginCouponData
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.model.SearchFilterOption
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.search.adapter.FilterItemAction
import com.dradadex.projectx.search.adapter.V2SearchFilterItemListener
import com.dradadex.projectx.search.adapter.XSearchResultAdapter
import com.dradadex.projectx.tracking.SearchTrackingManager
import com.dradadex.projectx.tracking.tagprovider.FirebaseEventManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.SingleClickListener
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.hideSoftKeyboard
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setSingleItemDecoration
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.BaseGridCommodityRowView
import com.dradadex.projectx.widget.EventFloatingLayout
import com.dradadex.projectx.widget.GrayBarLayout
import com.dradadex.projectx.widget.PageEventView
import com.dradadex.projectx.widget.showCaseView.BubbleShowCase
import com.dradadex.projectx.widget.showCaseView.BubbleShowCaseBuilder
import com.dradadex.projectx.widget.showCaseView.BubbleShowCaseListener
import com.dradadex.projectx.widget.showCaseView.BubbleShowCaseSequence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The fragment receives callbacks from four places: the result adapter (scrolling, search bar
 * expand), the favour button on grid rows, generic row clicks from both filter adapters, and V2
 * filter bottom sheet actions.
 */
class XProjSearchFragment : BaseFragment<XProjSearchActivity, XProjSearchViewModel, XprojSearchFragmentBinding>(),
    XSearchResultAdapter.XSearchResultAdapterListener, BaseGridCommodityRowView.FavorClickListener,
    GenericRowItemInterface.Callback, V2SearchFilterItemListener {

    companion object {

        /**
         * Takes no arguments; `onViewCreated` reads its input from the host activity's intent
         * instead.
         */
        fun newInstance() = XProjSearchFragment()

        /**
         * Passed as the page size argument of `getSearchResultLiveData` for every search.
         */
        const val page_size = 6
        /**
         * Sort keys sent with each search and with sort tracking; `onTabSelected` maps tab 0 to
         * default, 1 to review, 2 to sales and 3 to price.
         */
        const val sort_type_default = "default"
        const val sort_type_sale = "sales"
        const val sort_type_price = "price"
        const val sort_type_rating = "review"
        /**
         * Price (tab 3) starts ascending; every other tab sorts descending, and reselecting tab 3
         * flips between these two values.
         */
        const val sort_order_asc = "asc"
        const val sort_order_desc = "desc"

    }

    /**
     * Used as the log tag and as the prefix of the `_lifeCycle` log tags.
     */
    private val tag = javaClass.simpleName

    /**
     * Throws if read while `_binding` is null, so it may be used only after `onCreateView` has
     * assigned `_binding`.
     */
    val binding: XprojSearchFragmentBinding
        get() = _binding!!

    /**
     * Activity-scoped, so this fragment shares one instance with its host activity and with any
     * other fragment of that activity that uses `activityViewModels`.
     */
    override val fViewModel: XProjSearchViewModel by activityViewModels()


    /**
     * Stays null until `onViewCreated`. It is parsed from the activity intent's extras, with an
     * empty Bundle used when the intent has none, so readers use `args?.`.
     */
    private var args: XProjSearchFragmentArgs? = null

    /**
     * Built on first access, which happens in `initView`. The keyword and `dejavuRef` are read
     * once, at that moment. Later changes to those view model values do not reach this
     * constructor.
     */
    internal val xSearchResultAdapter: XSearchResultAdapter by lazy {
        XSearchResultAdapter(
            lifecycleScope,
            ProjectXInitializedManager.isFromBuy123(),
            this,
            this,
            fViewModel.searchKeywordTextLiveData.value ?: "",
            fViewModel.dejavuRef
        )
    }

    /**
     * Created only by `initSortingTabIcon`, which returns early when `isFromBuy123` is true. In
     * that mode both buttons stay null, and every use goes through `?.`.
     */
    private var gridSwitchButton: ImageButton? = null
    private var filterButton: ImageButton? = null

    /**
     * The current sort key and direction. Tab listeners overwrite them, and
     * `doSearchWithLazyLoading` reads them on each search.
     */
    private var mSortBy = sort_type_default
    private var mSortDir = sort_order_asc

    /**
     * V2 filter bottom sheet
     */
    private var isV2FilterBottomSheetExpanded: Boolean = false
    /**
     * Set by `showSearchFilterBottomSheet`, together with the expanded flag above; the dismiss
     * listener clears the flag. While the flag is true, the first-page insert skips `sendSearch`
     * and `sendViewRecommendedItems`, and the dismiss listener sends both instead.
     */
    private var searchFilterBottomSheet: SearchFilterBottomSheet? = null

    /**
     * *****************************************************************************************************************
     * Buy123 filter 使用資料結構及 RecyclerView Adapter:
     * 1. FilterRowItem: 頂部的tab選單，用於顯示備選 filter label ，來縮小搜尋範圍
     * 2. FilterDropDownCategoryRowItem: dropDown panel 的分類清單
     * *****************************************************************************************************************
     */
    private val filterAdapter: SearchFilterTabAdapter by lazy {
        // Starts empty. It is filled by `setData` from `searchFilterTabLiveData` in the
        // `isFromBuy123` flow and from `v2FilterTabLiveData` in the V2 flow.
        SearchFilterTabAdapter(
            ArrayList(),
            this,
            lifecycleScope
        )
    }

    /**
     * Built eagerly, unlike the lazy adapters. It holds the drop-down panel's categories and is
     * filled from `searchFilterCategoryLiveData`.
     */
    private val dropDownCategoryAdapter: GenericAdapter<SearchFilterOption, FilterDropDownCategoryRowItem> =
        GenericAdapter(
            ArrayList(),
            null,
            this,
            lifecycleScope
        )

    /**
     * True until the first page of results is inserted. That first insert sends both view_search
     * and search tracking; later first-page inserts send only search.
     */
    private var isFirstTimeViewSearch: Boolean = true

    /**
     * Inflates the binding and passes the mode flag to the layout as `isBuy123Style`. Everything
     * that needs the view is set up later, in `onActivityCreated`.
     */
    @SuppressLint("RepeatOnLifecycleWrongUsage")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = XprojSearchFragmentBinding.inflate(inflater, container, false)

        // NOTE: It comes From buy123 or pcone
        binding.isBuy123Style = isFromBuy123

        XLog.e("${tag}_lifeCycle", "onCreateView")

        return binding.root.rootView
    }

    /**
     * Runs before `onActivityCreated`, so `args` is set by the time `initView` and
     * `preparedSearchProcess` read the popup and deeplink fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val intent = requireActivity().intent
        val bundle = intent?.extras ?: Bundle()
        args = XProjSearchFragmentArgs.fromBundle(bundle)

        XLog.e("${tag}_lifeCycle", "onViewCreated, args.popup : ${args?.popup}")
        XLog.e("${tag}_lifeCycle", "onViewCreated, args.number : ${args?.number}")

    }

    /**
     * The order matters. `initView` creates the sort tab buttons and attaches the adapters that
     * the observers update. Observers are registered before `preparedSearchProcess` requests
     * filter data, so they receive what it posts.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initView()
        initObservers()
        initListener()
        initFavourListLiveDataIfNecessary()

        // Runs last, after every observer is in place.
        preparedSearchProcess()

    }

    /**
     * Parses deeplink query parameters, requests the filter list for the current mode, and
     * finishes the activity when there is nothing to search. It then runs the first search, except
     * in the V2 flow with a deeplink; there the `v2FilterTabLiveData` observer calls
     * `doSearchByFilterCondition` when the tabs are posted.
     */
    internal fun preparedSearchProcess() {
        fViewModel.run {
            // Null when there is no deeplink. Otherwise it holds the parameters parsed and stored
            // by the V2 filter helper.
            val queriesArrayMap = initDeepLinkQueryString(args?.deeplink)

            XLog.e("${tag}_lifeCycle",
                "preparedSearchProcess, queriesArrayMap=$queriesArrayMap, getMerchantId=${fViewModel.storeId}")

            // The V1 flow asks only for tabs. The V2 flow sends the keyword and the deeplink
            // parameters, with an empty map when there is no deeplink.
            if (isFromBuy123) {
                getV1FilterTabItem()
            } else {
                getV2SearchFiltersByKeyword(
                    searchKeywordTextLiveData.value,
                    queriesArrayMap ?: ArrayMap()
                )
            }

            // check the vendor Id has text or not ...
            val merchantID = fViewModel.storeId
            // Example: a null store id, no deeplink and a null keyword finish the activity. Any
            // one of the three being present keeps the page open.
            if (merchantID.isNullOrBlank() && queriesArrayMap.isNullOrEmpty() && searchKeywordTextLiveData.value.isNullOrBlank()) {
                XLog.e(tag, "preparedSearchProcess, storeID 及 q 都為空")
                requireActivity().finish()
            }

            XLog.i(tag, "preparedSearchProcess, getMerchantId=${fViewModel.storeId}, deeplink=${args?.deeplink}")

            // Example: in the V2 flow with deeplink "…?brand=x", no search runs here. With no
            // deeplink, or in the V1 flow, the search starts right away.
            if (args?.deeplink.isNullOrBlank() || isFromBuy123) {
                doSearchByFilterCondition()
            }
        }
    }

    /**
     * Returns null for a null or blank URL. Otherwise it returns what `parseQueryStringAndStoreIt`
     * returns, which also lets the helper keep its own copy.
     */
    private fun initDeepLinkQueryString(url: String?): ArrayMap<String, String>? {
        XLog.i(tag, "initDeepLinkQueryString, url=$url")
        return if (url.isNullOrBlank()) {
            null
        } else {
            fViewModel.v2FilterHelper().parseQueryStringAndStoreIt(url)
        }
    }

    /**
     * Every observer is bound to `viewLifecycleOwner`, so each one stops when the view is
     * destroyed and is registered again if the view is recreated.
     */
    private fun initObservers() {
        // Searches with the posted map as it stands. It goes straight to
        // `doSearchWithLazyLoading`, so the main queries and `store_id` are not merged in the way
        // `doSearchByFilterCondition` merges them.
        fViewModel.filterQueriesLiveData.observe(viewLifecycleOwner, { queryMap ->
            XLog.v(tag, "initObservers, getFilterQueriesLiveData, queryMap=$queryMap")
            val searchKeyword = fViewModel.searchKeywordTextLiveData.value
            doSearchWithLazyLoading(searchKeyword ?: "", queryMap)

        })

        // After a login it starts watching the favour list and replays the favour tap that was
        // stored when the user was logged out.
        fViewModel.isLoginLiveData.observe(viewLifecycleOwner, { isLogin ->
            XLog.d("XReviewListFragment", "initObservers, getIsLoginLiveData, isLogin=$isLogin")
            if (isLogin) {
                initFavourListLiveDataIfNecessary()
                fViewModel.pendingAddToFavourAction?.let {
                    // The stored action may carry an empty user id, because `onFavorClicked` saves
                    // `uId.orEmpty()` when logged out. The fresh uid replaces it here.
                    val uid = ProjectXInitializedManager.xCookieManager?.uId
                    XLog.d("XReviewListFragment99", "getIsLoginLiveData, uid=$uid")
                    // A missing or blank uid skips both the replay and its tracking. The stored
                    // action itself is left in place here.
                    if (uid.isNullOrBlank().not()) {
                        it.userId = uid!!
                        fViewModel.addToFavour(
                            XProjFavour(
                                userId = it.userId,
                                commodityId = it.commodityId,
                                addTime = it.addTime
                            ), it.doAddFavor
                        )
                        // Favourite tracking for a replayed tap is sent only after the favour
                        // change has been requested.
                        SearchTrackingManager.sendFavoriteOrDisfavor(it.commodityItem, it.doAddFavor, it.position)
                    }
                }
            }
        })

        // 海外購-Begin
        fViewModel.searchFilterTabLiveData.observe(viewLifecycleOwner, { list ->
            if (isFromBuy123) {

                // Only the `isFromBuy123` flow takes tabs from this LiveData; the V2 flow fills
                // the same adapter from `v2FilterTabLiveData`.
                filterAdapter.setData(list)

                // check is oversea show showcase
                showOverseaShowCase(list)
            }
        })

        // Replaces the drop-down panel's category list whenever the view model posts a new one.
        fViewModel.searchFilterCategoryLiveData.observe(viewLifecycleOwner, { list ->
            dropDownCategoryAdapter.setData(list)
        })

        // Keeps the tab arrow, the tab text and the panel animation in step with each open or
        // close request posted through `setDropDownPanelActionLiveData`.
        fViewModel.dropDownPanelActionLiveData.observe(viewLifecycleOwner, { dropDownPanelStatus ->
            filterAdapter.updateDropDownArrowIcon(dropDownPanelStatus.position, dropDownPanelStatus.isExpand)
            fViewModel.checkIfFilterTextShouldUpdate(dropDownPanelStatus.position)
            if (dropDownPanelStatus.isExpand) {
                binding.filterDropDownMotionLayout.transitionToEnd()
            } else {
                // A close request that arrives while the panel already sits at
                // `filterDropDownStart` still runs `transitionToStart`, but sends no close
                // tracking.
                if (binding.filterDropDownMotionLayout.currentState == R.id.filterDropDownEnd) {
                    // 怕觸發 sendDropDownPanelCloseTracking，當狀態是filterDropDownStart時
                    fViewModel.sendDropDownPanelCloseTracking()
                }
                binding.filterDropDownMotionLayout.transitionToStart()
            }
        })
        // 海外購-end

        // pcone-start

        fViewModel.v2FilterHelper().v2FilterTabLiveData.observe(viewLifecycleOwner, {
            XLog.e(tag, "filterV2TabLiveData, it=$it")
            // A null list becomes an empty one. Every post searches again, which is how deeplink
            // filters parsed in `preparedSearchProcess` get applied in the V2 flow.
            filterAdapter.setData(it ?: ArrayList())
            doSearchByFilterCondition()
        })

        // Refreshes one filter bar tab after a filter value changes. Changes without
        // `refreshFilterBarIndex` are ignored.
        fViewModel.v2FilterHelper().v2FilterChangedValueLiveData.observe(viewLifecycleOwner, { changedValue ->
            XLog.e(tag, "SearchPageFlowCheck, v2FilterChangedValueLiveData, changedValue=$changedValue")

            changedValue?.refreshFilterBarIndex?.let { changedFilterIndex ->
                val isSelected = when (changedValue.typeName) {
                    "toggle" -> {
                        // A toggle tab counts as selected when its key is checked in the helper.
                        fViewModel.v2FilterHelper().isFilterTabToggleChecked(mKey = changedValue.key)
                    }
                    "range" -> {
                        // A range tab counts as selected once a price range has been set for its
                        // key.
                        fViewModel.v2FilterHelper().isFilterTabPriceBeenSet(mKey = changedValue.key)
                    }
                    else -> {
                        // Pill-type tabs show a count and, for a single choice, its name. Example:
                        // 2 selected gives "(2)" and no name; 1 selected gives "(1)" and that
                        // item's name; 0 gives empty text and unselected.
                        val totalSelectedCount =
                            fViewModel.v2FilterHelper().getTotalSelectedCountOf(barGroupKey = changedValue.barGroupKey)

                        val totalSelectedCountLabelText =
                            if (totalSelectedCount > 0) "($totalSelectedCount)" else ""
                        filterAdapter.updateRowItemDisplayCount(changedFilterIndex, totalSelectedCountLabelText)
                        filterAdapter.updateRowItemDisplaySelectedName(
                            position = changedFilterIndex,
                            displaySelectedName = if (totalSelectedCount == 1) fViewModel.v2FilterHelper()
                                .getSelectedItemNameOf(keyFromFilterBar = changedValue.barGroupKey) else ""
                        )

                        totalSelectedCount > 0
                    }
                }
                XLog.e(tag, "v2FilterChangedValueLiveData222, changedFilterIndex=$changedFilterIndex, isSelected=$isSelected")
                // Applied last, so the tab's highlight matches the state computed above for every
                // type.
                filterAdapter.updateRowItemSelectedStatus(changedFilterIndex, isSelected)
            }
        })

        // Marks the filter icon when any V2 filter is active. In the `isFromBuy123` flow
        // `filterButton` is null and nothing happens.
        fViewModel.v2FilterHelper().v2FilterIconHighlightLiveData.observe(viewLifecycleOwner, { isFiltered ->
            XLog.v(tag, "v2FilterIconHighlightLiveData, isFiltered=$isFiltered")
            filterButton?.isActivated = isFiltered
        })

        // Reapplies the grid or list presentation. The grid button itself only asks the view model
        // to switch.
        fViewModel.displayInGridLayoutLiveData.observe(viewLifecycleOwner, { displayInGridLayout ->
            XLog.d(tag, "displayInGridLayoutLiveData, displayInGridLayout=$displayInGridLayout")
            // set the layout manager span size look up
            val layoutManager = binding.searchedCommodityRv.layoutManager
            // Installs a fresh span lookup. It reads the adapter's layout type on each call, so
            // the next layout pass uses the new mode.
            setSpanSizeLookUp(layoutManager as? GridLayoutManager)

            // Swaps the spacing decoration for one built for the current mode.
            binding.searchedCommodityRv.setSingleItemDecoration(SearchResultSpaceItemDecoration(displayInGridLayout))
            xSearchResultAdapter.updateRowItemLayoutType(displayInGridLayout)
            // The button is activated in list mode, not grid mode.
            gridSwitchButton?.isActivated = !displayInGridLayout
        })

        // pcone-end
    }

    /**
     * Finds the tab named "is_oversea"; `forEachIndexed` keeps overwriting, so the last match
     * wins. Then it shows a one-time bubble on that tab's row.
     */
    private fun showOverseaShowCase(filterRowItems: ArrayList<FilterRowItem>) {
        var overseaPosition = -1
        filterRowItems.forEachIndexed { index, filterRowItem ->
            if (filterRowItem.modelData.name == "is_oversea") {
                overseaPosition = index
            }
        }
        overseaPosition.takeIf {
            it > -1
        }?.let {
            try {
                // Delayed by 500 ms so the tab list has laid out its rows. When no view holder is
                // bound at that position, for example because the row is off screen, no bubble
                // appears.
                binding.filterLabelRv.postDelayed({
                    // `generateBubbleShowCaseBuilder` returns null on failure, and `?.show()` then
                    // skips showing.
                    binding.filterLabelRv.findViewHolderForAdapterPosition(it)?.let { holder ->
                        holder.itemView?.let { iView ->
                            generateBubbleShowCaseBuilder(
                                title = "海外直送商品上線",
                                desc = "篩選「海外直送」商品，輕鬆直購精選超值的境外商品。",
                                displayId = iView.id.toString(),
                                targetView = iView,
                                buttonText = "我知道了"
                            )?.show()
                        }
                    }
                }, 500)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Shows up to two one-time bubbles in sequence: one on the filter icon and one on the filter
     * bar. A builder is passed only when the matching flag allows it.
     */
    internal fun initFilterShowcase(filterTabIconHide: Boolean, isFilterTabEmpty: Boolean) {
        XLog.d(tag, "initFilterShowcase, isAdded=$isAdded, isDetached=$isDetached, requireActivity().isFinishing=${activity?.isFinishing}, isRemoving=$isRemoving")
        // Returns early when the fragment is detached, removing, or its activity is finishing.
        // Short-circuiting means `requireActivity()` is reached only once `isAdded` is true.
        if (!isAdded || requireActivity().isFinishing || isRemoving) return
        // Posted on `filterButton`, so nothing is scheduled in the `isFromBuy123` flow, where that
        // button is null. The 1 s delay lets the icon and bar lay out.
        filterButton?.postDelayed({
            XLog.v(tag, "initFilterShowcase, filterTabIconHide=$filterTabIconHide, isFilterTabEmpty=$isFilterTabEmpty")
            try {
                // Example: `filterTabIconHide` = true and `isFilterTabEmpty` = false put null
                // first and the filter-bar bubble second.
                BubbleShowCaseSequence()
                    .addShowCase(
                        if (!filterTabIconHide) {
                            // 全新篩選icon, 上線囉
                            generateBubbleShowCaseBuilder(
                                title = "全新篩選功能上線囉",
                                desc = "所有篩選項目都在這，讓你快速找到想要的商品",
                                displayId = "${filterButton?.id}",
                                targetView = filterButton!!,
                                buttonText = "我知道了"
                            )
                        } else {
                            null
                        }
                    )
                    .addShowCase(
                        if (!isFilterTabEmpty) {
                            // 常用篩選項目，讓你隨點隨用
                            generateBubbleShowCaseBuilder(
                                title = "全新篩選功能上線囉",
                                desc = "常用篩選項目，讓你隨點隨用",
                                displayId = binding.filterLabelRv.id.toString(),
                                targetView = binding.filterLabelRv,
                                buttonText = "我知道了"
                            )
                        } else {
                            null
                        }
                    ).show()
            } catch (e: Exception) {
                // Any exception while building or showing the sequence is logged locally and to
                // Crashlytics; no bubble is shown.
                XLog.e(tag, "initFilterShowcase, e=$e")
                FirebaseCrashlytics.getInstance().log("XProjSearchFragment, initFilterShowcase, e=$e, isAdded=$isAdded, isDetached=$isDetached")
            }
        }, 1000)
    }

    /**
     * Does nothing for a logged-out user. Otherwise it observes the favour list, maps it to
     * commodity ids and passes them to the adapter on the main dispatcher. When the view model
     * returns no LiveData, no observer is added.
     */
    private fun initFavourListLiveDataIfNecessary() {
        XLog.i(tag, "initFavourListLiveDataIfNecessary, isLogin=${isLogin()}")
        if (!isLogin()) return
        val uid = ProjectXInitializedManager.xCookieManager?.uId
        XLog.d(tag, "initFavourListLiveDataIfNecessary, uid=$uid")
        fViewModel.getFavourListLiveData(uid)?.observe(viewLifecycleOwner, { favourList ->
            lifecycleScope.launch(Dispatchers.Main) {
                xSearchResultAdapter.updateLikedReviewList(favourList?.mapTo(ArrayList()) { it.commodityId })
            }
        })
    }

    /**
     * Gives full-width rows to view type 0 in every mode and to all rows in list mode. In grid
     * mode every other row takes one span.
     */
    private fun setSpanSizeLookUp(layoutManager: GridLayoutManager?) {
        layoutManager?.let {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // view type 0 always takes the full row
                    return if (xSearchResultAdapter.getItemViewType(position) == 0) {
                        2
                    } else {
                        // Example with a span count of 2: in grid mode, two type-1 rows share a
                        // line; in list mode each takes the whole line.
                        if (xSearchResultAdapter.displayInGridLayoutType) 1 else 2
                    }
                }
            }
        }
    }

    /**
     * Wires the drop-down panel, the page event view and the panel's clear and confirm buttons.
     */
    private fun initListener() {
        /** Filter Start */
        binding.filterDropDownGrayBg.onSingleClick(lifecycleScope) {
            // Tapping the grey backdrop closes the panel through the same LiveData that the tabs
            // use.
            fViewModel.setDropDownPanelActionLiveData(false)
        }
        binding.filterDropDownMotionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // The backdrop is clickable only once the panel has fully opened
                // (`filterDropDownEnd`). After closing, taps fall through to the content below.
                binding.filterDropDownGrayBg.isClickable = currentId == R.id.filterDropDownEnd
                XLog.e("filterLabelRvAdapter00", "onTransitionCompleted, isClickable=${binding.filterDropDownGrayBg.isClickable}")
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
        })
        /** Filter End */

        binding.pageEventView.addScrollToTopClickListener(
            lifecycle,
            object : EventFloatingLayout.ScrollToTopClickListener {
                // Besides scrolling to the first row, it expands the search bar, which scrolling
                // may have collapsed.
                override fun onScrollToTopClick() {
                    binding.searchedCommodityRv.scrollToPosition(0)
                    fViewModel.setSearchBarExpandLiveData(true)
                }
            }
        )

        // Arrow taps toggle the gray bar. CTA taps, expand and collapse all report the same
        // "a_search_graybar" tag through the supplied tracking callback.
        binding.pageEventView.addGrayBarClickListener(object : GrayBarLayout.GrayBarCtaListener {
            override fun onArrowClick(view: View) {
                binding.pageEventView.setGrayBarExpandCollapse()
            }

            override fun onCtaTextClick(view: View, sendTracking: (tagString: String) -> Unit) {
                sendTracking.invoke("a_search_graybar")
            }

            override fun expand(sendTracking: (tagString: String) -> Unit) {
                sendTracking.invoke("a_search_graybar")
            }

            override fun collapse(sendTracking: (tagString: String) -> Unit) {
                sendTracking.invoke("a_search_graybar")
            }
        })

        // Clears only the temporary selection state; nothing is applied until Confirm.
        binding.filterDropDownClearButton.onSingleClick(lifecycleScope) {
            fViewModel.clearSelectStateTempMap()
        }
        // Applies the temporary selections before requesting the close, so the close observer runs
        // after the applied state is in place.
        binding.filterDropDownConfirmButton.onSingleClick(lifecycleScope) {
            fViewModel.applySelectStateTempMap()
            fViewModel.setDropDownPanelActionLiveData(false)
        }
    }

    /**
     * Sets up the sort tabs, the three lists, page events, the incentive popup, load-state
     * collection and the results data observer.
     */
    private fun initView() {

        /** Tab Start */
        initTabLayout()
        /** Tab End */

        /** Filter Start */
        view?.post {
            // Deferred to the view's message queue. The backdrop starts non-clickable while the
            // panel is closed, and the transition listener turns clickability on at the open
            // state.
            binding.filterDropDownGrayBg.isClickable = false
        }
        // The results list gets its own view pool and default spacing. Its span lookup is
        // installed before the adapter is attached.
        binding.searchedCommodityRv.run {
            setRecycledViewPool(RecyclerView.RecycledViewPool())
            setSingleItemDecoration(SearchResultSpaceItemDecoration())
            setHasFixedSize(true)
            // set the layout manager span size look up
            val layoutManager = this.layoutManager
            setSpanSizeLookUp(layoutManager as? GridLayoutManager)
            adapter = xSearchResultAdapter
        }
        // The filter tab list uses the shared tab adapter in both flows.
        binding.filterLabelRv.adapter = filterAdapter
        binding.categoryLabelRv.run {
            // Without an item animator, the `notifyItemChanged` in `onRowItemClicked` redraws a
            // category row without a change animation.
            itemAnimator = null
            setHasFixedSize(true)
            (this.layoutManager as? GridLayoutManager)?.setSpanCount(2)
            adapter = dropDownCategoryAdapter
        }
        /** Filter End */

        loadPageEvent()

        // Uses the popup fields parsed in `onViewCreated`, with "search" as the page name.
        getIncentivePopupInfo(args?.popup, args?.number, "search", null)

        // Runs in the fragment's `lifecycleScope`. `collectLatest` cancels the handling of a load
        // state as soon as a newer one arrives.
        lifecycleScope.launch {
            xSearchResultAdapter.loadStateFlow.collectLatest { loadStates ->
                onLoadStates(loadStates)
            }
        }

        // Sends tracking when a new result list starts. `doSearchWithLazyLoading` first submits
        // empty data, so the first page of each search arrives as an insert at position 0.
        xSearchResultAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                XLog.d(tag, "onItemRangeInserted, itemCount=$itemCount, positionStart=$positionStart")
                setCommodityRowServiceTagLayoutVisibility(xSearchResultAdapter.itemCount - itemCount, xSearchResultAdapter.itemCount)
                // NOTE 在第一次get apiData時,要送出搜尋display的流程
                if (positionStart == 0) {
                    XLog.i(
                        tag,
                        "sendViewSearch 1, fViewModel.getDejavuRef=${fViewModel.dejavuRef}, isFirstTimeViewSearch=$isFirstTimeViewSearch"
                    )
                    // This block runs only for an insert at position 0, that is, the first page of
                    // a new search.
                    xSearchResultAdapter.updateIsHintTextShow(fViewModel.showHintText)
                    // `snapshot().items` holds only the rows loaded so far, without placeholders.
                    // This is what later tracking reports as the current results.
                    fViewModel.setCurrentTop10SearchedResult(xSearchResultAdapter.snapshot().items)
                    if (isFirstTimeViewSearch) {
                        sendViewSearchRelatedTracking(fViewModel.dejavuRef, fViewModel.showHintText)
                        isFirstTimeViewSearch = false
                    } else {
                        // While the bottom sheet is open, search tracking is held back; the
                        // sheet's dismiss listener sends it with "a_filterclosed".
                        if (!isV2FilterBottomSheetExpanded) {
                            sendSearch(fViewModel.dejavuRef, fViewModel.showHintText)
                        }
                    }
                    // Example: in the V2 flow with a filter selected and `showHintText` true, the
                    // condition is false and no viewed-items tracking is scheduled.
                    if (isFromBuy123 || !fViewModel.v2FilterHelper().isAnyFilterSelected()
                        || !fViewModel.showHintText
                    ) {
                        // NOTE 在第一次get apiData時,也要送出部分 APIData 顯示頁面的流程
                        binding.searchedCommodityRv.postDelayed({
                            try {
                                // NOTE show the currently item on the screen
                                if (!isV2FilterBottomSheetExpanded) {
                                    // The cast also accepts the grid layout manager, because
                                    // GridLayoutManager extends LinearLayoutManager. The 500 ms
                                    // delay lets rows be laid out first.
                                    xSearchResultAdapter.sendViewRecommendedItems(binding.searchedCommodityRv.layoutManager as? LinearLayoutManager)
                                }
                            } catch (e: Exception) {
                                XLog.e(tag, "onItemRangeInserted, sendViewRecommendedItems, e=$e")
                                e.printStackTrace()
                            }
                        }, 500L)
                    }
                }
            }

            // The remaining callbacks only log changes, removals and moves.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                XLog.i(tag, "onItemRangeChanged, positionStart=$positionStart, itemCount=$itemCount")
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                super.onItemRangeChanged(positionStart, itemCount, payload)
                XLog.i(tag, "onItemRangeChanged, positionStart=$positionStart, itemCount=$itemCount, payload=$payload")
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                XLog.i(tag, "onItemRangeRemoved, positionStart=$positionStart, itemCount=$itemCount")
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                XLog.i(tag, "onItemRangeMoved, fromPosition=$fromPosition, toPosition=$toPosition, itemCount=$itemCount")
            }
        })
    }

    /**
     * Picks the empty-result message. Active filters win first; otherwise a search over all stores
     * or without a store gets the general message, and a store search gets the store message. Both
     * of those insert the keyword, or the fixed fallback text when the keyword is null.
     */
    internal fun getEmptyViewText(forceShowFilterUI: Boolean): String {
        val normalSearchText = "商品關鍵字啊…"
        return when {
            forceShowFilterUI -> getString(R.string.xproj_search_result_page_search_empty_text_filter_exist)
            fViewModel.storeId.isNullOrBlank() || fViewModel.isSearchAllWhenStoreSearch -> getString(R.string.xproj_search_result_page_normal_search_empty_text_pcone, (fViewModel.searchKeywordTextLiveData.value ?: normalSearchText))
            else -> getString(R.string.xproj_search_result_page_merchant_search_empty_text_pcone, (fViewModel.searchKeywordTextLiveData.value ?: normalSearchText))

        }
    }

    /**
     * Hides the filter icon container in the `isFromBuy123` flow. In the V2 flow it hides when
     * sheet data is missing or empty, when there are no results, or in hint mode with no filter
     * selected. Example: sheet data present, 12 results, `showHintText` true, nothing selected
     * gives hidden. Returns the hide flag.
     */
    internal fun showOrHideFilterTabIcon(): Boolean {
        val filterTabIconHide = if (isFromBuy123) {
            true
        } else {
            fViewModel.v2FilterHelper().filterV2BottomSheetLiveData.value?.let {
                it.isEmpty() || xSearchResultAdapter.itemCount == 0 || (fViewModel.showHintText && !fViewModel.v2FilterHelper().isAnyFilterSelected())
            } ?: true
        }
        binding.xSearchFilterTabIconContainer.setVisibleOrGone(!filterTabIconHide)
        XLog.v(tag, "showOrHideFilterTabIcon, filterTabIconHide=$filterTabIconHide")
        return filterTabIconHide
    }

    /**
     * Only the gray bar callback acts; it applies the login coupon UI matching the gray bar's
     * status.
     */
    private fun loadPageEvent() {
        loadPageEventData(
            object : PageEventView.PageEventViewListener {
                override fun getInitPage(initPageData: InitializationPageData) {

                }

                override fun getGrayBar(grayBarData: GrayBarModel) {
                    val initializationPageData = fViewModel.initializationPageLiveData.value as InitializationPageData?
                    val loginCouponData: LoginCouponData? = initializationPageData?.loginCoupon
                    val loginCouponUiDataMap = loginCouponData?.ui

                    // When the page data, its login coupon or the coupon's UI map is missing,
                    // nothing is set; the coupon entry for the current status is looked up only
                    // when all three exist.
                    val loginCouponUiData = if (initializationPageData != null && loginCouponData != null && loginCouponUiDataMap != null) {
                        val graybarStatus = grayBarData.graybar?.status ?: ""
                        loginCouponUiDataMap[graybarStatus]
                    } else {
                        null
                    }
                    // Updates the bar only when the matching entry has gray bar content.
                    loginCouponUiData?.graybar?.let {
                        binding.pageEventView.setGrayBarView(loginCouponUiData.graybar, lifecycleScope)
                    }
                }
            }
        )
    }

    /**
     * Gives the price tab a custom view with a direction arrow, colours the tabs for the current
     * mode, adds dividers, and turns tab events into searches.
     */
    private fun initTabLayout() {
        val customDefTabView = LayoutInflater.from(context).inflate(R.layout.xproj_tablayout_item_custom_arrow, null)

        val tv = customDefTabView.findViewById<View>(R.id.xProjTabLayoutText) as? TextView
        tv?.setText(R.string.label_xproj_search_sorting_price)
        // Colours apply only while a context is attached; the colour set depends on
        // `isFromBuy123`.
        context?.let {
            if (isFromBuy123) {
                binding.xProjSearchedResultTabLayout.setTabTextColors(Color.parseColor("#3B3B3B"), Color.parseColor("#FF6B00"))
                binding.xProjSearchedResultTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FF6B00"))
                tv?.setTextColor(ContextCompat.getColorStateList(it, R.color.selector_search_result_sort_tab_text_color_buy123))
            } else {
                binding.xProjSearchedResultTabLayout.setTabTextColors(Color.parseColor("#3B3B3B"), Color.parseColor("#F7422F"))
                binding.xProjSearchedResultTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#F7422F"))
                tv?.setTextColor(ContextCompat.getColorStateList(it, R.color.selector_search_result_sort_tab_text_color_pcone))
            }
        }

        // Index 3 must stay the price tab, because the tab listeners use position 3 for price
        // sorting and for the arrow.
        binding.xProjSearchedResultTabLayout.getTabAt(3)?.customView = customDefTabView
        (binding.xProjSearchedResultTabLayout.getChildAt(0) as? LinearLayout)?.let { linearLayout ->
            linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            linearLayout.dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_vertical)
            linearLayout.dividerPadding = Utils.dpToPx(18)
        }

        binding.xProjSearchedResultTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Example: selecting tab 2 closes the drop-down, expands the search bar, sets
            // "sales"/"desc", searches again and then sends sort tracking.
            override fun onTabSelected(tab: TabLayout.Tab) {
                fViewModel.setDropDownPanelActionLiveData(false)
                fViewModel.setSearchBarExpandLiveData(true)
                mSortBy = when (tab.position) {
                    1 -> sort_type_rating
                    2 -> sort_type_sale
                    3 -> sort_type_price
                    else -> sort_type_default
                }
                // Switching to price always starts ascending, whatever direction was used before.
                mSortDir = if (tab.position == 3) sort_order_asc else sort_order_desc

                // Set price icon when the price tab is selected
                if (tab.position == 3) {
                    tv?.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ResourcesCompat.getDrawable(resources, R.drawable.ic_xproj_sort_arrow_asc, null), null
                    )
                }
                // do search
                doSearchByFilterCondition()

                fViewModel.sendClickToSortSearchToGTM(mSortBy, mSortDir)
            }

            // Leaving the price tab puts its arrow back to the neutral icon.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.position == 3) {
                    tv?.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ResourcesCompat.getDrawable(resources, R.drawable.ic_xproj_sort_arrow_default, null), null
                    )
                }
            }

            // Only the price tab reacts to a reselect. It flips asc to desc or desc to asc,
            // updates the arrow, searches again and tracks. Any other direction value returns
            // without searching.
            override fun onTabReselected(tab: TabLayout.Tab) {
                fViewModel.setDropDownPanelActionLiveData(false)
                if (tab.position != 3) {
                    return
                }
                if (mSortDir == sort_order_asc) {
                    mSortDir = sort_order_desc
                    tv?.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ResourcesCompat.getDrawable(resources, R.drawable.ic_xproj_sort_arrow_desc, null), null
                    )
                } else if (mSortDir == sort_order_desc) {
                    mSortDir = sort_order_asc
                    tv?.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ResourcesCompat.getDrawable(resources, R.drawable.ic_xproj_sort_arrow_asc, null), null
                    )
                } else {
                    return
                }
                // do search sort action
                doSearchByFilterCondition()

                fViewModel.sendClickToSortSearchToGTM(mSortBy, mSortDir)
            }
        })

        // Adds the grid switch and filter buttons after the tabs are set up.
        initSortingTabIcon()
    }

    // 初始化，格狀列表 or 清單切換(gridSwitchButton)按鈕 & 篩選(filterButton)按鈕
    @SuppressLint("ResourceType")
    private fun initSortingTabIcon() {
        // The `isFromBuy123` flow has neither button, so both fields stay null.
        if (isFromBuy123) return

        // The filter button below gets its own LayoutParams, so the margins set there apply only
        // to it.
        val layoutParams = LinearLayout.LayoutParams(Utils.dpToPx(44), Utils.dpToPx(44))
        // 初始化格狀列表 or 清單顯示選項
        val imageButtonGridSwitch = ImageButton(context)
        imageButtonGridSwitch.setBackgroundColor(Color.WHITE)
        layoutParams.setMargins(Utils.dpToPx(12), Utils.dpToPx(12), Utils.dpToPx(8), Utils.dpToPx(12))
        imageButtonGridSwitch.layoutParams = layoutParams
        imageButtonGridSwitch.setPath(R.drawable.selector_grid_list_icon, imageButtonGridSwitch.context)
        gridSwitchButton = imageButtonGridSwitch
        imageButtonGridSwitch.setBackgroundResource(R.drawable.ripple_add_to_favour)
        // The 500 ms single-click delay throttles rapid taps. The tap only asks the view model to
        // switch; the `displayInGridLayoutLiveData` observer changes the layout.
        val gridSwitchClickListener = object : SingleClickListener(lifecycleScope) {
            override fun onSingleClick(view: View?) {
                fViewModel.updateRowItemDisplayUIType()
            }
        }.apply { this.delayMillis = 500L }
        gridSwitchButton?.setOnClickListener(gridSwitchClickListener)
        // The container shows its views in the order they are added: grid switch, divider, filter
        // button.
        binding.xSearchFilterTabIconContainer.addView(gridSwitchButton)

        // init divider line
        val divider = ImageView(context)
        // A thin vertical divider with 15 dp vertical margins.
        val dividerLayoutParams = LinearLayout.LayoutParams(Utils.dpToPx(1), Utils.dpToPx(18))
        dividerLayoutParams.setMargins(0, Utils.dpToPx(15), 0, Utils.dpToPx(15))
        divider.layoutParams = dividerLayoutParams
        divider.setPath(R.drawable.divider_vertical, divider.context)
        divider.scaleType = ImageView.ScaleType.CENTER
        binding.xSearchFilterTabIconContainer.addView(divider)

        val imageBtnFilter = ImageButton(context)
        imageBtnFilter.setBackgroundColor(Color.TRANSPARENT)
        // The filter button has its own params object, separate from the grid switch's.
        val filterLayoutParams = LinearLayout.LayoutParams(Utils.dpToPx(44), Utils.dpToPx(44))
        filterLayoutParams.setMargins(Utils.dpToPx(1), Utils.dpToPx(3), 0, Utils.dpToPx(5))
        // NOTE 擴大圖片本身有畫畫紅點的空間
        imageBtnFilter.setPadding(Utils.dpToPx(8), Utils.dpToPx(12), Utils.dpToPx(12), Utils.dpToPx(12))
        imageBtnFilter.layoutParams = filterLayoutParams
        imageBtnFilter.setPath(R.drawable.ic_filter_vessel, imageBtnFilter.context)
        filterButton = imageBtnFilter
        imageBtnFilter.setBackgroundResource(R.drawable.ripple_add_to_favour)
        imageBtnFilter.scaleType = ImageView.ScaleType.CENTER
        // A tap opens the bottom sheet without jumping to a section.
        filterButton?.let { button ->
            button.onSingleClick(lifecycleScope) {
                showSearchFilterBottomSheet()
            }
            binding.xSearchFilterTabIconContainer.addView(button)
        }
    }

    /**
     * Clears the list, then observes a fresh search LiveData for the keyword, sort, page size and
     * query map. The clear guarantees that the next page starts at position 0, which the data
     * observer relies on for tracking.
     */
    internal fun doSearchWithLazyLoading(keyWords:String,queryMap: ArrayMap<String, String>? = null) {
        lifecycleScope.launch {
            xSearchResultAdapter.submitData(PagingData.empty())
            fViewModel.getSearchResultLiveData(
                keyWords,
                page_size,
                mSortBy,
                mSortDir,
                queryMap
            ).observe(viewLifecycleOwner) {
                // Uses the lifecycle-bound `submitData`, so each submitted PagingData follows the
                // view's lifecycle.
                xSearchResultAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }
    }

    /**
     * Builds the full query and searches. `changedKey` is used only in logs.
     */
    internal fun doSearchByFilterCondition(changedKey: String? = null) {
        // The helper's query map is filled in place below before it is passed on.
        val queryMap = fViewModel.v2FilterHelper().generateQueryMap()
        val mainQueriesArrayMap = fViewModel.v2FilterHelper().mainQueriesArrayMap

        XLog.e("doSearchByFilterCondition333", "doSearchByFilterCondition, doSearchWithLazyLoading, changedKey=${changedKey}, queryMap=$queryMap, fViewModel.v2FilterHelper().mainQueriesArrayMap=$mainQueriesArrayMap")

        // Merges the main queries into the map and skips blank keys or values. Example: {brand=a}
        // plus main {brand=b, cat=c} gives {brand=a,b, cat=c}.
        mainQueriesArrayMap.asIterable().forEach {
            if (!it.key.isNullOrBlank() && !it.value.isNullOrBlank()) {
                if (queryMap.containsKey(it.key)) {
                    queryMap[it.key] = queryMap[it.key] + "," + it.value
                } else {
                    queryMap[it.key] = it.value
                }
            }
        }

        // A search over all stores drops any `store_id`. Otherwise a non-blank store id overrides
        // whatever `store_id` was already in the map.
        if(fViewModel.isSearchAllWhenStoreSearch){
            queryMap.remove("store_id")
        }else{
            if (!fViewModel.storeId.isNullOrBlank()) {
                queryMap["store_id"] = fViewModel.storeId
            }
        }


        XLog.d(
            "doSearchByFilterCondition333",
            "doSearchByFilterCondition, doSearchWithLazyLoading, changedKey=$changedKey, queryMap=$queryMap, getMerchantId=${fViewModel.storeId}"
        )
        doSearchWithLazyLoading(
            fViewModel.searchKeywordTextLiveData.value ?: "",
            queryMap
        )
    }

    /**
     * Builds a bubble that shows once per `displayId` (here a view id string). Every kind of tap
     * dismisses it. Returns null when building fails, for example if the fragment has no activity.
     */
    private fun generateBubbleShowCaseBuilder(
        title: String,
        desc: String,
        displayId: String,
        targetView: View,
        buttonText: String
    ): BubbleShowCaseBuilder? {
        return try {
            BubbleShowCaseBuilder(requireActivity())
                .title(title)
                .description(desc)
                .backgroundColorResourceId(R.color.white)
                .listener(object : BubbleShowCaseListener {
                    override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                        bubbleShowCase.dismiss()
                    }

                    override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
                        bubbleShowCase.dismiss()
                    }

                    override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
                        bubbleShowCase.dismiss()
                    }

                    override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                        bubbleShowCase.dismiss()
                    }
                })
                .targetView(targetView)
                .titleTextColor(requireContext().getThemeColor())
                .buttonText(buttonText)
                .showOnce(displayId)
        } catch (e: Exception) {
            XLog.e(tag, "generateBubbleShowCaseBuilder, e=$e")
            e.printStackTrace()
            null
        }
    }

    private fun setCommodityRowServiceTagLayoutVisibility(lower: Int, upper: Int) {
    }

    override fun onFirstItemScrolled(percentage: Float) {
    }

    /**
     * Example: first visible position 0 or 1 hides the scroll-to-top button; position 2 or later
     * shows it.
     */
    override fun onSearchResultRvScrolled(firstVisibleItemPosition: Int) {
        binding.pageEventView.setEventScrollToTopBtnVisibility(if (firstVisibleItemPosition > 1) View.VISIBLE else View.GONE)
    }

    /**
     * Forwards the adapter's request; the search bar itself reacts to this LiveData.
     */
    override fun doExpandSearchBar(expand: Boolean) {
        fViewModel.setSearchBarExpandLiveData(expand)
    }

    override fun onResume() {
        super.onResume()
        XLog.e("${tag}_lifeCycle", "onResume")
        // Marks every row changed so each bound row is rebound on resume. With no items the range
        // is empty and nothing is rebound.
        xSearchResultAdapter.notifyItemRangeChanged(0, xSearchResultAdapter.itemCount)
    }

    /**
     * 送出 view_search
     * @param dejavuRef 追蹤點，String類型，來源
     */
    fun sendViewSearch(dejavuRef:String,showHintText:Boolean) {
        XLog.w("${tag}_lifeCycle", "sendViewSearch, dejavuRef=$dejavuRef")
        // A blank source sends nothing and leaves `dejavuRef` as it is.
        if(dejavuRef.isBlank()) return
        SearchTrackingManager.sendViewSearch(
            fViewModel.searchKeywordTextLiveData.value ?: "",
            fViewModel.getCurrentTop10SearchedResult(),
            dejavuRef,
            showHintText
        )
        FirebaseEventManager.sendViewSearch(fViewModel.getCurrentTop10SearchedResult())

        // Clearing the source means later calls return at the blank check until a new source is
        // set, so one source is reported once.
        fViewModel.dejavuRef = ""
    }

    /**
     * 送出 search
     * @param dejavuRef 追蹤點，String類型，來源
     */
    private fun sendSearch(dejavuRef:String,showHintText:Boolean) {
        XLog.w("${tag}_lifeCycle", "sendSearch, dejavuRef=$dejavuRef")
        // Like `sendViewSearch`, it returns on a blank source and clears the source after sending.
        if(dejavuRef.isBlank()) return

        // Unlike view_search, search tracking includes the current filter values.
        val trackingValues= fViewModel.v2FilterHelper().generateFilterTrackingValuesMap()
        XLog.e("TrackingKeyMonitor","trackingValues=$trackingValues")
        SearchTrackingManager.sendSearch(
            fViewModel.searchKeywordTextLiveData.value ?: "",
            fViewModel.getCurrentTop10SearchedResult(),
            dejavuRef,
            showHintText,
            trackingValues
        )

        fViewModel.dejavuRef = ""
    }

  /**
     * 前往這頁時送出 view_search 和 search
     * @param dejavuRef 追蹤點，String類型，來源
     */
    private fun sendViewSearchRelatedTracking(dejavuRef: String,showHintText: Boolean) {
        XLog.w("${tag}_lifeCycle", "sendViewSearchRelatedTracking, dejavuRef=$dejavuRef")
        // Sends view_search, its Firebase event and search with filter values, all under one
        // source, then clears it.
        if(dejavuRef.isBlank()) return
        SearchTrackingManager.sendViewSearch(
            fViewModel.searchKeywordTextLiveData.value ?: "",
            fViewModel.getCurrentTop10SearchedResult(),
            dejavuRef,
            showHintText
        )
        FirebaseEventManager.sendViewSearch(fViewModel.getCurrentTop10SearchedResult())

        SearchTrackingManager.sendSearch(
            fViewModel.searchKeywordTextLiveData.value ?: "",
            fViewModel.getCurrentTop10SearchedResult(),
            dejavuRef,
            showHintText,
            fViewModel.v2FilterHelper().generateFilterTrackingValuesMap()
        )

        fViewModel.dejavuRef = ""
    }

    /**
     * The no-result form of view_search. It follows the same rule: blank source means no send, and
     * the source is cleared after sending.
     */
    internal fun sendViewSearchForNoResult(dejavuRef: String,showHintText: Boolean) {
        XLog.i(tag, "sendViewSearchForNoResult, dejavuRef=$dejavuRef")
        if(dejavuRef.isBlank()) return

        SearchTrackingManager.sendViewSearchForNoResult(fViewModel.searchKeywordTextLiveData.value ?: "", fViewModel.getCurrentTop10SearchedResult(),dejavuRef,showHintText)

        fViewModel.dejavuRef = ""
    }


    /**
     * Sends the Firebase favourite event only when adding. Rows without a `displayId` are ignored.
     */
    override fun onFavorClicked(baseListCommodityData: BaseListCommodityData, doAddFavor: Boolean, position: Int) {
        if (doAddFavor) {
            FirebaseEventManager.sendFirebaseClickToFavoriteForListCommodity(baseListCommodityData)
        }
        baseListCommodityData.displayId?.let { productId ->

            if (ProjectXInitializedManager.xCookieManager?.isLogin() == true) {
                SearchTrackingManager.sendFavoriteOrDisfavor(baseListCommodityData, doAddFavor, position)
                val uid = ProjectXInitializedManager.xCookieManager?.uId.orEmpty()
                val addTime = "${System.currentTimeMillis()}"

                fViewModel.addToFavour(
                    XProjFavour(userId = uid, commodityId = productId, addTime = addTime),
                    doAddFavor
                )
            } else {
                val uid = ProjectXInitializedManager.xCookieManager?.uId.orEmpty()
                val addTime = "${System.currentTimeMillis()}"
                // Logged out: store the whole tap and open the login page. The `isLoginLiveData`
                // observer replays the stored tap once login reports true.
                fViewModel.onAddToFavourClickedButNotLoginYet (
                    PendingActionDoAddToFavour(
                        userId = uid,
                        commodityId = productId,
                        addTime = addTime,
                        doAddFavor = doAddFavor,
                        commodityItem = baseListCommodityData,
                        position = position
                    )
                )
                DeeplinkHandler.openLoginPage(context, 520)
            }
        }
    }

    /**
     * Opens the V2 filter sheet, optionally at one section, and marks it expanded so first-page
     * tracking waits until it closes.
     */
    internal fun showSearchFilterBottomSheet(sectionPosition: Int? = null) {
        XLog.d(tag, "showSearchFilterBottomSheet, sectionPosition=$sectionPosition")

        isV2FilterBottomSheetExpanded = true
        searchFilterBottomSheet = SearchFilterBottomSheet(this, sectionPosition).apply {
            screenHeightScale = 0.845f
            canDragDialog = false
            cancelOnTouchOutSide = true
        }
        // `showNow` runs the transaction at once, so the sheet's dialog can be reached on the next
        // line.
        searchFilterBottomSheet?.showNow(childFragmentManager, "SearchFilterBottomSheet")
        //紀錄底部sheet關閉
        searchFilterBottomSheet?.dialog?.setOnDismissListener {
            XLog.e(
                "showSearchFilterBottomSheet",
                "setOnDismissListener, fViewModel.getDejavuRef=${fViewModel.dejavuRef}"
            )
            // 以"背景點擊"的形式bottomSheet
            fViewModel.dejavuRef = "a_filterclosed"
            sendSearch(fViewModel.dejavuRef, fViewModel.showHintText)
            xSearchResultAdapter.sendViewRecommendedItems(binding.searchedCommodityRv.layoutManager as? LinearLayoutManager)
            isV2FilterBottomSheetExpanded = false
        }
    }


    /**
     * Handles three row kinds: V1 filter tabs, V1 drop-down categories and V2 filter bar tabs.
     */
    override fun onRowItemClicked(rowAction: GenericRowAction) {
        XLog.d(tag, "onRowItemClicked, clickedHeaderFilterIndex=${fViewModel.getClickedHeaderFilterIndex()}, rowAction=$rowAction")
        // 表示非二階段的
        if (rowAction is GenericRowAction.OnSearchFilterRowClicked) {
            // 避免送出同一筆tracking
            val isAlsoClickedHeaderFilter = fViewModel.getClickedHeaderFilterIndex() == rowAction.position
            // 海外購
            fViewModel.setSearchBarExpandLiveData(true)

            fViewModel.setClickedHeaderFilterRowItemIndex(rowAction.position)

            // api 有回傳categories欄位, 要顯示dropDown清單; 反之則單選
            if (fViewModel.hasCategoriesToShowDropDown(rowAction.position)) {
                // 海外購
                XLog.d("onRowItemClicked", "0, expand? -> ${fViewModel.dropDownPanelActionLiveData.value.toString()}")
                // Example: tapping tab 2 while its panel is open closes it. Tapping tab 3 instead
                // rebuilds the panel for tab 3, keeps it open and sends tracking.
                if (fViewModel.dropDownPanelActionLiveData.value?.isExpand == true && isAlsoClickedHeaderFilter) {
                    fViewModel.setDropDownPanelActionLiveData(false)
                } else {
                    fViewModel.generateV1DropDownContent(rowAction.position)
                    fViewModel.setDropDownPanelActionLiveData(true)
                    // 送出 tracking
                    fViewModel.sendSearchFilterHeaderFilterTracking(rowAction.position)
                }
            } else {
                // Tabs without categories switch their own selection directly and send
                // single-selection tracking.
                fViewModel.setToggleFilterLabelSelected(rowAction.position)
                fViewModel.sendSearchFilterSingleSelectionClickTracking(rowAction.position)
            }
        }
        // 表示非二階段的
        else if (rowAction is GenericRowAction.OnSearchFilterDropDownRowClicked) {
            // NOTE don't highlight the clickedDropDownRowItemIndex row ...
            fViewModel.setClickedDropDownRowItemIndex(rowAction.position)
            // The choice goes into the temporary map; Confirm applies it and Clear discards it.
            fViewModel.saveToSelectStateTempMap(rowAction.position)
            // Remove the target row selection is refresh
            dropDownCategoryAdapter.notifyItemChanged(rowAction.position)
            // 送出 tracking
            fViewModel.sendSearchFilterCategoryClickedTracking(rowAction.position)
        }
        // 表示二階段的
        else if (rowAction is GenericRowAction.OnPconeSearchFilterRowClicked) {
            XLog.d(
                "onRowItemClicked",
                "OnPconeSearchFilterRowClicked, rowAction.position=${rowAction.position}, type=${rowAction.type}, rowAction.key=${rowAction.key}"
            )
            fViewModel.setSearchBarExpandLiveData(true)
            // Pcone版本
            when (rowAction.type) {
                "toggle" -> {
                    // A toggle on the bar is set to "1" and searched at once. Other types open the
                    // sheet at the tab's section instead.
                    fViewModel.v2FilterHelper().setToggleModuleUserInputValue(
                        rowAction.bottomSheetSectionPosition,
                        rowAction.type,
                        rowAction.position,
                        rowAction.key,
                        rowAction.barGroupKey,
                        "1",
                        rowAction.trackingKey
                    )
                    doSearchByFilterCondition(rowAction.key)

                }
                else -> {
                    showSearchFilterBottomSheet(rowAction.bottomSheetSectionPosition)
                }
            }

            // send tracking at resume page
            val dejavuRefString: String? = when (rowAction.type) {
                "pill" -> "pill"
                "nested_pill" -> "nestedPill"
                "image_pill" -> "imagePill"
                "toggle" -> "toggle"
                "range" -> "range"
                else -> null
            }
            // Example: a "nested_pill" tab at position 4 sets "a_filteropen_bybar_nestedPill_4".
            // Unknown types set no source and send no click tracking.
            if (dejavuRefString.isNullOrBlank().not()) {
                fViewModel.dejavuRef = "a_filteropen_bybar_${dejavuRefString}_${rowAction.position}"
                SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.dejavuRef)
            }
        }
    }

    /**
     * Most actions store the user's choice in the helper, search again with the changed key, then
     * record a panel source and send click tracking. The new page arrives later through the
     * adapter data observer, which reads that source.
     */
    override fun onSearchFilterBottomSheetAction(action: FilterItemAction) {
        XLog.i(tag, "onSearchFilterBottomSheetAction, action=$action")
        when (action) {
            is FilterItemAction.DoTriggerOnFilterChanged -> {
                doSearchByFilterCondition(action.changedKey)
            }
            is FilterItemAction.DoFilterSearch -> {
                doSearchByFilterCondition()
            }
            is FilterItemAction.OnNestedPilledChildItemClicked -> {
                fViewModel.v2FilterHelper().setNestedPillModuleUserInputValue(
                    action.sectionPosition,
                    action.type.name,
                    action.nestedPillPosition,
                    action.itemPosition,
                    action.changedKey,
                    action.barGroupKey,
                    action.clickedTitle,
                    action.trackingKey
                )
                doSearchByFilterCondition(action.changedKey)

                // Example: section 1, nested group 0, item 3 gives
                // "a_filterpanel_nestedPill_1_0_3".
                fViewModel.dejavuRef = "a_filterpanel_nestedPill_${action.sectionPosition}_${action.nestedPillPosition}_${action.itemPosition}"
                SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.dejavuRef)
            }
            is FilterItemAction.OnNestedPilledHeaderClicked -> {
                fViewModel.dejavuRef = "a_filterpanel_nestedPill_childSectionCollapse_${action.sectionPosition}_${action.nestedPillPosition}"
                SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.dejavuRef)

            }
            is FilterItemAction.OnSectionShowMoreClicked -> {
                // Sends tracking only when the action carries a non-blank filter type name.
                action.camelStyleFilterType?.takeIf {
                    it.isNullOrBlank().not()
                }?.run {
                    fViewModel.dejavuRef = "a_filterpanel_${action.camelStyleFilterType}_sectionCollapse_${action.sectionPosition}"
                    SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.dejavuRef)
                }
            }
            is FilterItemAction.OnPillItemClicked -> {
                fViewModel.v2FilterHelper().setPillModuleUserInputValue(
                    action.sectionPosition,
                    action.type.name,
                    action.itemPosition,
                    action.changedKey,
                    action.barGroupKey,
                    action.clickedTitle,
                    action.trackingKey
                )
                doSearchByFilterCondition(action.changedKey)

                fViewModel.dejavuRef = "a_filterpanel_pill_${action.sectionPosition}_${action.itemPosition}"
                SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.dejavuRef)
            }
            is FilterItemAction.OnToggleItemClicked -> {
                fViewModel.v2FilterHelper().setToggleModuleUserInputValue(
                    action.sectionPosition,
                    action.type.name,
                    action.itemPosition,
                    action.changedKey,
                    action.barGroupKey,
                    "1",
                    action.trackingKey
                )
                doSearchByFilterCondition(action.changedKey)

                fViewModel.dejavuRef = "a_filterpanel_toggle_${action.sectionPosition}_${action.itemPosition}"
                SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.dejavuRef)
            }
            is FilterItemAction.OnImagePillItemClicked -> {
                // Image pills use the same setter as plain pills; only their tracking source
                // differs.
                fViewModel.v2FilterHelper().setPillModuleUserInputValue(
                    action.sectionPosition,
                    action.type.name,
                    action.itemPosition,
                    action.changedKey,
                    action.barGroupKey,
                    action.clickedTitle,
                    action.trackingKey
                )
                doSearchByFilterCondition(action.changedKey)

                fViewModel.dejavuRef = "a_filterpanel_imagePill_${action.sectionPosition}_${action.itemPosition}"
                SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.dejavuRef)
            }
            is FilterItemAction.OnRangeTextChanged -> {
                // Only stores the range; no search runs here. A later `DoFilterSearch` or
                // `DoTriggerOnFilterChanged` action runs it.
                fViewModel.v2FilterHelper().setRangeModuleUserInputValue(
                    action.sectionPosition,
                    action.type.name,
                    action.itemPosition,
                    action.changedKey,
                    action.barGroupKey,
                    action.rangeLowerValue,
                    action.rangeUpperValue,
                    action.trackingKey
                )
            }
            is FilterItemAction.OnRangeKeyboardButtonClicked -> {
                // Hides the keyboard using the token of the action's view.
                requireActivity().hideSoftKeyboard(action.view.applicationWindowToken)
            }

            is FilterItemAction.OnRangeEditTextClicked -> {
                // for send tracking   a_filterpanel_<rangeMin / rangeMax>_<業務項目index>
                val trackToString = if (action.isRangeLowerClicked) "rangeMin" else "rangeMax"
                // Example: tapping the lower field in section 2 sets "a_filterpanel_rangeMin_2".
                fViewModel.dejavuRef = "a_filterpanel_${trackToString}_${action.sectionPosition}"
                SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.dejavuRef)
            }
        }

    }
}
