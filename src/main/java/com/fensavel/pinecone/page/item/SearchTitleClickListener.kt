/*
 * On click, logs the current action listener under the fragment's tag, then opens the search input
 * page with the user-input tag.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.CoroutineScope

class SearchTitleClickListener(
    coroutineScope: CoroutineScope,
    private val fragment: PconeItemFragment
) : OnSingleClickListener(coroutineScope) {
    override fun onSingleClick(v: View) {
        // The log runs first, so it is written even if the navigation after it fails.
        XLog.i(
            fragment.TAG,
            "searchTitleLayout.onSingleClick projectXActionListener=" + ProjectXInitializedManager.projectXActionListener
        )
        fragment.goToSearchInputPage("a_commodity_userInput")
    }
}
