/*
 * Drives the search suggestion screen. While the search bar is blank it shows one stacked list of
 * search history, popular keywords and recommended items. Once text is typed it shows an
 * autocomplete list and a product card instead. Every kind of data arrives as LiveData from a view
 * model shared with the host activity; the fragment observes each stream, feeds it to an adapter
 * and switches which container is visible. Adapters report clicks back through callback
 * interfaces, and most clicks end in doSearch, which starts the results screen with a tracking
 * reference made from the module name and the clicked position.
 */
package com.dradadex.projectx.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.XprojAutoCompleteFragmentBinding
import com.dradadex.projectx.model.HotKeyword
import com.dradadex.projectx.model.HotKeywordData
import com.dradadex.projectx.room_database.XProjHistory
import com.dradadex.projectx.search.adapter.XAutoCompleteAdapter
import com.dradadex.projectx.search.adapter.XAutoCompletePageCommodityAdapter
import com.dradadex.projectx.search.adapter.XAutoCompleteRecommendAdapter
import com.dradadex.projectx.search.adapter.XDefaultModuleAdapter
import com.dradadex.projectx.tracking.SearchTrackingManager
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone

/**
 * Each adapter gets this fragment as its listener, so clicks and scroll progress from every list
 * arrive in the overrides below.
 */
