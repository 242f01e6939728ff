/*
 * Shows the search suggestion page. When the search bar is blank it shows one stacked list of
 * search history, popular keywords and recommended commodities. When it has text it shows
 * autocomplete keywords and a card of suggested commodities. Every section is driven by LiveData
 * on a view model shared with the host activity; the observers add or remove sections of a
 * ConcatAdapter and switch which views are visible. Adapter clicks come back through the callback
 * interfaces, tell the host listener, and end in doSearch, which saves the keyword to history and
 * opens the results screen.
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
import com.dradadex.projectx.databinding.XprojAutoSuggestionFragmentBinding
import com.dradadex.projectx.model.HotKeyword
import com.dradadex.projectx.model.HotKeywordData
import com.dradadex.projectx.room_database.XProjHistory
import com.dradadex.projectx.search.adapter.AutoCompleteRecommendAdapter
import com.dradadex.projectx.search.adapter.XAutoCompleteModuleAdapter
import com.dradadex.projectx.search.adapter.XAutoCompletePageCommodityAdapter
import com.dradadex.projectx.search.adapter.XDefaultModuleAdapter
import com.dradadex.projectx.tracking.SearchTrackingManager
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class XProjAutoSuggestionFragment :
  BaseFragment<XProjAutoSuggestionActivity, XProjAutoSuggestionViewModel, XprojAutoSuggestionFragmentBinding>(),
  XDefaultModuleAdapter.XDefaultModuleAdapterCallback,
  XAutoCompleteModuleAdapter.XAutoCompleteModuleAdapterCallback,
  AutoCompleteRecommendAdapter.RecommendAdapterCallback {

  /**
   * Host-side callbacks. onAttach requires the attaching context to implement this, so the host
   * both mirrors a clicked keyword into its search bar and decides when to raise the keyboard.
   */
  interface XProjAutoSuggestionFragmentListener {
    fun onKeyWordClicked(searchBarText: String)

    fun showKeyboardOnResume()
  }

  var listener: XProjAutoSuggestionFragmentListener? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // super.onCreateView runs first, and then _binding is replaced with this fragment's own
    // inflated layout. Every later use of binding reads this instance.
    _binding = XprojAutoSuggestionFragmentBinding.inflate(inflater, container, false)
    binding.setIsBuy123Style(isFromBuy123)
    return binding.root.rootView
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The order matters. initView attaches autoCompletePageConcatAdapter, so the adapters must
    // exist first, and the observers write into both the adapters and the views. The
    // recommendation request comes last, once its observer is registered.
    initAdapters()
    initView()
    initObserver()
    fViewModel.getRecommendCommodity()
  }

  private fun initAdapters() {
    searchHistoryAdapter = XDefaultModuleAdapter(lifecycleScope)
    popularKeywordAdapter = XDefaultModuleAdapter(lifecycleScope)
    recommendAdapter = AutoCompleteRecommendAdapter(lifecycleScope)
    // Section order in the shared list is history, popular keywords, recommendations. The
    // observers below rely on this when they re-insert at positions 0 and 1.
    autoCompletePageConcatAdapter = ConcatAdapter(searchHistoryAdapter, popularKeywordAdapter, recommendAdapter)
    searchHistoryAdapter.listener = this
    popularKeywordAdapter.listener = this
    recommendAdapter.listener = this
  }

  override fun onResume() {
    super.onResume()
    // The keyboard is raised only when no search action text is pending. A resume with a queued
    // search leads to the results screen instead.
    if (fViewModel.doSearchWithTextActionLiveData.value.isNullOrBlank()) {
      listener?.showKeyboardOnResume()
    }
  }

  private fun initView() {
    binding.xProjAutoSuggestionPageHotKeywordRecyclerView.adapter = autoCompletePageConcatAdapter
    binding.xProjAutoSuggestionPageAutoCompleteRecyclerView.adapter =
      XAutoCompleteModuleAdapter(lifecycleScope).apply {
        // The adapter is created inline, so this is the only place the private lateinit field is
        // assigned. autoCompleteListLiveData's observer needs it set before it fires.
        autoCompleteModuleAdapter = this
        listener = this@XProjAutoSuggestionFragment
      }
    guessYouAreLookForCommodityAdapter = XAutoCompletePageCommodityAdapter(lifecycleScope)
    binding.xProjAutoSuggestionPageCommodityRecyclerView.adapter = guessYouAreLookForCommodityAdapter

    // The title icon follows the same isFromBuy123 flag given to the layout in onCreateView:
    // orange for that style, red otherwise.
    val robotIconRes = if (isFromBuy123) {
      R.drawable.ic_round_corner_title_tag_orange
    } else {
      R.drawable.ic_round_corner_title_tag_red
    }
    binding.xProjAutoSuggestionPageRecommendTitleTextView.setCompoundDrawablesWithIntrinsicBounds(robotIconRes, 0, 0, 0)
  }

  fun sendViewSearchBar(dejavuRef: String) {
    SearchTrackingManager.sendViewSearchBar(dejavuRef)
  }

  private fun initObserver() {
    fViewModel.searchBarTextLiveData.observe(
      viewLifecycleOwner
    ) { searchBarText ->
      XLog.d("XProjAutoSuggestionFragment", "getSearchBarTextLiveData SearchBarText=$searchBarText")
      // Clearing the search bar returns the background motion to its start state and scrolls the
      // suggestion list back to the top.
      if (searchBarText.isNullOrBlank()) {
        resetBgOffset()
        binding.xProjAutoSuggestionPageHotKeywordRecyclerView.scrollToPosition(0)
      }
    }

    // searchHistoryRecords is nullable, so when the view model has none, no history observer is
    // registered at all.
    fViewModel.searchHistoryRecords?.observe(
      viewLifecycleOwner
    ) { searchHistoryList ->
      lifecycleScope.launch(Dispatchers.Main) {
        XLog.d("XProjAutoSuggestionFragment999", "0 searchKeywordHistoryLiveData searchHistoryList=$searchHistoryList")
        // An empty or null history removes the whole section, header included, instead of showing
        // an empty block.
        if (searchHistoryList.isNullOrEmpty()) {
          autoCompletePageConcatAdapter.removeAdapter(searchHistoryAdapter)
        } else {
          searchHistoryAdapter.setModuleData(
            XDefaultModuleAdapter.ModuleType.SEARCH_HISTORY,
            HotKeywordData(searchHistoryList.map { HotKeyword(null, null, it) }, null)
          )
          // History goes back in at the head of the ConcatAdapter, and the list is scrolled to the
          // top so the section is visible.
          autoCompletePageConcatAdapter.addAdapter(0, searchHistoryAdapter)
          binding.xProjAutoSuggestionPageHotKeywordRecyclerView.scrollToPosition(0)
        }
      }
    }

    fViewModel.hotKeyWordsListLiveData.observe(
      viewLifecycleOwner
    ) { hotSearchKeywordList ->
      lifecycleScope.launch(Dispatchers.Main) {
        XLog.d("XProjAutoSuggestionFragment999", "1 getHotKeyWordsListLiveData hotKeyWords=$hotSearchKeywordList")
        if (hotSearchKeywordList.isNullOrEmpty()) {
          autoCompletePageConcatAdapter.removeAdapter(popularKeywordAdapter)
        } else {
          popularKeywordAdapter.setModuleData(
            XDefaultModuleAdapter.ModuleType.HOT_SEARCH_KEYWORDS,
            HotKeywordData(hotSearchKeywordList.map { HotKeyword(null, null, it) }, null)
          )
          // Popular keywords are inserted at position 1, after history, keeping the order set in
          // initAdapters.
          autoCompletePageConcatAdapter.addAdapter(1, popularKeywordAdapter)
        }
      }
    }

    fViewModel.recommendCommodityLiveData.observe(
      viewLifecycleOwner
    ) { recommendCommodityList ->
      lifecycleScope.launch(Dispatchers.Main) {
        XLog.d("XProjAutoSuggestionFragment999", "2 getRecommendCommodityLiveData recommendCommodities=$recommendCommodityList")
        recommendAdapter.setData(recommendCommodityList)
      }
    }

    fViewModel.doSearchWithTextActionLiveData.observe(
      viewLifecycleOwner
    ) { searchBarTextForSearchAction ->
      doSearch(searchBarTextForSearchAction, fViewModel.dejavuRef)
    }

    fViewModel.autoCompleteDataLiveData.observe(
      viewLifecycleOwner
    ) { autoCompleteKeywordList ->
      lifecycleScope.launch(Dispatchers.Main) {
        XLog.d("XProjAutoSuggestionFragment", "2 getAutoCompleteDataLiveData autoComplete關鍵字=$autoCompleteKeywordList")
        // With a blank search bar, only the suggestion list is shown and the autocomplete area is
        // hidden. With text, autocomplete shows when it has results, and the suggestion list takes
        // its place when it has none. For example, three results show autocomplete and hide the
        // suggestion list.
        if (fViewModel.searchBarTextLiveData.value.isNullOrBlank()) {
          binding.xProjAutoSuggestionPageHotKeywordRecyclerView.setVisibleOrGone(true)
          binding.autoCompleteNestedScrollView.setVisibleOrGone(false)
          binding.xProjAutoCompleteEmptyView.setVisibleOrGone(false)
        } else {
          resetBgOffset()
          binding.autoCompleteNestedScrollView.setVisibleOrGone(!autoCompleteKeywordList.isNullOrEmpty())
          binding.autoCompleteNestedScrollView.smoothScrollTo(0, 0)
          binding.xProjAutoCompleteEmptyView.setVisibleOrGone(false)
          binding.xProjAutoSuggestionPageBackgroundTextView.setVisibleOrGone(false)
          binding.xProjAutoSuggestionPageHotKeywordRecyclerView.setVisibleOrGone(autoCompleteKeywordList.isNullOrEmpty())
        }
      }
    }

    fViewModel.guessYouRLookingForDataLiveData.observe(
      viewLifecycleOwner
    ) { guessYouAreLookForList ->
      lifecycleScope.launch(Dispatchers.Main) {
        XLog.d("XProjAutoSuggestionFragment", "3 getGuessYouRLookingForDataLiveData 猜你想找=$guessYouAreLookForList")
        // The suggested-commodity card is hidden when the list is empty or null, and its adapter
        // is filled only when there is data.
        if (guessYouAreLookForList.isNullOrEmpty()) {
          binding.commodityCardView.setVisibleOrGone(false)
        } else {
          binding.commodityCardView.setVisibleOrGone(true)
          guessYouAreLookForCommodityAdapter.setGuessYouRLookingForData(guessYouAreLookForList)
        }
      }
    }

    binding.autoCompleteNestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
      val percent = scrollY.toFloat() / binding.xProjAutoSuggestionPageAutoCompleteRecyclerView.measuredHeight

      XLog.d(
        "autoCompleteNestedScrollView22",
        "percent=$percent ,scrollY.toFloat()=${scrollY.toFloat()} ," +
          "xProjAutoSuggestionPageAutoCompleteRecyclerView.measuredHeight.toFloat=" +
          "${binding.xProjAutoSuggestionPageAutoCompleteRecyclerView.measuredHeight.toFloat()}"
      )
      onFirstItemScrolled(percent)
    })

    fViewModel.autoCompleteListLiveData.observe(
      viewLifecycleOwner
    ) {
      // The current search bar text is passed along with the results. It is read at the moment the
      // list arrives.
      autoCompleteModuleAdapter.setAutoCompleteData(
        fViewModel.searchBarTextLiveData.value,
        it
      )
    }
  }

  /**
   * Used when the search bar clears and when autocomplete results arrive with text, so the
   * background always restarts from its start state.
   */
  fun resetBgOffset() {
    binding.searchPageBackgroundMotionLayout.transitionToStart()
  }

  override fun onFirstItemScrolled(percent: Float) {
    XLog.e("XProjAutoSuggestionFragment", "onFirstItemScrolled percent=$percent")
    // NaN comes from a zero measured height; treat it as fully scrolled
    if (percent.isNaN()) {
      // Progress is also the MotionLayout's transition fraction. A normal value such as 0.5 puts
      // the background halfway through its transition.
      binding.searchPageBackgroundMotionLayout.progress = 1f
    } else {
      binding.searchPageBackgroundMotionLayout.progress = percent
    }
  }

  override fun onPopularKeywordClicked(keyword: String, index: Int) {
    XLog.w("onPopularKeywordClicked", "keyword=$keyword")
    listener?.onKeyWordClicked(keyword)
    // The tracking reference ends with the tapped position. Index 2 gives
    // "a_searchBar_hotKeywords_2".
    doSearch(keyword, "a_searchBar_hotKeywords_$index")
  }

  override fun onSearchHistoryClicked(keyword: String, index: Int) {
    listener?.onKeyWordClicked(keyword)
    doSearch(keyword, "a_searchBar_cacheSearch_$index")
  }

  override fun onClearHistoryClicked() {
    fViewModel.clearSearchHistory()
    // The section is removed right away instead of waiting for the history LiveData to report an
    // empty list.
    autoCompletePageConcatAdapter.removeAdapter(searchHistoryAdapter)
    SearchTrackingManager.sendClearCacheSearch()
  }

  override fun onAutoCompleteKeywordClicked(keyword: String, index: Int) {
    listener?.onKeyWordClicked(keyword)
    doSearch(keyword, "a_searchBar_autoComplete_$index")
  }

  override fun onAutoCompleteLinkClicked(url: String, index: Int) {
    // Autocomplete links go straight to the deeplink handler. Unlike keyword clicks, they save no
    // history and do not notify the listener.
    DeeplinkHandler.goHandleDeeplink(requireContext(), url, "a_searchBar_autoRecommend_$index")
  }

  private fun doSearch(keyword: String, dejavuRef: String) {
    // Each search is stored with the current time in milliseconds before navigating, so history is
    // saved whether or not the results screen opens.
    fViewModel.saveKeywordToSearchHistory(
      XProjHistory(
        keyword,
        System.currentTimeMillis()
      )
    )
    val intent = Intent(context, XProjSearchActivity::class.java)
    intent.putExtra("keyword_for_search", keyword)
    intent.putExtra("dejavu_ref", dejavuRef)
    // The activity starts the results screen, not the fragment, so the result returns to the
    // activity under FLAG_INTENT_TO_SEARCH_RESULT. If the fragment is detached, activity is null
    // and nothing starts.
    activity?.startActivityForResult(intent, Constants.FLAG_INTENT_TO_SEARCH_RESULT)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A host that does not implement the listener fails here at attach time, with a
    // ClassCastException naming the context, rather than failing later on a click.
    listener = context as? XProjAutoSuggestionFragmentListener
    if (listener == null) {
      throw ClassCastException("$context must implement XProjAutoSuggestionFragmentListener")
    }
  }

  /**
   * These adapters are assigned in initAdapters and initView. Any access before onActivityCreated
   * throws UninitializedPropertyAccessException.
   */
  lateinit var searchHistoryAdapter: XDefaultModuleAdapter
  lateinit var popularKeywordAdapter: XDefaultModuleAdapter
  lateinit var recommendAdapter: AutoCompleteRecommendAdapter
  lateinit var autoCompletePageConcatAdapter: ConcatAdapter
  private lateinit var autoCompleteModuleAdapter: XAutoCompleteModuleAdapter
  lateinit var guessYouAreLookForCommodityAdapter: XAutoCompletePageCommodityAdapter

  /**
   * The view model is scoped to the host activity, so the activity and this fragment work on the
   * same instance and its LiveData.
   */
  override val fViewModel: XProjAutoSuggestionViewModel by activityViewModels()

  val binding: XprojAutoSuggestionFragmentBinding
    get() = _binding!!
}
