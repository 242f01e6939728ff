/*
 * Builds a plain-text share intent from the commodity's share message and app link, shows a
 * chooser, and then records the share click.
 */
package com.fensavel.pinecone.page.item

import android.content.Intent
import android.view.View
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class ShareClickListener(
    coroutineScope: CoroutineScope,
    private val fragment: PconeItemFragment
) : OnSingleClickListener(coroutineScope) {
    override fun onSingleClick(v: View) {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        with(fragment) {
            val message = commodityData?.commodity?.share?.message ?: ""
            // With no app link the click ends here, so no chooser appears and no share click is
            // tracked.
            val appLink = commodityData?.commodity?.share?.appLink ?: return
            // A missing message leaves the text starting with a space before the link and its
            // fixed share query.
            share.putExtra(Intent.EXTRA_TEXT, "$message $appLink?from=o_share&sid=o_share")
            share.type = "text/plain"
            // A null title gives the chooser no heading.
            val sendIntent = Intent.createChooser(share, null)
            startActivity(sendIntent)
        }
        ItemTrackingManager.sendClickToShareItem(fragment.disPlayId)
    }
}
