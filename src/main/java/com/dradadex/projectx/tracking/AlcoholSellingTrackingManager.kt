/*
 * Reports three page views in the alcohol and phone verification flow. Each method builds a
 * payload with EventCenter.getDejavuPayload, places it under the dejavu_payload key and passes it
 * to EventCenter.sendToGtm. The caller's ref is forwarded unchanged.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.utils.EventCenter

object AlcoholSellingTrackingManager {
    private const val DEJAVU_PAYLOAD = "dejavu_payload"
    private const val VIEW_ALCOHOL_VERIFY = "ViewAlcoholVerify"
    private const val VIEW_PHONE_VERIFY = "ViewPhoneVerify"

    fun sendViewAlcoholVerify(ref: String) {
        EventCenter.sendToGtm(
            VIEW_ALCOHOL_VERIFY, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "pageview", "alcoholVerify", ref
                )
            )
        )
    }

    fun sendViewPhoneVerify(ref: String) {
        EventCenter.sendToGtm(
            VIEW_PHONE_VERIFY, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "pageview", "phoneVerify", ref
                )
            )
        )
    }

    /**
     * Sends under the same event name as sendViewPhoneVerify, so the two are told apart only by
     * the payload's page argument: checkout instead of phoneVerify.
     */
    fun sendViewPhoneVerifyConfirm(ref: String) {
        EventCenter.sendToGtm(
            VIEW_PHONE_VERIFY, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "pageview", "checkout", ref
                )
            )
        )
    }
}
