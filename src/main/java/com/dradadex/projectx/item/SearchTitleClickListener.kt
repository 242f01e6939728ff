/*
 * On a debounced tap of the search title, logs the current action listener and then opens the
 * search input page with its tracking tag.
 */
package com.dradadex.projectx.item

import android.view.View

import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

import kotlinx.coroutines.CoroutineScope

class SearchTitleClickListener(scope: CoroutineScope, private val fragment: ItemFragment)
    : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        // The log includes the listener's string form, so an unset listener shows up as null
        // before navigation happens.
        XLog.i(fragment.TAG, "searchTitleLayout.onSingleClick projectXActionListener=" +
                "${ProjectXInitializedManager.projectXActionListener}")
        fragment.goToSearchInputPage("a_commodity_userInput")
    }
}
