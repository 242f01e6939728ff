/*
 * Sends the ViewPopup event. sendViewPopup turns each null argument into an empty string and puts
 * type into the payload's extra. It then wraps the EventCenter payload under DEJAVU_PAYLOAD and
 * passes it to sendToGtm; a call with all nulls sends objectName "", ref "" and type "".
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.utils.EventCenter

object PopupTrackingManager {

    private const val VIEW_POPUP = "ViewPopup" // 查看彈跳視窗
    private const val CLICK_POPUP_DETAIL = "ClickPopupDetail" // 查看彈出視窗詳細資料
    private const val CLICK_POPUP_BUTTON = "ClickPopupButton" // 點擊彈出視窗按鈕

    private const val DEJAVU_PAYLOAD = "dejavu_payload"

    fun sendViewPopup(page: String?, type: String?, ref: String?) {
        val params = mutableMapOf<String, String>()
        params["type"] = type ?: ""
        val gtmParams = mapOf(
            DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                eventName = "showDetail",
                objectName = page ?: "",
                ref = ref ?: "",
                extra = params
            )
        )
        EventCenter.sendToGtm(VIEW_POPUP, gtmParams)
    }
}
