/*
 * Reports at launch whether the display density is the device's stable default or is zoomed
 * larger. The check runs at most once per window controlled by PersistentDbRepository, and the
 * send time is saved after each check.
 */
package com.dradadex.projectx.tracking

import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.PersistentDbRepository

object DisplayScaleTrackingManager {

    private const val DEJAVU = "dejavu"
    private const val DEJAVU_PAYLOAD = "dejavu_payload"
    private const val DISPLAY_STANDARD = "displayStandard"
    private const val DISPLAY_ZOOMED = "displayZoomed"
    private const val LAUNCH = "launch"

    fun sendIsDisplayScale(resources: Resources) {

        // DENSITY_DEVICE_STABLE only exists from API 24 (N), so older devices skip the check
        // entirely, and the stored timestamp is not updated for them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && PersistentDbRepository.isSendDisplayScaleOver30Day()){
            if (resources.displayMetrics.densityDpi ==  DisplayMetrics.DENSITY_DEVICE_STABLE) {
                EventCenter.sendToGtm(DEJAVU, mapOf(
                    DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(DISPLAY_STANDARD, LAUNCH)))

            } else if (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEVICE_STABLE > 1) {
                EventCenter.sendToGtm(DEJAVU, mapOf(
                    DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(DISPLAY_ZOOMED, LAUNCH)))
            }
            // Saved whenever the gate passes, even when neither event was sent, so the next check
            // waits a full window either way.
            PersistentDbRepository.setSendDisplayScaleTime(System.currentTimeMillis())
        }
    }
}
