/*
 * Clears selections for only the header filter last clicked, using the index held by the view
 * model, then sends the clear-click tracking event.
 */
package com.dradadex.projectx.search

import android.view.View
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class FilterClearClickListener (
    scope: CoroutineScope,
    private val fragment: XProjSearchFragment
) : OnSingleClickListener (scope) {
    override fun onSingleClick(v: View?) {
        fragment.fViewModel.clearSelectedStateMap(fragment.fViewModel.getClickedHeaderFilterIndex())
        fragment.fViewModel.sendSearchFilterClearClickTracking()
    }
}
