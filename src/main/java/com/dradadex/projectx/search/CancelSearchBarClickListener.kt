/*
 * Handles a tap on the search bar's cancel control by sending a tracking event first and then
 * triggering the activity's back navigation.
 */
package com.dradadex.projectx.search

import android.view.View
import com.dradadex.projectx.tracking.SearchTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class CancelSearchBarClickListener(
    scope: CoroutineScope,
    private val activity: XProjAutoSuggestionActivity
) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View) {
        SearchTrackingManager.sendCancelSearchBar()
        activity.onBackPressed()
    }
}
