/*
 * Confirms the filter drop-down by copying the view model's cached choices into the selected-state
 * map, then sends confirm tracking.
 */
package com.dradadex.projectx.search

import android.view.View
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.CoroutineScope

class FilterConfirmClickListener (
    scope: CoroutineScope,
    private val fragment: XProjSearchFragment
) : OnSingleClickListener (scope) {
    override fun onSingleClick(v: View?) {
        XLog.d("filterLabelRvAdapter00","filterDropDownConfirmButton, clicked")
        fragment.fViewModel.saveCacheToSelectedStateMap()
        fragment.fViewModel.sendSearchFilterConfirmClickTracking()
    }
}
