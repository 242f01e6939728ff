/*
 * Shows a flash-sale screen: a TabLayout of sale tabs, an optional separate row for a leading
 * "limited" tab, a RecyclerView filled by FlashSaleAdapter, and a MotionLayout header that reacts
 * to scrolling. onCreateView reads launch arguments from the activity intent and asks the view
 * model for tabs. The tabs observer builds the tab views, picks a starting tab and requests that
 * tab's groups. The groups observer loads stored remind ids on the IO dispatcher and hands the
 * merged list to the adapter. Tab taps and adapter actions keep tabs, background and list in step.
 * Reminder taps call the view model, or park the request while the user logs in.
 */
package com.dradadex.projectx.limited_campaign

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentFlashSaleXprojBinding
import com.dradadex.projectx.model.FlashSaleCommodity
import com.dradadex.projectx.model.FlashSaleGroup
import com.dradadex.projectx.model.FlashSaleGroupsModel
import com.dradadex.projectx.model.FlashSaleTab
import com.dradadex.projectx.model.FlashSaleTabsModel
import com.dradadex.projectx.room_database.XProjFlashSaleRemind
import com.dradadex.projectx.search.XProjSearchActivity
import com.dradadex.projectx.tracking.LimitCampaignTrackingManager
import com.dradadex.projectx.tracking.tagprovider.FirebaseEventManager
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getScreenPixelsSize
import com.dradadex.projectx.utils.getStatusBarHeight
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.handleClick
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.json.JSONObject

/**
 * Hosts the flash-sale list and receives the adapter's callbacks through
 * FlashSaleAdapterActionListener, so adapter events such as scrolling and row-tab clicks are
 * handled by onFlashSaleAction.
 */
