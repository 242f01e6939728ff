/*
 * Reports an app launch with its referrer: sendAppOpenReferrer builds a payload from appOpen,
 * launch and the given ref, and sends it under the event name dejavu.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.utils.EventCenter

object AppOpenReferrerTrackingManager {
    private const val DEJAVU_PAYLOAD = "dejavu_payload"
    private const val DEJAVU = "dejavu"

    fun sendAppOpenReferrer(ref: String) {
        EventCenter.sendToGtm(
            DEJAVU, mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "appOpen", "launch", ref
                )
            )
        )
    }
}
