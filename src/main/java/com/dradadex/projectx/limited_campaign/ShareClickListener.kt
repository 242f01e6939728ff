/*
 * Click handler that shares the current tabs' share message and link as plain text through the
 * system chooser; it does nothing while the tabs or their share data are null.
 */
package com.dradadex.projectx.limited_campaign

import android.content.Intent
import android.view.View

import com.dradadex.projectx.model.FlashSaleTabsModel
import com.dradadex.projectx.utils.OnSingleClickListener

import kotlinx.coroutines.CoroutineScope

class ShareClickListener(
    scope: CoroutineScope,
    private val fragment: FlashSaleFragment,
) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View?) {
        if (fragment.fViewModel.flashSaleTabs.value != null && (fragment.fViewModel.flashSaleTabs.value as FlashSaleTabsModel?)?.share != null) {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND

            // Message and link are joined by one space, and a null field is printed as "null" by
            // the string template.
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "${(fragment.fViewModel.flashSaleTabs.value as FlashSaleTabsModel?)?.share?.message} ${(fragment.fViewModel.flashSaleTabs.value as FlashSaleTabsModel?)?.share?.link}"
            )
            sendIntent.type = "text/plain"

            val shareIntent = Intent.createChooser(sendIntent, null)
            fragment.startActivity(shareIntent)
        }
    }
}
