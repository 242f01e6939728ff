/*
 * Resets the filter helper's user-entered values, then runs a search with the resulting filter
 * conditions.
 */
package com.dradadex.projectx.search

import android.view.View
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class ClearFilterAndSearchClickListener(
    scope: CoroutineScope,
    private val fragment: XProjSearchFragment
) : OnSingleClickListener (
    coroutineScope = scope
) {
    override fun onSingleClick(v: View?) {
        // The clear runs before the search so that doSearchByFilterCondition reads the emptied
        // values.
        fragment.fViewModel.v2FilterHelper()
            .clearUserInputValue(notifyBottomSheetByPosition = ClearUserInputValueCallback)

        // 按下按鈕後, 直接進行搜尋商品
        fragment.doSearchByFilterCondition()
    }
}
