/*
 * Sends the same question-page request as the question count click, but for the question icon,
 * with its own log text.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.CoroutineScope

/**
 * Notifies the parent of an item view action.
 */
class QuestionIconClickListener(
    scope: CoroutineScope,
    private val adapter: PconeItemMainAdapter,
) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        XLog.i(adapter.TAG, "ivQuestion, onSingleClick")
        // With no listener on the adapter, the click is only logged.
        adapter.itemViewActionListener?.onItemViewAction(ItemViewAction.NextToQuestionPage)
    }
}
