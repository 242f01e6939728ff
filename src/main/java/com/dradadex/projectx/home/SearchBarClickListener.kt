/*
 * Opens the search auto-suggest screen for a result when the main fragment's search bar is
 * clicked.
 */
package com.dradadex.projectx.home

import android.content.Intent
import android.view.View
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class SearchBarClickListener(
    scope: CoroutineScope,
    private val fragment: XMainFragment,
) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View) {
        // Each click builds a new empty Intent to pass to the launcher.
        val data = Intent()
        IntentUtils.intentToSearchAutoSuggestForResult(
            fragment.requireActivity(),
            data,
            "a_main_searchBar",
            null
        )
    }
}
