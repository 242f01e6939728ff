/*
 * Suspending pass-through that returns the view model's reminder message for the given body, which
 * may be null.
 */
package com.dradadex.projectx.limited_campaign

import com.dradadex.projectx.model.FlashSaleRemindMsg

suspend fun FlashSaleFragment.fetchRemindMessage(flashSaleRemindBody: MutableMap<String, Any>): FlashSaleRemindMsg? {
    return fViewModel.getFlashSaleRemind(flashSaleRemindBody)
}
