/*
 * Builds a plain-text share intent from the loaded commodity's share data, shows the system
 * chooser, and then records a share click.
 */
package com.dradadex.projectx.item

import android.content.Intent
import android.view.View

import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener

import kotlinx.coroutines.CoroutineScope

class ShareClickListener(scope: CoroutineScope, private val fragment: ItemFragment)
    : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        // Without an app link nothing is shared or tracked, and the tap is ignored.
        val appLink = fragment.commodityData?.commodity?.share?.appLink ?: return
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // The text is the message, a space, then the link with fixed from and sid parameters.
            // For example, message Hi and link L give "Hi L?from=o_share&sid=o_share". A missing
            // message leaves a leading space.
            putExtra(Intent.EXTRA_TEXT, "${fragment.commodityData?.commodity?.share?.message ?: ""} " +
                    "$appLink?from=o_share&sid=o_share")
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        // Tracking runs only after the chooser is started, and it uses the fragment's display id.
        fragment.startActivity(shareIntent)
        // 追蹤 o_share 點擊事件
        ItemTrackingManager.sendClickToShareItem(fragment.disPlayId)
    }
}
