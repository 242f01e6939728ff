/*
 * Detects when the app as a whole moves between foreground and background by counting started
 * activities, and tracks the activity most recently reported by any lifecycle callback. When the
 * app goes to the background, the time is recorded. When it returns, that time decides whether the
 * app restarts from InitPageActivity. Also on return, an app-open referrer event is sent when
 * there is a referrer or a push notification extra.
 */
package com.fensavel.pinecone.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.dradadex.projectx.tracking.AppOpenReferrerTrackingManager
import com.dradadex.projectx.tracking.DisplayScaleTrackingManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.page.general.InitPageActivity
import java.util.Date

class FTActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * 3,600,000 milliseconds.
         */
        private const val refreshIntervalOneHour = 60 * 60 * 1000 // 1 hour
    }

    private val tag = FTActivityLifecycleCallbacks::class.java.simpleName

    private var currentActivity: Activity? = null
    /**
     * Count of activities started but not yet stopped; zero means no activity is visible.
     */
    private var numStarted = 0
    /**
     * Starts at construction time, so the first launch measures its gap from when this object was
     * created.
     */
    private var onActivityPausedTimestamp = System.currentTimeMillis()

    fun getCurrentActivity(): Activity? {
        return currentActivity
    }

    fun setCurrentActivity(currentActivity: Activity?) {
        this.currentActivity = currentActivity
    }

    fun getOnActivityPausedTimestamp(): Long {
        return onActivityPausedTimestamp
    }

    fun setOnActivityPausedTimestamp(onActivityPausedTimestamp: Long) {
        this.onActivityPausedTimestamp = onActivityPausedTimestamp
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        XLog.d(tag, "onActivityCreated, activity=$activity")
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        XLog.d(tag, "onActivityStarted, activity=$activity")
        // Only the zero-to-one transition counts as coming to the foreground, so moving between
        // activities inside the app triggers nothing.
        if (numStarted == 0) {
            // app went to foreground
            run {
                // within the hour, restart only when the day has changed
                if (System.currentTimeMillis() - onActivityPausedTimestamp <= refreshIntervalOneHour) {
                    val dateNow: Date? = Utils.timestampToDate(System.currentTimeMillis(), "yyyy-MM-dd")
                    val dateIsOverlap: Boolean = dateNow?.after(
                        Utils.timestampToDate(
                            onActivityPausedTimestamp, "yyyy-MM-dd"
                        )
                    ) ?: false
                    // This leaves only the run block, so the app-open tracking and the counter
                    // update below still happen.
                    if (!dateIsOverlap) return@run
                }
                XLog.d(tag, "onActivityStarted, onActivityPausedTimestamp=$onActivityPausedTimestamp")
                // send display scale tracking
                DisplayScaleTrackingManager.sendIsDisplayScale(activity.resources)

                // restart from the init page
                val intent = Intent(activity, InitPageActivity::class.java)
                // The activity is launched in a new task with the clear-top flag, so the app
                // restarts from the init page.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                onActivityPausedTimestamp = 0  // reset value
            }
            sendAppOpenIfNeed(activity)
        }
        // The counter is incremented after the check, so the activity launched above sees a
        // nonzero count and does not trigger another restart.
        numStarted++
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        XLog.w(tag, "onActivityResumed, activity=$activity")
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        XLog.w(tag, "onActivityPaused, activity=$activity")
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        --numStarted

        // The time is stamped only when the last visible activity stops, not on every activity
        // change.
        if (numStarted == 0) {
            // app went to background
            onActivityPausedTimestamp = System.currentTimeMillis()
        }

        XLog.e(tag, "onActivityStopped, activity=$activity ,onCreateTimestamp=$onActivityPausedTimestamp")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        XLog.i(tag, "onActivityDestroyed, activity=$activity")
    }

    override fun onActivityDestroyed(activity: Activity) {
        XLog.e(tag, "onActivityDestroyed, activity=$activity")
    }

    private fun sendAppOpenIfNeed(activity: Activity) {
        val intent = activity.intent
        if (intent != null) {
            try {
                val referrerUrl = Utils.getActivityReferrer(activity)
                XLog.e(tag, "app went to foreground referrer : $referrerUrl")
                var afReferrer = ""
                if (referrerUrl != null) {
                    afReferrer = "a_$referrerUrl"
                }
                // A push notification extra overrides any browser or app referrer.
                if (intent.getStringExtra("notification_id") != null) {
                    afReferrer = "a_push"
                }
                // When there is neither a referrer nor a notification extra, the string stays
                // empty and nothing is sent.
                if (afReferrer.isNotBlank()) AppOpenReferrerTrackingManager.sendAppOpenReferrer(afReferrer)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
