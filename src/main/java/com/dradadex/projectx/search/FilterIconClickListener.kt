/*
 * Marks the filter as opened from the icon, sends tracking with that reference, then opens the
 * filter bottom sheet.
 */
package com.dradadex.projectx.search

import android.view.View
import com.dradadex.projectx.tracking.SearchTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class FilterIconClickListener (
    scope: CoroutineScope,
    private val fragment: XProjSearchFragment
) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View?) {
        // This has to be set first because the tracking call on the next line reads this field.
        fragment.fViewModel.dejavuRef = "a_filteropen_byicon"
        SearchTrackingManager.sendViewSearchFilterClickTracking(fragment.fViewModel.dejavuRef)
        fragment.showSearchFilterBottomSheet()
    }
}
