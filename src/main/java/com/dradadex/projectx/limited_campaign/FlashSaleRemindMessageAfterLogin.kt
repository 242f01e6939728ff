/*
 * Same call as fetchRemindMessage: it suspends on getFlashSaleRemind with the body and returns its
 * nullable message.
 */
package com.dradadex.projectx.limited_campaign

import com.dradadex.projectx.model.FlashSaleRemindMsg

suspend fun FlashSaleFragment.fetchRemindMessageAfterLogin(flashSaleRemindBody: MutableMap<String, Any>) : FlashSaleRemindMsg? {
    return fViewModel.getFlashSaleRemind(flashSaleRemindBody)
}
