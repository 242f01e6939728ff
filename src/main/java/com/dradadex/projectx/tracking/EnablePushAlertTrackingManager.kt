/*
 * Reports the notification prompt's events to GTM through EventCenter, each as one named event
 * carrying a dejavu payload for the page "main". The prompt's view, go and cancel events, and the
 * enabled-after-settings event, differ only in the event name and in the action and ref passed to
 * getDejavuPayload. The launch event instead uses the page "launch" with an empty ref and carries
 * the current notification state.
 */
package com.dradadex.projectx.tracking

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.dradadex.projectx.utils.EventCenter

/**
 * Events of the "turn on notifications" prompt on the home page, and the notification state sent
 * at launch.
 */
object EnablePushAlertTrackingManager {
    /**
     * These are the event names sent to GTM; the dejavu payload always goes under the
     * dejavu_payload key.
     */
    private const val VIEW_ASK_OPEN_PUSH = "ViewAskOpenPush"
    private const val CLICK_ENABLE_PUSH_GO = "ClickEnablePushGo"
    private const val CLICK_ENABLE_PUSH_CANCEL = "ClickEnablePushCancel"
    private const val ENABLE_OPEN_PUSH = "EnableOpenPush"
    private const val LAUNCH_PUSH_ENABLE = "LaunchPushEnable"
    private const val DEJAVU_PAYLOAD = "dejavu_payload"
    private const val DEJAVU_PAGE = "main"

    fun showAskOpenPush() {
        EventCenter.sendToGtm(
            VIEW_ASK_OPEN_PUSH,
            mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("showDetail", DEJAVU_PAGE, "a_main_pushAlert"))
        )
    }

    fun enablePushGo() {
        EventCenter.sendToGtm(
            CLICK_ENABLE_PUSH_GO,
            mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("confirm", DEJAVU_PAGE, "a_main_pushAlert_go"))
        )
    }

    fun enablePushCancel() {
        EventCenter.sendToGtm(
            CLICK_ENABLE_PUSH_CANCEL,
            mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("close", DEJAVU_PAGE, "a_main_pushAlert_cancel"))
        )
    }

    /**
     * Sent when notifications are on after the user came back from the system settings.
     */
    fun enableOpenPush() {
        EventCenter.sendToGtm(
            ENABLE_OPEN_PUSH,
            mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("enablePush", DEJAVU_PAGE, "a_main_pushAlert_enabled"))
        )
    }

    /**
     * Reports at launch whether the app may post notifications.
     */
    fun sendLaunchPushEnableEvent(context: Context) {
        // The state is read at the moment of the call and sent twice: as a boolean at the top
        // level and as "true" or "false" text inside the payload.
        val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        EventCenter.sendToGtm(
            LAUNCH_PUSH_ENABLE,
            mapOf(
                "push_enable" to enabled,
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "launch", "launch", "", mapOf("push_enable" to enabled.toString())
                )
            )
        )
    }
}
