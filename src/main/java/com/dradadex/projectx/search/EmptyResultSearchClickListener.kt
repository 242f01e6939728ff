/*
 * Handles the empty-result button by choosing one of four actions from two flags,
 * fragment.isFromBuy123 and forceShowFilterUI. When forceShowFilterUI is true, filters are only
 * cleared. That means the selected-state map plus tracking in one case, or the helper's input
 * values in the other. When it is false, isSearchAllWhenStoreSearch is set true and a new search
 * runs, either with the current keyword or through preparedSearchProcess.
 */
package com.dradadex.projectx.search

import android.view.View
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.CoroutineScope

class EmptyResultSearchClickListener(
    scope: CoroutineScope,
    private val fragment: XProjSearchFragment,
    private val forceShowFilterUI: Boolean
) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View?) {
        XLog.i("XProjSearchFragment","sendViewSearch 0, fViewModel.getDejavuRef=${fragment.fViewModel.dejavuRef}")
        XLog.v("XProjSearchFragment","xProjSearchResultEmptyButton.onSingleClick, forceShowFilterUI=$forceShowFilterUI")
        if(fragment.isFromBuy123) {
            if (forceShowFilterUI) {
                // 清空篩選
                fragment.fViewModel.isSearchAllWhenStoreSearch = false
                fragment.fViewModel.clearSelectedStateMap()
                fragment.fViewModel.sendSearchClearFilterTracking()
            } else {
                // 清除篩選並搜尋全部商品
                fragment.fViewModel.isSearchAllWhenStoreSearch = true
                // A null keyword becomes an empty string, so the search still runs.
                val keyword = fragment.fViewModel.searchKeywordTextLiveData.value ?: ""
                fragment.doSearchWithLazyLoading(keyWords = keyword)
            }
        } else {
            if (forceShowFilterUI) { // xProjSearchResultEmptyButton
                // Only input values are cleared on this path, with no search and no tracking
                // afterwards.
                fragment.fViewModel.v2FilterHelper()
                    .clearUserInputValue(notifyBottomSheetByPosition = ClearUserInputValueFromEmptyCallback)
            } else {
                // 清除篩選並搜尋全部商品
                fragment.fViewModel.isSearchAllWhenStoreSearch = true
                fragment.preparedSearchProcess()
            }
        }
    }
}