class XAutoCompleteFragment :
    BaseFragment<XAutoCompleteActivity, XAutoCompleteViewModel, XprojAutoCompleteFragmentBinding>(),
    XDefaultModuleAdapter.XDefaultModuleAdapterCallback,
    XAutoCompleteAdapter.XAutoCompleteModuleCallback,
    XAutoCompleteRecommendAdapter.RecommendAdapterCallback {

    private val tag = javaClass.simpleName
    /**
     * Scoped to the activity, so the fragment reads and writes the same search state as its host.
     */
    override val fViewModel: XAutoCompleteViewModel by activityViewModels()
    /**
     * Valid only after onCreateView has set _binding; any earlier access fails on the non-null
     * assertion.
     */
    val binding: XprojAutoCompleteFragmentBinding get() = _binding!!
    /**
     * Set in onAttach from the host context; calls go through ?. so they do nothing while it is
     * null.
     */
    var listener: XAutoCompleteListener? = null

    private lateinit var guessYouAreLookForCommodityAdapter: XAutoCompletePageCommodityAdapter
    /**
     * The history, popular and recommend adapters are created only outside merchant search, so
     * touching them in merchant mode throws UninitializedPropertyAccessException; every use of
     * them is behind the same isNotMerchantSearch check.
     */
    private lateinit var searchHistoryAdapter: XDefaultModuleAdapter
    private lateinit var popularKeywordAdapter: XDefaultModuleAdapter
    private lateinit var autoCompleteModuleAdapter: XAutoCompleteAdapter
    private lateinit var recommendAdapter: XAutoCompleteRecommendAdapter

    /**
     * Stays null in merchant search, which turns every later ?. add or remove call on it into a
     * no-op.
     */
    private var autoCompletePageConcatAdapter: ConcatAdapter? = null

    /**
     * Must be implemented by the host activity; onAttach rejects any other context.
     */
    interface XAutoCompleteListener {
        fun onKeyWordClicked(searchBarText: String)
        fun showKeyboardOnResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = XprojAutoCompleteFragmentBinding.inflate(inflater, container, false)
        // Passes the base class flag into the layout so its bindings can pick the alternate style.
        binding.isBuy123Style = isFromBuy123

        return binding.root.rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Order matters: initView attaches the adapters built here, and the observers and the
        // listener write into those adapters and views.
        initAdapters()
        initView()
        initObserver()
        initListener()

        // Recommended items are requested only when recommendAdapter exists to receive them
        // through its observer.
        if (fViewModel.isNotMerchantSearch()) {
            fViewModel.getRecommendCommodity()
        }
    }

    private fun initAdapters() {
        if (fViewModel.isNotMerchantSearch()) {
            searchHistoryAdapter = XDefaultModuleAdapter(lifecycleScope)
            popularKeywordAdapter = XDefaultModuleAdapter(lifecycleScope)
            recommendAdapter = XAutoCompleteRecommendAdapter(lifecycleScope)

            searchHistoryAdapter.listener = this
            popularKeywordAdapter.listener = this
            recommendAdapter.listener = this

            // The starting order is history at index 0, popular at 1, recommend at 2. The
            // observers remove and re-insert at 0 and 1, and ConcatAdapter.addAdapter does nothing
            // for an adapter that is already present. So an emptied history leaves [popular,
            // recommend], and a later non-empty list restores [history, popular, recommend].
            val adapters = listOf(searchHistoryAdapter, popularKeywordAdapter, recommendAdapter)
            autoCompletePageConcatAdapter = ConcatAdapter(adapters)
        }
    }

    override fun onResume() {
        super.onResume()
        val doSearchWithTextActionLiveData = fViewModel.doSearchWithTextActionLiveData().value
        // The keyboard is requested only when no search text is waiting to be run.
        if (doSearchWithTextActionLiveData.isNullOrBlank()) {
            listener?.showKeyboardOnResume()
        }
    }

    private fun initView() {
        // Only non-merchant mode has a combined adapter; in merchant mode the hot keyword list
        // gets no adapter.
        autoCompletePageConcatAdapter?.let {
            binding.xProjAutoSuggestionPageHotKeywordRecyclerView.adapter = it
        }

        // The autocomplete and product-card adapters are created in both modes.
        autoCompleteModuleAdapter = XAutoCompleteAdapter(lifecycleScope)
        autoCompleteModuleAdapter.listener = this
        binding.xProjAutoSuggestionPageAutoCompleteRecyclerView.adapter = autoCompleteModuleAdapter

        guessYouAreLookForCommodityAdapter = XAutoCompletePageCommodityAdapter(lifecycleScope)
        binding.xProjAutoSuggestionPageCommodityRecyclerView.adapter =
            guessYouAreLookForCommodityAdapter

        // Sets only the start drawable, an orange or red tag chosen by isFromBuy123; the zeros
        // leave the other sides empty.
        binding.xProjAutoSuggestionPageRecommendTitleTextView
            .setCompoundDrawablesWithIntrinsicBounds(
                if (isFromBuy123) R.drawable.ic_round_corner_title_tag_orange
                else R.drawable.ic_round_corner_title_tag_red,
                0, 0, 0
            )
    }

    fun sendViewSearchBar(dejavuRef: String) {
        SearchTrackingManager.sendViewSearchBar(dejavuRef)
    }

    private fun initObserver() {
        // 監聽使用者輸入搜尋框內容
        fViewModel.searchBarTextLiveData.observe(viewLifecycleOwner) { text ->
            XLog.d(tag, "getSearchBarTextLiveData SearchBarText=$text")

            // Clearing the text animates the background back to its start state and returns the
            // suggestion list to its top.
            if (text.isNullOrBlank()) {
                resetBgOffset()
                binding.xProjAutoSuggestionPageHotKeywordRecyclerView.scrollToPosition(0)
            }
        }

        // Every emitted search text is run with the view model's current dejavuRef, and the value
        // is asserted non-null.
        fViewModel.doSearchWithTextActionLiveData().observe(viewLifecycleOwner) { text ->
            doSearch(text!!, fViewModel.dejavuRef)
        }

        // 監聽自動關鍵字
        fViewModel.autoCompleteDataLiveData.observe(viewLifecycleOwner) { autoCompleteData ->
            XLog.d(tag, "getAutoCompleteDataLiveData, autoComplete關鍵字=$autoCompleteData")

            // The mode is decided by the current search bar text, not by the autocomplete data
            // that was just emitted.
            val searchBarText = fViewModel.searchBarTextLiveData.value

            // With text typed and no suggestions, the autocomplete area is hidden and the hot
            // keyword list stays visible as a fallback. With one or more suggestions, the
            // autocomplete area shows and the hot keyword list is hidden. The empty view and the
            // background text are hidden in both cases.
            if (!searchBarText.isNullOrBlank()) {
                resetBgOffset()
                binding.autoCompleteNestedScrollView.setVisibleOrGone(autoCompleteData.isNullOrEmpty().not())
                binding.autoCompleteNestedScrollView.smoothScrollTo(0, 0)
                binding.xProjAutoCompleteEmptyView.setVisibleOrGone(false)
                binding.xProjAutoSuggestionPageBackgroundTextView.setVisibleOrGone(false)
                binding.xProjAutoSuggestionPageHotKeywordRecyclerView.setVisibleOrGone(autoCompleteData.isNullOrEmpty())
            } else {
                binding.xProjAutoSuggestionPageHotKeywordRecyclerView.setVisibleOrGone(true)
                binding.autoCompleteNestedScrollView.setVisibleOrGone(false)
                binding.xProjAutoCompleteEmptyView.setVisibleOrGone(false)
            }
        }

        if (fViewModel.isNotMerchantSearch()) {
            // 監聽商品模組資料
            fViewModel.guessYouRLookingForDataLiveData.observe(viewLifecycleOwner) { commodities ->
                XLog.d(tag, "getGuessYouRLookingForDataLiveData 猜你想找=$commodities")
                // The card shows only when at least one product arrives; a null or empty list
                // hides it.
                if (commodities.isNullOrEmpty().not()) {
                    binding.commodityCardView.setVisibleOrGone(true)
                    guessYouAreLookForCommodityAdapter.setGuessYouRLookingForData(commodities)
                } else {
                    binding.commodityCardView.setVisibleOrGone(false)
                }
            }

            // 監聽歷史紀錄關鍵字
            fViewModel.searchHistoryRecords?.observe(viewLifecycleOwner) { searchHistory ->
                XLog.d(tag, "searchKeywordHistoryLiveData, searchHistoryList=$searchHistory")
                // Each history entry becomes the third constructor argument of HotKeyword, with
                // the first two left null, so the same module adapter used for popular keywords
                // can render it. The list is then scrolled to the top so the re-inserted block is
                // visible.
                if (searchHistory.isNullOrEmpty().not()) {
                    searchHistoryAdapter.setModuleData(
                        XDefaultModuleAdapter.ModuleType.SEARCH_HISTORY,
                        HotKeywordData(searchHistory!!.map { HotKeyword(null, null, it) }, null)
                    )
                    autoCompletePageConcatAdapter?.addAdapter(0, searchHistoryAdapter)
                    binding.xProjAutoSuggestionPageHotKeywordRecyclerView.scrollToPosition(0)
                } else {
                    autoCompletePageConcatAdapter?.removeAdapter(searchHistoryAdapter)
                }
            }

            //監聽熱門關鍵字
            fViewModel.hotKeywordDataLiveData.observe(viewLifecycleOwner) { hotKeywordData ->
                XLog.d(tag, "getHotKeywordDataLiveData, hotKeywordData=$hotKeywordData")
                // A null data object and an empty keyword list both remove the popular block.
                if (!hotKeywordData?.hotKeywords.isNullOrEmpty()) {
                    popularKeywordAdapter.setModuleData(
                        XDefaultModuleAdapter.ModuleType.HOT_SEARCH_KEYWORDS,
                        hotKeywordData
                    )
                    autoCompletePageConcatAdapter?.addAdapter(1, popularKeywordAdapter)
                } else {
                    autoCompletePageConcatAdapter?.removeAdapter(popularKeywordAdapter)
                }
            }

            // 監聽推薦商品
            fViewModel.recommendCommodityLiveData.observe(viewLifecycleOwner) { recommendCommodities ->
                XLog.d(tag, "getRecommendCommodityLiveData, recommendCommodities=$recommendCommodities")
                // The data is handed over unchanged, with no empty check at this level.
                recommendAdapter.setData(recommendCommodities)
            }
        }

        // 監聽自動關鍵字模組
        fViewModel.autoCompleteListLiveData.observe(viewLifecycleOwner) { autoCompleteList ->
            XLog.d(tag, "autoCompleteListLiveData, AutoCompleteList=$autoCompleteList")
            // This observer and the autocompleteData observer both set this view's visibility, so
            // whichever runs later decides it. The list is asserted non-null.
            binding.autoCompleteNestedScrollView.setVisibleOrGone(autoCompleteList.isNullOrEmpty().not())
            // The current search bar text is passed along with the list.
            autoCompleteModuleAdapter.setAutoCompleteData(fViewModel.searchBarTextLiveData.value, autoCompleteList!!)
        }
    }

    private fun initListener() {
        // Progress is the scroll offset divided by the measured height of the autocomplete list.
        // For example, scrollY 150 over a height of 600 gives 0.25. With both values at zero the
        // division gives NaN, which onFirstItemScrolled handles.
        binding.autoCompleteNestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val percent =
                scrollY.toFloat() / binding.xProjAutoSuggestionPageAutoCompleteRecyclerView.measuredHeight
            XLog.d(
                "autoCompleteNestedScrollView22",
                "percent=$percent ,scrollY.toFloat()=${scrollY.toFloat()} ,xProjAutoSuggestionPageAutoCompleteRecyclerView.measuredHeight.toFloat=${binding.xProjAutoSuggestionPageAutoCompleteRecyclerView.measuredHeight.toFloat()}"
            )

            onFirstItemScrolled(percent)
        })
    }

    /**
     * Registers part of what initObserver registers: search text, the search action, autocomplete
     * data and, outside merchant search, the product card. History, popular keywords,
     * recommendations and the autocomplete list are left out.
     */
    private fun initNormalSearchObserver() {
        // 監聽使用者輸入搜尋框內容
        fViewModel.searchBarTextLiveData.observe(viewLifecycleOwner) { text ->
            XLog.d(tag, "getSearchBarTextLiveData SearchBarText=$text")

            if (text.isNullOrBlank()) {
                resetBgOffset()
                binding.xProjAutoSuggestionPageHotKeywordRecyclerView.scrollToPosition(0)
            }
        }

        fViewModel.doSearchWithTextActionLiveData().observe(viewLifecycleOwner) { text ->
            doSearch(text!!, fViewModel.dejavuRef)
        }

        // 監聽自動關鍵字
        fViewModel.autoCompleteDataLiveData.observe(viewLifecycleOwner) { autoCompleteData ->
            XLog.d(tag, "getAutoCompleteDataLiveData, autoComplete關鍵字=$autoCompleteData")

            val searchBarText = fViewModel.searchBarTextLiveData.value

            if (!searchBarText.isNullOrBlank()) {
                resetBgOffset()
                binding.autoCompleteNestedScrollView.setVisibleOrGone(autoCompleteData.isNullOrEmpty().not())
                binding.autoCompleteNestedScrollView.smoothScrollTo(0, 0)
                binding.xProjAutoCompleteEmptyView.setVisibleOrGone(false)
                binding.xProjAutoSuggestionPageBackgroundTextView.setVisibleOrGone(false)
                binding.xProjAutoSuggestionPageHotKeywordRecyclerView.setVisibleOrGone(autoCompleteData.isNullOrEmpty())
            } else {
                binding.xProjAutoSuggestionPageHotKeywordRecyclerView.setVisibleOrGone(true)
                binding.autoCompleteNestedScrollView.setVisibleOrGone(false)
                binding.xProjAutoCompleteEmptyView.setVisibleOrGone(false)
            }
        }

        if (fViewModel.isNotMerchantSearch()) {
            // 監聽商品模組資料
            fViewModel.guessYouRLookingForDataLiveData.observe(viewLifecycleOwner) { commodities ->
                XLog.d(tag, "getGuessYouRLookingForDataLiveData 猜你想找=$commodities")
                if (commodities.isNullOrEmpty().not()) {
                    binding.commodityCardView.setVisibleOrGone(true)
                    guessYouAreLookForCommodityAdapter.setGuessYouRLookingForData(commodities)
                } else {
                    binding.commodityCardView.setVisibleOrGone(false)
                }
            }
        }
    }

    private fun resetBgOffset() {
        // Animates the background back to the start of its transition, the same state as progress
        // 0.
        binding.searchPageBackgroundMotionLayout.transitionToStart()
    }

    override fun onFirstItemScrolled(percent: Float) {
        XLog.e(tag, "onFirstItemScrolled percent=$percent")
        // NaN, for example from 0/0 before the list has been measured, is treated as fully
        // scrolled (1f) rather than passed to the motion layout.
        if (percent.isNaN()) {
            binding.searchPageBackgroundMotionLayout.progress = 1f
        } else {
            binding.searchPageBackgroundMotionLayout.progress = percent
        }
    }

    /**
     * The host is told about the keyword first, then the search starts; index 2, for example,
     * gives the reference a_searchBar_hotKeywords_2.
     */
    override fun onPopularKeywordClicked(keyword: String, index: Int) {
        XLog.w("onPopularKeywordClicked", "keyword=$keyword")
        listener?.onKeyWordClicked(keyword)
        doSearch(keyword, "a_searchBar_hotKeywords_$index")
    }

    override fun onSearchHistoryClicked(keyword: String, index: Int) {
        listener?.onKeyWordClicked(keyword)
        doSearch(keyword, "a_searchBar_cacheSearch_$index")
    }

    /**
     * The block is removed at once rather than waiting for the history observer to see the cleared
     * records.
     */
    override fun onClearHistoryClicked() {
        fViewModel.clearSearchHistory()
        autoCompletePageConcatAdapter?.removeAdapter(searchHistoryAdapter)
        SearchTrackingManager.sendClearCacheSearch()
    }

    /**
     * The store id from the suggestion goes into the search intent, where it may be null.
     */
    override fun onAutoCompleteKeywordClicked(keyword: String, index: Int, storeId: String?) {
        XLog.w("XAutoCompleteFragment", "onAutoCompleteKeywordClicked, keyword=$keyword, storeId=$storeId, index=$index")
        listener?.onKeyWordClicked(keyword)
        doSearch(keyword, "a_searchBar_autoComplete_$index", storeId)
    }

    /**
     * Link suggestions open the deeplink directly: nothing is saved to history and the host
     * listener is not called.
     */
    override fun onAutoCompleteLinkClicked(url: String, index: Int) {
        DeeplinkHandler.goHandleDeeplink(requireContext(), url, "a_searchBar_autoRecommend_$index")
    }

    private fun doSearch(keyword: String, dejavuRef: String, storeId: String? = null) {
        if (fViewModel.isNotMerchantSearch()) {
            // The keyword is saved with the current time only outside merchant search, matching
            // the mode that shows history.
            fViewModel.saveKeywordToSearchHistory(XProjHistory(keyword, System.currentTimeMillis()))
        }
        // storeId defaults to null, so keyword and history clicks put a null store_id extra.
        val intent = Intent(context, XProjSearchActivity::class.java).apply {
            putExtra("keyword_for_search", keyword)
            putExtra("dejavu_ref", dejavuRef)
            putExtra("store_id", storeId)
            putExtra("is_from_merchant_search", fViewModel.mIsFromMerchantSearch)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // The search starts from the host activity with a request code, so its result returns to
        // the activity, not to this fragment; with no activity attached, nothing starts.
        activity?.startActivityForResult(intent, Constants.FLAG_INTENT_TO_SEARCH_RESULT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast turns a host without the interface into a ClassCastException that names
        // the context.
        listener = context as? XAutoCompleteListener ?: throw ClassCastException(
            "$context must implement XAutoCompleteListener"
        )
        XLog.i("XAutoCompleteFragment2222", "onAttach, listener=$listener")
    }
}
