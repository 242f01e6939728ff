/*
 * Turns a click on the question count into a request, through the adapter's listener, to open the
 * question page.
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
class QuestionCountClickListener(
    scope: CoroutineScope,
    private val adapter: PconeItemMainAdapter,
) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        XLog.i(adapter.TAG, "tvQuestionCount, onSingleClick")
        // Nothing happens beyond the log line when the adapter has no listener set.
        adapter.itemViewActionListener?.onItemViewAction(ItemViewAction.NextToQuestionPage)
    }
}