class FlashSaleFragment :
    BaseFragment<FlashSaleActivity, FlashSaleFragmentViewModel, FragmentFlashSaleXprojBinding>(),
    FlashSaleAdapterActionListener {

    /**
     * Each read calls ViewModelProvider(this).get, which returns the same fragment-scoped instance
     * while the fragment lives, so every helper here shares one view model state.
     */
    override val fViewModel: FlashSaleFragmentViewModel
        get() = ViewModelProvider(this).get(FlashSaleFragmentViewModel::class.java)

    /**
     * The non-null assertion throws if this is read before onCreateView assigns _binding.
     */
    val binding: FragmentFlashSaleXprojBinding get() = _binding!!

    val TAG = FlashSaleFragment::class.java.simpleName
    /**
     * Holds either an index into the API tab list or the FlashSaleAdapter.SELECT_LIMITED_TAB
     * marker; only the tabs observer assigns it.
     */
    override var tabInitPosition = 0
        private set

    /**
     * The first selection this listener handles skips the groups request, because the tabs
     * observer has already requested groups for the starting tab.
     */
    private var isFirstInPage = true
    /**
     * Built lazily on first access in onCreateView, so it captures the view lifecycle owner that
     * exists at that time; the click callback is an empty handler.
     */
    val flashSaleAdapter by lazy {
        FlashSaleAdapter(
            lifecycleScope,
            fViewModel,
            viewLifecycleOwner
        ).apply { callback = handleClick { } }
    }
    /**
     * Assigned in onCreateView before the adapter is attached; reFreshProductList and
     * scrollProductListToTop read it.
     */
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Holds the API tabs followed by one placeholder tab, so its indices match the TabLayout tabs.
     * It is rebuilt each time tabs are delivered.
     */
    private val withoutLimitTabList = mutableListOf<FlashSaleTab>()

    /**
     * Launch arguments, with every missing value stored as "" so the later isBlank checks treat it
     * as "not given".
     */
    private var args: FlashSaleFragmentArgs? = null

    private var argSneakpeek = ""
    private var argTabDisplayId = ""
    private var argCommodityId = ""
    private var argTabType = ""

    /**
     * Tracking ref sent with view events; each tab selection replaces it with
     * "a_flashsale_<type>_<position>".
     */
    private var flashSaleRef = ""

    /**
     * Header state flags: the time-section header is shown only while the count-down header is
     * showing, and hiding the count-down header clears both flags.
     */
    var isCountDownHeaderShowing = false
    var isTimeSectionHeaderShowing = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so the padding is applied after the action bar is attached and laid out; the top
        // padding is 10dp plus the status bar height, so the title sits below the status bar.
        binding.actionBar.actionbar.post {
            binding.actionBar.actionbar.setPadding(
                0,
                Utils.dpToPx(10) + requireContext().getStatusBarHeight(),
                0,
                Utils.dpToPx(10)
            )
            XLog.i(
                TAG,
                " requireContext().getStatusBarHeight(): ${requireContext().getStatusBarHeight()},utils ${Utils.dpToPx(requireContext().getStatusBarHeight())}"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentFlashSaleXprojBinding.inflate(inflater, container, false)

        layoutManager = createLayoutManager()

        // Arguments come from the hosting activity's intent extras, not from the fragment's own
        // arguments; an empty Bundle is passed when there are no extras so fromBundle always
        // receives a bundle.
        args = FlashSaleFragmentArgs.fromBundle(requireActivity().intent?.extras ?: Bundle())
        // Null fields become empty strings, which the tab-selection rules in initObserver treat as
        // absent.
        args?.let { safeArgs ->
            flashSaleRef = safeArgs.ref ?: ""

            argTabType = safeArgs.tabType ?: ""
            argTabDisplayId = safeArgs.tabDisplayId ?: ""
            argCommodityId = safeArgs.displayId ?: ""
            argSneakpeek = safeArgs.sneakpeek ?: ""
        }

        XLog.i(
            "LimitCampaignFragment",
            "onCreateView TAB_TYPE: $argTabType, TAB_DISPLAY_ID: $argTabDisplayId, COMMODITY_DISPLAY_ID: $argCommodityId, SNEAK_PEEK: $argSneakpeek"
        )

        // The tabs request starts once the lifecycle is at least CREATED; its result arrives
        // through flashSaleTabs, and the observer registered below receives it because LiveData
        // delivers the latest value to a newly active observer.
        lifecycleScope.launchWhenCreated {
            fViewModel.fetchFlashSaleTabs()
        }

        binding.apply {
            projectXInitManager = ProjectXInitializedManager
            rvFlashSale.layoutManager = layoutManager
            // The listener is set before the adapter is attached so that adapter actions reach
            // onFlashSaleAction from the first bind.
            flashSaleAdapter.flashSaleAdapterActionListener = this@FlashSaleFragment
            rvFlashSale.adapter = flashSaleAdapter
            actionBar.tvTitle.text = "限時秒殺"
        }

        // The tab listener is registered before the tabs observer can build tabs, so selections
        // made during tab creation are already handled.
        initClick()
        initObserver()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Whenever state is saved, the shared selected-tab position is reset to null.
        fViewModel.selectTabPosition.value = null
    }

    /**
     * Returns the logged-in user's id, or 0 when the cookie manager, the token or its userId is
     * null; the remind store lookups use 0 in that case.
     */
    internal fun getUserId(): Int {
        ProjectXInitializedManager.xCookieManager?.getAuthToken()?.userId?.let {
            return it
        }
        return 0
    }

    /**
     * Appends errStr in parentheses to whatever wording the view already holds; for example, text
     * "X" plus "empty tabs" becomes "X(empty tabs)". It also makes the title and action-bar
     * background fully opaque so they stay readable over the error view.
     */
    private fun showErrorView(errStr: String) {
        setVisibleOrGone(binding.viewErrorFlashSale.root, true)
        binding.viewErrorFlashSale.tvWording.text =
            "${binding.viewErrorFlashSale.tvWording.text}(${errStr})"
        binding.actionBar.tvTitle.alpha = 1f
        binding.bgActionBar.alpha = 1f
    }

    /**
     * Returns the index of the first tab whose displayId matches, or SELECT_LIMITED_TAB when that
     * tab is of type "limited". For example, with tabs [limited "a", normal "b"], id "b" gives 1
     * and id "a" gives the marker. When nothing matches it returns 0.
     */
    private fun getTabPositionFromTabDisplayId(
        flashSaleTabList: List<FlashSaleTab>,
        tabDisplayId: String
    ): Int {
        XLog.i(TAG, "flashSaleTabList:$flashSaleTabList")
        flashSaleTabList.forEachIndexed { index, flashSaleTab ->
            if (flashSaleTab.displayId == tabDisplayId && flashSaleTab.type != "limited") {
                return index
            } else if (flashSaleTab.displayId == tabDisplayId && flashSaleTab.type == "limited") {
                return FlashSaleAdapter.SELECT_LIMITED_TAB
            }
        }
        return 0
    }

    /**
     * True when at least one tab has the given displayId, whatever its type.
     */
    private fun isContainsTabDisplayId(
        flashSaleTabList: List<FlashSaleTab>,
        tabDisplayId: String
    ): Boolean {
        val filterTabModels = flashSaleTabList.filter {
            it.displayId == tabDisplayId
        }
        return filterTabModels.isNotEmpty()
    }

    /**
     * Makes smoothScrollToPosition finish with the target item's top aligned to the list's top.
     * The scroller started here uses SNAP_TO_START and replaces the one super started, because
     * RecyclerView runs only one smooth scroller at a time.
     */
    private fun createLayoutManager(): LinearLayoutManager {
        return object : LinearLayoutManager(requireContext(), VERTICAL, false) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView,
                state: RecyclerView.State,
                position: Int
            ) {
                super.smoothScrollToPosition(recyclerView, state, position)
                startSmoothScroll(
                    object : LinearSmoothScroller(requireContext()) {
                        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                    }.apply { targetPosition = position })
            }
        }
    }

    private fun initObserver() {
        // Every error value, including the "empty tabs" value set below, shows the error view with
        // that text appended.
        fViewModel.showErrorView.observe(viewLifecycleOwner) {
            XLog.e(TAG, "observer api exception")
            showErrorView(it)
        }

        fViewModel.flashSaleTabs.observe(viewLifecycleOwner) {
            // A null model or an empty tab list hides the loading view and reports an error
            // through showErrorView, which the observer above then displays.
            if (it?.tabs.isNullOrEmpty()) {
                fViewModel.hideLoading()
                fViewModel.showErrorView.value = "empty tabs"
            } else {
                if (it?.tabs?.isNotEmpty() == true) {
                    // Rebuilds the list as the API tabs plus one placeholder tab. For example, 3
                    // API tabs give 4 entries, and the last entry becomes a disabled tab.
                    withoutLimitTabList.clear()
                    withoutLimitTabList.addAll(it.tabs)
                    withoutLimitTabList.add(
                        FlashSaleTab(
                            title = "敬請期待"
                        )
                    )
                }

                // The tab views must exist before the starting position is chosen; createTabsView
                // reads withoutLimitTabList, which was filled just above.
                it?.let { model -> createTabsView(model) }

                // The first matching rule wins. If the first tab is limited and the caller asked
                // for neither a limited tab nor a tab id, position 1 (the tab after it) is used. A
                // limited request without an id gives the marker. A given id is looked up by
                // displayId. Type plus sneakpeek is matched by getTabPositionAndSetDisplayId.
                // Otherwise the previous value (0 at first) is kept.
                tabInitPosition = when {
                    it.tabs.first().type == "limited"
                            && argTabType != "limited"
                            && argTabDisplayId.isBlank() -> {
                        1
                    }
                    argTabType == "limited" && argTabDisplayId.isBlank() -> {
                        FlashSaleAdapter.SELECT_LIMITED_TAB
                    }
                    it.tabs.isNotEmpty()
                            && argTabDisplayId.isNotBlank() -> {
                        getTabPositionFromTabDisplayId(it.tabs, argTabDisplayId)
                    }
                    argTabType.isNotBlank()
                            && argSneakpeek.isNotBlank() -> {
                        getTabPositionAndSetDisplayId(it.tabs)
                    }
                    else -> {
                        tabInitPosition
                    }
                }
                // A requested id that exists loads that tab's groups with the requested commodity
                // id. The sneakpeek rule also ends up here, because it filled argTabDisplayId from
                // a matching tab.
                if (argTabDisplayId.isNotBlank()
                    && isContainsTabDisplayId(it.tabs, argTabDisplayId)
                ) {
                    XLog.e(
                        TAG,
                        "flashSaleTabs observe tabDisplayId $argTabDisplayId, commodityId $argCommodityId"
                    )
                    fViewModel.getFlashSaleGroupList(argTabDisplayId, argCommodityId)
                } else {
                    // The marker maps to index 0 because the limited tab is first in the list. For
                    // example, position 1 with tabs [a, b] sets argTabDisplayId to b's id. An
                    // index past the end gives "", through getOrNull.
                    val tempPosition = when (tabInitPosition) {
                        FlashSaleAdapter.SELECT_LIMITED_TAB -> {
                            0
                        }
                        else -> {
                            tabInitPosition
                        }
                    }
                    argTabDisplayId = it.tabs.getOrNull(tempPosition)?.displayId ?: ""
                    XLog.e(
                        TAG,
                        "flashSaleTabs observe default tabDisplayId $argTabDisplayId, $tabInitPosition"
                    )
                    fViewModel.getFlashSaleGroupList(argTabDisplayId, argCommodityId)
                }
            }
        }

        // Handles group results: on success it shows the groups, on error it shows tabs with no
        // groups, and other statuses are ignored.
        fViewModel.flashSaleGroupModel.observe(viewLifecycleOwner) {
            when (it.status) {
                ApiStatus.SUCCESS -> {
                    // Runs only once tabs are known, because getFlashSaleList merges the tab model
                    // with the groups and the user's stored remind ids.
                    fViewModel.flashSaleTabs.value?.let { model ->
                        lifecycleScope.launch {
                            // The remind ids are read on the IO dispatcher; the adapter list is
                            // assigned after this coroutine resumes, which can be after
                            // reFreshProductList below has already run.
                            val remindIdList = withContext(Dispatchers.IO) {
                                fViewModel.getRemindIdList(getUserId())
                            }
                            flashSaleAdapter.flashSaleList =
                                fViewModel.getFlashSaleList(model, it.data, remindIdList)
                        }
                        it.data?.let { data -> reFreshProductList(data) }
                    }
                    // Tracking is posted for every successful result, even when the tab model is
                    // still null.
                    addTrackingModel(it.data?.flashSaleGroups)
                }
                ApiStatus.ERROR -> {
                    // On error the adapter still gets a list built from the tabs alone, with null
                    // groups and null remind ids, and the scroll offset and background translation
                    // go back to zero.
                    fViewModel.flashSaleTabs.value?.let { model ->
                        flashSaleAdapter.flashSaleList =
                            fViewModel.getFlashSaleList(model, null, null)
                    }
                    flashSaleAdapter.apply {
                        recyclerViewScrollY = 0
                        binding.ivFlashSaleBackground.translationY = 0f
                    }
                    XLog.i(
                        TAG,
                        "recyclerViewScrollY:  ApiStatus.ERROR" + flashSaleAdapter.recyclerViewScrollY
                    )
                }
                else -> {
                }
            }
        }

        // Each posted batch of commodities is sent to both tracking managers, the first using the
        // current flashSaleRef.
        fViewModel.trackIngFlashSaleModel.observe(viewLifecycleOwner) {
            LimitCampaignTrackingManager.sendViewFlashSale(it, flashSaleRef)
            FirebaseEventManager.sendViewFlashSale(it)
        }
    }

    /**
     * Returns the index of the first tab matching both argTabType and argSneakpeek. As a side
     * effect it copies that tab's displayId (or "" when null) into argTabDisplayId. With no match
     * it returns 0 and leaves argTabDisplayId unchanged.
     */
    private fun getTabPositionAndSetDisplayId(flashSaleTabList: List<FlashSaleTab>): Int {
        flashSaleTabList.forEachIndexed { index, flashSaleTab ->
            if (flashSaleTab.type == argTabType && flashSaleTab.sneakpeek == argSneakpeek) {
                argTabDisplayId = flashSaleTab.displayId ?: ""
                return index
            }
        }
        return 0
    }

    /**
     * Flattens the commodities of all groups, in group order, into one list; null groups or null
     * commodity lists add nothing, so a null input still posts an empty list.
     */
    private fun addTrackingModel(flashSaleGroupList: List<FlashSaleGroup>?) {
        val trackingModelList = mutableListOf<FlashSaleCommodity>()
        flashSaleGroupList?.let { nullSafeModelList ->
            nullSafeModelList.forEach { flashSaleGroup ->
                val commodityList = flashSaleGroup.commodities
                commodityList?.forEach {
                    trackingModelList.add(
                        it
                    )
                }
            }
        }

        // postValue delivers the list on the main thread later, and the trackIngFlashSaleModel
        // observer then sends the view events.
        fViewModel.trackIngFlashSaleModel.postValue(trackingModelList)
    }

    /**
     * Resets the adapter's scroll counter. When groups exist, the first group drives the header,
     * and the list jumps to the top only if it is scrolled past item 0;
     * findFirstVisibleItemPosition gives 0 at the top and -1 when empty.
     */
    private fun reFreshProductList(flashSaleGroupsModel: FlashSaleGroupsModel) {
        flashSaleAdapter.recyclerViewScrollY = 0

        val flashSaleGroups = flashSaleGroupsModel.flashSaleGroups
        if (!flashSaleGroups.isNullOrEmpty()) {
            val flashSaleGroup = flashSaleGroups.first()
            if (layoutManager.findFirstVisibleItemPosition() > 0) {
                scrollProductListToTop()
            }
            setHeaderView(flashSaleGroup)
        }
    }

    /**
     * Limited groups show "title subtitle" with no countdown. Other types show the group's
     * countdown title and end time. A null group reaches setHeaderViewText with a null type and
     * null time, so the header is left unchanged.
     */
    private fun setHeaderView(flashSaleGroup: FlashSaleGroup?) {
        if (flashSaleGroup?.tabType == "limited") {
            val timeString = "${flashSaleGroup.title} ${flashSaleGroup.subtitle}"
            XLog.i(TAG, "setHeaderView: $timeString")

            setHeaderViewText("limited", timeString, null)
        } else {
            XLog.i(TAG, "setHeaderView: ${flashSaleGroup?.starttime}")
            val endTimeString = flashSaleGroup?.getCountDownTime()
            val titleString = flashSaleGroup?.getCountDownTitle()
            setHeaderViewText(flashSaleGroup?.tabType, titleString, endTimeString)
        }
    }

    private fun scrollProductListToTop() {
        layoutManager.scrollToPosition(0)
    }

    /**
     * Requires withoutLimitTabList to be filled already, since first() would throw on an empty
     * list. A leading limited tab is also shown in the separate llLimitedTab row, yet it stays at
     * index 0 of the TabLayout.
     */
    private fun createTabsView(it: FlashSaleTabsModel) {
        if (it.tabs.isNullOrEmpty()) {
            return
        }
        flashSaleAdapter.apitabs = it.tabs

        if (withoutLimitTabList.first().type == "limited") {
            val limitTab = withoutLimitTabList.first()
            binding.llLimitedTab.visibility = View.VISIBLE
            binding.tvTime.text = limitTab.title
            binding.tvSubtitle.text = limitTab.subtitle
        } else {
            binding.llLimitedTab.visibility = View.GONE
        }

        // All tabs are removed and added again with setSelected false, so building the tabs does
        // not itself select a tab. The placeholder tab's view is disabled so it cannot be tapped.
        binding.tabScheduleHeader.removeAllTabs()
        withoutLimitTabList.forEachIndexed { index, flashSaleTab ->
            val isLastPosition: Boolean = withoutLimitTabList.size == index + 1
            val newTab = binding.tabScheduleHeader.newTab()
            newTab.customView = getTabView(flashSaleTab, isLastPosition)
            if(isLastPosition) {
                newTab.view.isEnabled = false
            }
            binding.tabScheduleHeader.addTab(newTab, false)
        }
    }

    /**
     * Every tab starts grey and regular; selection styling is applied later by
     * setFlashSaleTabSelectView. The last tab hides its subtitle and gives its title new
     * wrap-content layout params with zero margins.
     */
    private fun setTabView(tabItem: View, flashSaleTab: FlashSaleTab, isLastTag: Boolean) {
        tabItem.findViewById<TextView>(R.id.tv_time).apply {
            text = flashSaleTab.title
            textColorResource = R.color.color_gray_9b9b9b
        }

        tabItem.findViewById<TextView>(R.id.tv_wording).apply {
            textColorResource = R.color.color_gray_9b9b9b
            text = flashSaleTab.subtitle

            if(isLastTag) {
                visibility = View.GONE
                tabItem.findViewById<TextView>(R.id.tv_time).layoutParams =
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 0, 0, 0)
                    }
            }
        }
    }

    /**
     * Inflates one tab view and sizes it by the count of entries, placeholder included. More than
     * 3 entries makes the TabLayout scrollable, with each tab a third of the screen wide and the
     * indicator width set to 0. Otherwise tabs are fixed-width. For example, on a 1080px screen: 2
     * entries give 540px each, 5 entries give 360px each.
     */
    private fun getTabView(flashSaleTab: FlashSaleTab, isLastTag: Boolean): View {
        val tabItem = LayoutInflater.from(requireContext()).inflate(R.layout.row_limit_time, null)

        if (withoutLimitTabList.size > 3) {
            binding.tabScheduleHeader.tabMode = TabLayout.MODE_SCROLLABLE
            tabItem.findViewById<View>(R.id.tab_indicator).layoutParams.width = 0

            setTabViewWidth(tabItem, 3)
        } else {
            binding.tabScheduleHeader.tabMode = TabLayout.MODE_FIXED
            setTabViewWidth(tabItem, withoutLimitTabList.size)
        }

        setTabView(tabItem, flashSaleTab, isLastTag)
        return tabItem
    }

    /**
     * Divides the screen width into size columns and applies the column width to both the tab view
     * and the limited-tab row, with the inner limited layout filling that row. Nothing changes if
     * the size map has no "Width" entry.
     */
    private fun setTabViewWidth(tabItem: View, size: Int) {
        requireContext().getScreenPixelsSize()["Width"]?.let { width ->
            val columnWidth = width / size

            binding.llLimitedTab.layoutParams =
                androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(
                    columnWidth,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )

            binding.clLimitedTab.layoutParams =
                LinearLayoutCompat.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )

            tabItem.layoutParams =
                ConstraintLayout.LayoutParams(
                    columnWidth,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
        }
    }

    private fun initClick() {
        binding.actionBar.ivShare.onSingleClick(lifecycleScope) {
        }

        // Selecting tab 0 triggers onTabSelected, which turns off the limited-row styling; the
        // limited styling is applied afterwards so it is the one that stays.
        binding.llLimitedTab.onSingleClick(lifecycleScope) {
            binding.tabScheduleHeader.getTabAt(0)?.select()
            setSelectLimitedTabView()
        }

        binding.viewErrorFlashSale.tvToHome.onSingleClick(lifecycleScope) {
        }

        binding.viewErrorFlashSale.tvGoBack.onSingleClick(lifecycleScope) {
            requireActivity().finish()
        }

        binding.viewErrorFlashSale.tvToService.onSingleClick(lifecycleScope) {
        }

        // Keeps the tab styling, background, tracking ref and group list in step with the selected
        // TabLayout tab.
        binding.tabScheduleHeader.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                XLog.i(TAG, "TabFlow: onTabSelected")

                // The placeholder tab is recognised by its title text; returning here leaves
                // flashSaleRef, the styling and selectTabPosition unchanged.
                val tabTitle = tab?.customView?.findViewById<TextView>(R.id.tv_time)?.text
                if (tabTitle == "敬請期待") {
                    return
                }

                tab?.let {
                    val position = it.position

                    // The TabLayout position indexes the API tab list directly, since the
                    // placeholder tab returned above. For example, position 2 gives
                    // "a_flashsale_<type of tabs[2]>_2".
                    flashSaleRef = "a_flashsale_${getFlashSaleTabType(position)}_$position"

                    setBackgroundView(position)
                    setLimitedTabUnSelectView()
                    setFlashSaleTabSelectView(binding.tabScheduleHeader.getTabAt(position))

                    // Decides whether this selection loads groups. The first selection is skipped.
                    // A selection flagged by the view model's isRowTabClick is skipped and the
                    // flag is cleared. Any other selection marks isStickyTabClick and requests the
                    // groups for this tab.
                    if (isFirstInPage) {
                        isFirstInPage = false

                        XLog.e(TAG, "TabFlow: isFirstInPage ")
                    } else if (fViewModel.isRowTabClick.value == true) {
                        XLog.e(TAG, "TabFlow: fViewModel isRowTabClick true don't call api ")
                        fViewModel.isRowTabClick.value = false
                    } else {
                        XLog.e(TAG, "TabFlow: fViewModel isStickyTabClick true call api ")
                        fViewModel.isStickyTabClick.value = true
                        getFlashGroupsWhenClickTab(getTabsId(position))
                    }

                    // Publishes the selected position through the view model after the groups
                    // request has been decided.
                    fViewModel.selectTabPosition.value = position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                XLog.i(TAG, "onTabUnselected")
                // A null position leaves all tabs unchanged.
                setFlashSaleUnselectView(tab?.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                XLog.i(TAG, "onTabReselected")
                tab?.let {
                    val position = it.position
                    // Reapplies the selected styling so a reselected tab keeps its theme colour
                    // and bold text.
                    setFlashSaleTabSelectView(binding.tabScheduleHeader.getTabAt(position))
                }
            }

        })
    }

    /**
     * Returns the displayId of the API tab at position, or "" when the tabs or the id are null;
     * position must be a valid index, because get throws outside the list.
     */
    private fun getTabsId(position: Int = 0): String {
        var tabsId = ""
        fViewModel.flashSaleTabs.value?.let {
            it.tabs?.let {
                it.get(position).displayId?.let {
                    tabsId = it
                }
            }
        }
        return tabsId
    }

    /**
     * Passes only the tab id, without a commodity id.
     */
    private fun getFlashGroupsWhenClickTab(id: String) {
        fViewModel.getFlashSaleGroupList(id)
    }

    /**
     * Same lookup as getTabsId but for the tab type; the result feeds the tracking ref in
     * onTabSelected.
     */
    private fun getFlashSaleTabType(position: Int): String {
        var tabType = ""
        fViewModel.flashSaleTabs.value?.let {
            it.tabs?.let {
                it.get(position).type?.let {
                    tabType = it
                }
            }
        }
        return tabType
    }

    /**
     * Marks a TabLayout tab as selected: title and subtitle in the theme colour and bold,
     * indicator in the theme colour.
     */
    private fun setFlashSaleTabSelectView(tab: TabLayout.Tab?) {
        tab?.view?.findViewById<TextView>(R.id.tv_time)?.apply {
            typeface = Typeface.DEFAULT_BOLD
            textColor = requireContext().getThemeColor()
        }
        tab?.view?.findViewById<TextView>(R.id.tv_wording)?.apply {
            textColor = requireContext().getThemeColor()
            typeface = Typeface.DEFAULT_BOLD
        }
        val view = tab?.view?.findViewById<View>(R.id.tab_indicator)
        view?.backgroundColor = requireContext().getThemeColor()
    }

    /**
     * Puts the separate limited-tab row back to the unselected look: white indicator, grey regular
     * text.
     */
    private fun setLimitedTabUnSelectView() {
        binding.tabIndicator.backgroundResource = R.color.white

        binding.tvTime.apply {
            textColorResource = R.color.color_gray_9b9b9b
        }

        binding.tvSubtitle.apply {
            textColorResource = R.color.color_gray_9b9b9b
        }

        binding.tvTime.typeface = Typeface.DEFAULT
        binding.tvSubtitle.typeface = Typeface.DEFAULT
    }

    /**
     * Unlike the selected styling, this also sets the title size to 16sp; a null position or a
     * missing tab leaves every view untouched.
     */
    private fun setFlashSaleUnselectView(position: Int?) {
        val tabIndicatorView =
            if (position != null) {
                binding.tabScheduleHeader.getTabAt(position)
            } else {
                null
            }

        tabIndicatorView?.view?.findViewById<TextView>(R.id.tv_time)?.apply {
            textSize = 16f
            typeface = Typeface.DEFAULT
            textColorResource = R.color.color_gray_9b9b9b
        }
        tabIndicatorView?.view?.findViewById<TextView>(R.id.tv_wording)?.apply {
            textColorResource = R.color.color_gray_9b9b9b
            typeface = Typeface.DEFAULT
        }
        val view = tabIndicatorView?.view?.findViewById<View>(R.id.tab_indicator)
        view?.backgroundResource = R.color.white
    }

    /**
     * Styling for the separate limited row; callers apply it after selecting tab 0, because
     * onTabSelected clears it.
     */
    internal fun setSelectLimitedTabView() {
        binding.tabIndicator.backgroundColor = requireContext().getThemeColor()

        binding.tvTime.apply {
            textColor = requireContext().getThemeColor()
        }

        binding.tvSubtitle.apply {
            textColor = requireContext().getThemeColor()
        }

        binding.tvTime.typeface = Typeface.DEFAULT_BOLD
        binding.tvSubtitle.typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * @param tabPosition tabPosition means the real click one
     */
    private fun setBackgroundView(tabPosition: Int) {
        // The limited marker maps to tab 0 because the limited tab comes first. Other positions
        // index the API tabs directly, so they must be within range. Null tabs leave tabItem null.
        val tabItem = fViewModel.flashSaleTabs.value?.tabs?.let {
            when (tabPosition) {
                FlashSaleAdapter.SELECT_LIMITED_TAB -> {
                    it[0]
                }
                else -> {
                    it[tabPosition]
                }
            }
        }

        // A null tab or image URL passes "" to setPath.
        setPath(
            binding.ivFlashSaleBackground,
            tabItem?.backgroundImageUrl ?: "",
            requireContext()
        )
        XLog.i(
            TAG,
            "onScheduleViewClick  setPath: ${tabItem?.backgroundImageUrl}"
        )
        tabItem?.let {
            // The colour string must be in a form Color.parseColor accepts, for example "#FF0000",
            // since it throws on anything else; a blank value leaves the background as it was.
            if (!it.backgroundColor.isNullOrBlank()) {
                binding.clMain.setBackgroundColor(Color.parseColor(it.backgroundColor))
            }
        }
    }

    override fun onFlashSaleAction(flashSaleAction: FlashSaleAction) {
        when (flashSaleAction) {
            is FlashSaleAction.OnRowScheduleViewTabClick -> {
                XLog.i(TAG, "TabFlow: onScheduleViewClick position: ${flashSaleAction.tabPosition}")
                setBackgroundView(flashSaleAction.tabPosition)
                binding.tabScheduleHeader.post {
                    // The marker selects tab 0 and then reapplies the limited styling that
                    // onTabSelected removed.
                    if (flashSaleAction.tabPosition == FlashSaleAdapter.SELECT_LIMITED_TAB) {
                        val view = binding.tabScheduleHeader.getTabAt(0)
                        view?.select()
                        setSelectLimitedTabView()
                    } else {
                        val view = binding.tabScheduleHeader.getTabAt(flashSaleAction.tabPosition)
                        view?.select()
                        XLog.e(TAG, "TabFlow: onTabSelected position SyncTabPosition: ${binding.tabScheduleHeader.selectedTabPosition}, flashSaleAction.tabPosition${flashSaleAction.tabPosition}")
                    }
                }
            }
            is FlashSaleAction.OnScroll -> {

                // Uses a 15px threshold each way so small scroll movements do not toggle the
                // schedule header. For example, dy = -20 shows it and dy = 20 hides it, but only
                // while the count-down header is showing.
                if (flashSaleAction.dy < -15 && isCountDownHeaderShowing && !isTimeSectionHeaderShowing) {
                    binding.motionLayout.setTransition(R.id.show_schedule_header)
                    binding.motionLayout.transitionToEnd()
                    isTimeSectionHeaderShowing = true
                } else if (flashSaleAction.dy > 15 && isCountDownHeaderShowing && isTimeSectionHeaderShowing) {
                    binding.motionLayout.setTransition(R.id.hide_schedule_header)
                    binding.motionLayout.transitionToEnd()
                    isTimeSectionHeaderShowing = false
                }
            }
            FlashSaleAction.ScrollToTop -> {
            }
            is FlashSaleAction.SetBackgroundImageOffset -> {
                XLog.i(
                    TAG,
                    "recyclerViewScrollY: ${flashSaleAction.dy}, "
                )
                // A negative offset resets the adapter's scroll counter and leaves the background
                // where it is. Otherwise the background moves up by the offset, for example dy 120
                // gives translationY -120.
                if (flashSaleAction.dy < 0) {
                    flashSaleAdapter.recyclerViewScrollY = 0
                } else {
                    binding.ivFlashSaleBackground.translationY =
                        -(flashSaleAction.dy)
                }
            }
            is FlashSaleAction.SetHeaderView -> {
                // The current groups' tab type decides whether the header shows a plain title or a
                // running countdown.
                val timeWordings = fViewModel.flashSaleGroupModel.value?.data?.tabType
                setHeaderViewText(
                    timeWordings,
                    flashSaleAction.text,
                    flashSaleAction.time
                )
            }
            is FlashSaleAction.SetToolBarTransparentPercentage -> {
                // Scrolling fades in the title and action-bar background. At 0.9 or more both are
                // opaque and the count-down header is shown once. Below that the alpha equals the
                // fraction, for example 0.5, and the count-down header is hidden and both header
                // flags are cleared.
                val percent = flashSaleAction.percent
                val alpha: Float
                if (percent >= 0.9f) {
                    if (!isCountDownHeaderShowing) {
                        binding.motionLayout.setTransition(R.id.trans_show_count_down_header)
                        binding.motionLayout.transitionToEnd()
                        isCountDownHeaderShowing = true
                    }
                    alpha = 1.0f
                } else {
                    if (isCountDownHeaderShowing) {
                        binding.motionLayout.setTransition(R.id.trans_hide_count_down_header)
                        binding.motionLayout.transitionToEnd()
                        isCountDownHeaderShowing = false
                        isTimeSectionHeaderShowing = false
                    }
                    alpha = percent
                }
                binding.actionBar.tvTitle.alpha = alpha
                binding.bgActionBar.alpha = alpha
            }
            is FlashSaleAction.CallGroupsApi -> {
                // Loads groups for the API tab at the given position, without a commodity id.
                fViewModel.getFlashSaleGroupList(getTabsId(flashSaleAction.tabPosition))
            }
        }
    }

    /**
     * The extra key is fixed when the fragment is constructed, using the same
     * ProjectXInitializedManager flag that nextToItem checks.
     */
    private val KEY_INTENT_TO_ITEM =
        if (ProjectXInitializedManager.isFromBuy123) "skuid" else "product_id"

    /**
     * Opens the product page, either as an activity-for-result with the display id and commodity
     * id as extras, or through a product deeplink. The tracking ref capitalises the first letter
     * of tabType, for example "limited" at index 3 gives "a_flashsale_productLimited_3"; a null
     * tabType is written as "null".
     */
    private fun nextToItem(flashSaleCommodity: FlashSaleCommodity) {
        if (ProjectXInitializedManager.isFromBuy123) {
            IntentUtils.intentToItemForResult(
                requireActivity(),
                Intent().apply {
                    putExtra(KEY_INTENT_TO_ITEM, flashSaleCommodity.displayId)
                    putExtra("commodity_id", flashSaleCommodity.commodityId)
                },
                "a_flashsale_product${flashSaleCommodity.tabType?.capitalize()}_${flashSaleCommodity.trackingIndex}"
            )
        } else {
            XLog.d("nextToItem999", "displayId=${flashSaleCommodity.displayId}")
            DeeplinkHandler.goHandleDeeplink(
                requireContext(),
                "pcone://product/info/${flashSaleCommodity.displayId}",
                "a_flashsale_product${flashSaleCommodity.tabType?.capitalize()}_${flashSaleCommodity.trackingIndex}"
            )
        }
    }

    /**
     * Writes the reminder wording into the list item at position and redraws only that row; a null
     * list or commodity skips the update, but the position must be within the list.
     */
    private fun notifyRemindItem(message: String, position: Int) {
        flashSaleAdapter.flashSaleList?.get(position)?.flashSaleCommodity?.wordings?.reminder =
            message
        flashSaleAdapter.notifyItemChanged(position)
    }

    /**
     * For "limited" the text is shown and the countdown is hidden. For any other type, a blank
     * time returns before touching the header. Otherwise the countdown starts in lifecycleScope. A
     * null title is shown as "null" because of toString.
     */
    private fun setHeaderViewText(timeWordings: String?, countDownTitle: String?, time: String?) {
        when (timeWordings) {
            "limited" -> {
                binding.tvCountDownText.text = countDownTitle.toString()
                binding.countDownView.visibility = View.GONE
            }
            else -> {
                if (time.isNullOrBlank()) {
                    return
                }
                binding.tvCountDownText.text = countDownTitle.toString()
                binding.countDownView.visibility = View.VISIBLE
                binding.countDownView.start(
                    time,
                    lifecycleScope
                )
            }
        }
    }

    /**
     * Replays a reminder parked while the user was logged out. The local record and the toast
     * happen before the server call; the id is built from the map's "tab_display_id",
     * "commodity_display_id" and "group_display_id", and values that are not strings become null.
     */
    fun setRemindDbAfterLogin() {
        fViewModel.tempFlashSaleRemindDb.value?.let { dbMap ->
            fViewModel.addFlashSaleRemind(
                XProjFlashSaleRemind(
                    flashSaleRemindId = fViewModel.createRemindId(
                        dbMap["tab_display_id"] as? String,
                        dbMap["commodity_display_id"] as? String,
                        dbMap["group_display_id"] as? String
                    ),
                    userId = getUserId(),
                    addTime = System.currentTimeMillis().toString()
                )
            )
            fViewModel.showToast("已設定開賣提醒！")
            lifecycleScope.launch {
                val flashSaleRemindMessage = withContext(Dispatchers.IO) {
                    fViewModel.getFlashSaleRemind(dbMap)
                }
                val remindIdList = withContext(Dispatchers.IO) {
                    fViewModel.getRemindIdList(getUserId())
                }

                // The list is rebuilt for the parked position with fresh remind ids, and the
                // parked body and position are cleared only inside this branch.
                fViewModel.tempFlashSaleRemindPosition.value?.let { position ->
                    fViewModel.getFlashList(
                        flashSaleAdapter.flashSaleList,
                        remindIdList,
                        position,
                        flashSaleRemindMessage
                    )?.let { list -> flashSaleAdapter.flashSaleList = list }
                    fViewModel.tempFlashSaleRemindDb.postValue(null)
                    fViewModel.tempFlashSaleRemindPosition.postValue(null)
                }
            }
        }
    }

    /**
     * A tap on the item itself opens the product page for remind and cancel-remind items; other
     * CTA types go through onCommodityClick.
     */
    override fun onCommodityItemClick(ctaType: FlashSaleCommodity.CtaType, flashSaleCommodity: FlashSaleCommodity, position: Int?) {
        when (ctaType) {
            FlashSaleCommodity.CtaType.REMIND, FlashSaleCommodity.CtaType.CANCEL_REMIND -> {
                nextToItem(flashSaleCommodity)
            }
            else -> {
                onCommodityClick(ctaType, flashSaleCommodity)
            }
        }
    }

    /**
     * A CTA tap toggles the reminder for remind and cancel-remind items; other CTA types behave
     * like an item tap.
     */
    override fun onCommodityCtaClick(
        ctaType: FlashSaleCommodity.CtaType,
        flashSaleCommodity: FlashSaleCommodity,
        position: Int?
    ) {
        when (ctaType) {
            FlashSaleCommodity.CtaType.REMIND, FlashSaleCommodity.CtaType.CANCEL_REMIND -> {
                onRemindOrCancelRemindCtaClick(ctaType, flashSaleCommodity, position)
            }
            else -> {
                onCommodityClick(ctaType, flashSaleCommodity)
            }
        }
    }

    /**
     * SALE and SOLD_OUT_LIMIT open the product page, SOLD_OUT_NORMAL opens search prefilled with
     * the commodity name, and every other type does nothing.
     */
    private fun onCommodityClick(
        ctaType: FlashSaleCommodity.CtaType,
        flashSaleCommodity: FlashSaleCommodity
    ) {
        when (ctaType) {
            FlashSaleCommodity.CtaType.SALE, FlashSaleCommodity.CtaType.SOLD_OUT_LIMIT -> {
                nextToItem(flashSaleCommodity)
            }
            FlashSaleCommodity.CtaType.SOLD_OUT_NORMAL -> {
                IntentUtils.intentToSearchAutoSuggestForResult(
                    requireActivity(),
                    Intent(requireContext(), XProjSearchActivity::class.java),
                    "a_flashsale_product${flashSaleCommodity.tabType?.capitalize()}_${flashSaleCommodity.trackingIndex}",
                    flashSaleCommodity.name
                )
            }
            else -> {
            }
        }
    }

    private fun onRemindOrCancelRemindCtaClick(
        ctaType: FlashSaleCommodity.CtaType,
        flashSaleCommodity: FlashSaleCommodity,
        position: Int?
    ) {

        when (ctaType) {
            FlashSaleCommodity.CtaType.REMIND -> {
                // Depending on sourceSite, either item_id or contract_id is sent and the other
                // field is JSONObject.NULL; false marks this body as a subscribe request.
                val flashSaleRemindDb = fViewModel.getFlashSaleRemindBody(
                    flashSaleCommodity.tabDisplayId,
                    flashSaleCommodity.displayId,
                    flashSaleCommodity.groupDisplayId,
                    false,
                    flashSaleCommodity.sourceSite,
                    if (flashSaleCommodity.sourceSite == "buy123")
                        flashSaleCommodity.item_id
                    else JSONObject.NULL,
                    if (flashSaleCommodity.sourceSite == "pcone")
                        flashSaleCommodity.contract_id
                    else JSONObject.NULL
                )
                // When logged in, the local reminder record is built up front with the current
                // time. The server call runs on the IO dispatcher, and only a non-null response
                // updates the row, shows the toast and stores the record.
                if (isLogin()) {
                    val roomFlashSale =
                        XProjFlashSaleRemind(
                            flashSaleRemindId = fViewModel.createRemindId(
                                flashSaleCommodity.tabDisplayId,
                                flashSaleCommodity.displayId,
                                flashSaleCommodity.groupDisplayId
                            ),
                            userId = getUserId(),
                            addTime = System.currentTimeMillis().toString()
                        )
                    lifecycleScope.launch {
                        val flashSaleRemindMessage = withContext(Dispatchers.IO) {
                            fViewModel.getFlashSaleRemind(flashSaleRemindDb)
                        }
                        flashSaleRemindMessage?.let {
                            notifyRemindItem(it.message ?: "", position ?: 0)
                            fViewModel.showToast("已設定開賣提醒！")
                            fViewModel.addFlashSaleRemind(roomFlashSale)
                        }
                    }

                    // The subscribe tracking event is sent right away, before the server result is
                    // known.
                    LimitCampaignTrackingManager.sendClickSubscribed(
                        "a_flashsale_product${flashSaleCommodity.tabType?.capitalize()}_${flashSaleCommodity.trackingIndex}",
                        flashSaleCommodity.tracking?.trackingId ?: "",
                        flashSaleCommodity.sourceSite ?: ""
                    )
                } else {
                    // Logged out: the body and position are parked in the view model and the login
                    // page opens; setRemindDbAfterLogin replays them later.
                    fViewModel.tempFlashSaleRemindDb.postValue(flashSaleRemindDb)
                    fViewModel.tempFlashSaleRemindPosition.postValue(position)
                    DeeplinkHandler.openLoginPage(
                        requireContext(),
                        Constants.FLAG_INTENT_FLASH_SALE_TO_LOGIN
                    )
                }
            }
            FlashSaleCommodity.CtaType.CANCEL_REMIND -> {
                // Same body as for REMIND, but true marks it as a cancel request.
                val flashSaleRemindDb = fViewModel.getFlashSaleRemindBody(
                    flashSaleCommodity.tabDisplayId,
                    flashSaleCommodity.displayId,
                    flashSaleCommodity.groupDisplayId,
                    true,
                    flashSaleCommodity.sourceSite,
                    if (flashSaleCommodity.sourceSite == "buy123")
                        flashSaleCommodity.item_id
                    else JSONObject.NULL,
                    if (flashSaleCommodity.sourceSite == "pcone")
                        flashSaleCommodity.contract_id
                    else JSONObject.NULL
                )
                lifecycleScope.launch {
                    val flashSaleRemindMessage = withContext(Dispatchers.IO) {
                        fViewModel.getFlashSaleRemind(flashSaleRemindDb)
                    }
                    // Only a non-null server response updates the row and removes the local
                    // record, using the same id that was built when the reminder was added.
                    flashSaleRemindMessage?.let {
                        notifyRemindItem(it.message ?: "", position ?: 0)
                        fViewModel.showToast("提醒已取消，你可能會錯過限時優惠喔！")
                        fViewModel.removeFlashSaleRemind(
                            getUserId(),
                            fViewModel.createRemindId(
                                flashSaleCommodity.tabDisplayId,
                                flashSaleCommodity.displayId,
                                flashSaleCommodity.groupDisplayId
                            )
                        )
                    }
                }
                // The unsubscribe tracking event is sent without waiting for the server call.
                LimitCampaignTrackingManager.sendClickUnsubscribed(
                    "a_flashsale_product${flashSaleCommodity.tabType?.capitalize()}_${flashSaleCommodity.trackingIndex}",
                    flashSaleCommodity.tracking?.trackingId ?: "",
                    flashSaleCommodity.sourceSite ?: ""
                )
            }
            else -> {
            }
        }
    }
}
