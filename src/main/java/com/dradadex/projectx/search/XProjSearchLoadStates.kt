/*
 * Maps the paging refresh state of the search results onto the fragment's views. While loading,
 * the list and the empty view are hidden. Once loading ends, it shows the result list, a
 * filter-specific empty message or a generic empty message. On failure, it shows an error empty
 * view. It is a suspend extension that reads the fragment's binding, adapter and view model, so it
 * must run in a coroutine.
 */
package com.dradadex.projectx.search

import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.setVisibleOrInvisible
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.delay

/**
 * Only loadStates.refresh picks the branch; the append and prepend states are read only for
 * logging.
 */
internal suspend fun XProjSearchFragment.onLoadStates(loadStates: CombinedLoadStates) {
    XLog.w("loadStateFlowMonitor", "loadStates=$loadStates")
    when (loadStates.refresh) {
        is LoadState.Loading -> {
            // During a refresh both the list and the empty view are gone, so neither old results
            // nor an empty message stay on screen.
            binding.searchedCommodityRv.setVisibleOrGone(false)
            binding.xProjSearchResultEmptyView.setVisibleOrGone(false)
        }

        is LoadState.NotLoading -> {
            // Both counts are only logged; the decisions below use the adapter's itemCount.
            val layoutManagerItemCount = binding.searchedCommodityRv.layoutManager?.itemCount
            val xSearchResultAdapterItemCount = xSearchResultAdapter.itemCount

            XLog.e(
                "registerAdapterDataObserver",
                "LoadState.NotLoading, layoutManager?.itemCount=$layoutManagerItemCount, xSearchResultAdapter.itemCount=${xSearchResultAdapterItemCount}"
            )
            XLog.e(
                "registerAdapterDataObserver000",
                "loadStates.append.endOfPaginationReached=${loadStates.append.endOfPaginationReached}" +
                        ", xSearchResultAdapter.itemCount=${xSearchResultAdapter.itemCount}"
            )
            XLog.d(
                "registerAdapterDataObserver000",
                "loadStates.prepend.endOfPaginationReached=${loadStates.prepend.endOfPaginationReached}" +
                        ", xSearchResultAdapter.itemCount=${xSearchResultAdapter.itemCount}"
            )
            // Suspends 200 ms before hiding the loading indicator, so the item count checked below
            // is read after this pause.
            delay(200)
            fViewModel.hideLoading()
            // An empty adapter clears the stored top-10 result and reports a no-result search with
            // the current dejavuRef and hint flag.
            if (xSearchResultAdapter.itemCount == 0) {
                XLog.i(
                    "XProjSearchFragment",
                    "sendViewSearch 0, fViewModel.getDejavuRef=${fViewModel.dejavuRef}"
                )
                fViewModel.setCurrentTop10SearchedResult(null)
                sendViewSearchForNoResult(fViewModel.dejavuRef, fViewModel.showHintText)
            }

            // The filter showcase gets the tab icon's visibility and whether the v2 filter tab
            // list is null or empty; this runs on every not-loading pass, whatever the item count.
            val isFilterShown = showOrHideFilterTabIcon()
            initFilterShowcase(isFilterShown, fViewModel.v2FilterHelper().v2FilterTabLiveData.value.isNullOrEmpty())

            // With the hint flag on and any v2 filter selected, the empty view is forced even when
            // items exist, and its button clears the filters.
            if (fViewModel.showHintText && fViewModel.v2FilterHelper().isAnyFilterSelected()) {
                binding.searchedCommodityRv.setVisibleOrGone(false)
                binding.xProjSearchResultEmptyView.setVisibleOrGone(true)
                binding.xProjSearchedResultTabLayout.setVisibleOrInvisible(true)
                binding.filterLabelRv.setVisibleOrInvisible(true)
                binding.xProjSearchResultEmptyTextView.text =
                    getString(R.string.xproj_search_result_page_v2_filter_empty_clear_all_filter_text)
                binding.xProjSearchResultEmptyButton.apply {
                    setVisibleOrInvisible(true)
                    text =
                        getString(R.string.xproj_search_result_page_empty_clear_all_filter_text)
                    setOnClickListener(
                        ClearFilterAndSearchClickListener(
                            lifecycleScope, this@onLoadStates
                        )
                    )
                }

            } else {
                // Hint mode counts as having results, so itemCount 0 with showHintText true still
                // gives hasSearchResult true and keeps the list visible.
                val hasSearchResult =
                    xSearchResultAdapter.itemCount > 0 || fViewModel.showHintText
                // isFromBuy123 chooses whether the v1 or the v2 filter selection keeps the tabs
                // visible and switches the empty texts to their clear-filter wording.
                val forceShowFilterUI = if (isFromBuy123) {
                    fViewModel.isV1FilterAnySelected()
                } else {
                    fViewModel.v2FilterHelper().isAnyFilterSelected()
                }
                val storeId = fViewModel.storeId
                val isMerchantSearch = !storeId.isNullOrBlank()
                XLog.d(
                    "XProjSearchFragment",
                    "registerAdapterDataObserver, 是商店搜尋=$isMerchantSearch" +
                            ", hasSearchResult=$hasSearchResult" +
                            ", forceShowFilterUI=$forceShowFilterUI" +
                            ", getShowHintText=${fViewModel.showHintText}" +
                            ",  xSearchResultAdapter.itemCount=${xSearchResultAdapter.itemCount}"
                )

                binding.searchedCommodityRv.setVisibleOrGone(hasSearchResult)
                binding.xProjSearchResultEmptyView.setVisibleOrGone(!hasSearchResult)
                binding.xProjSearchedResultTabLayout.setVisibleOrInvisible(
                    hasSearchResult || forceShowFilterUI
                )
                binding.filterLabelRv.setVisibleOrInvisible(hasSearchResult || forceShowFilterUI)

                binding.xProjSearchResultEmptyTextView.text = getEmptyViewText(forceShowFilterUI)
                // Worked cases for the button rule below: no results, blank storeId and no filter
                // selected give false, so the button is gone; a store search with
                // isSearchAllWhenStoreSearch false keeps it visible.
                binding.xProjSearchResultEmptyButton.apply {
                    this.text = getString(
                        if (forceShowFilterUI) {
                            R.string.xproj_search_result_page_empty_clear_all_filter_text
                        } else {
                            R.string.xproj_search_result_page_empty_search_all_text_pcone
                        }
                    )
                    // With no results the button is hidden for a plain search without any filter selected
                    this.setVisibleOrGone(
                        hasSearchResult || !((fViewModel.storeId.isNullOrBlank() || fViewModel.isSearchAllWhenStoreSearch) && !forceShowFilterUI)
                    )

                    // The listener gets forceShowFilterUI, which matches the clear-filter or
                    // search-all label chosen above.
                    this.setOnClickListener(
                        EmptyResultSearchClickListener(
                            lifecycleScope,
                            this@onLoadStates,
                            forceShowFilterUI
                        )
                    )
                }
            }
        }

        is LoadState.Error -> {
            // The list stays visible if items were already loaded; the tab layout and the filter
            // icon also stay when any v2 filter is selected.
            val emptyView = xSearchResultAdapter.itemCount == 0

            binding.searchedCommodityRv.setVisibleOrGone(!emptyView)
            binding.xProjSearchedResultTabLayout.setVisibleOrInvisible(
                !emptyView || fViewModel.v2FilterHelper().isAnyFilterSelected()
            )
            binding.xSearchFilterTabIconContainer.setVisibleOrInvisible(
                !emptyView || fViewModel.v2FilterHelper().isAnyFilterSelected()
            )
            binding.xProjSearchResultEmptyView.setVisibleOrGone(emptyView)
            // A blank storeId selects the normal-search message and any other storeId the
            // store-search message; both format in the keyword LiveData value or a fixed fallback
            // text.
            binding.xProjSearchResultEmptyTextView.text =
                if (fViewModel.storeId.isNullOrBlank()) {
                    getString(
                        R.string.xproj_search_result_page_normal_search_empty_text_pcone,
                        fViewModel.searchKeywordTextLiveData.value ?: "商品關鍵字啊…"
                    )
                } else {
                    getString(
                        R.string.xproj_search_result_page_merchant_search_empty_text_pcone,
                        fViewModel.searchKeywordTextLiveData.value ?: "商品關鍵字啊…"
                    )
                }

            // Unlike the not-loading branch, this branch hides the loading indicator at once, with
            // no delay.
            fViewModel.hideLoading()
        }

        else -> {
            // Any other refresh state is only logged and leaves the views unchanged.
            XLog.d("loadStateFlowMonitor", "5 else")
        }
    }
}
