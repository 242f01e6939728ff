package com.fensavel.pinecone.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Tells whether any activity of the app is on screen, counted from the started and stopped
 * activity callbacks. PineCone registers it once with init.
 */
class ForegroundUtil private constructor() : Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0

    val isForeground: Boolean
        get() = startedActivities > 0

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0) startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    companion object {
        private var instance: ForegroundUtil? = null

        /**
         * Registers the callbacks on the first call; later calls return the same instance.
         */
        @JvmStatic
        fun init(application: Application): ForegroundUtil {
            return instance ?: ForegroundUtil().also {
                instance = it
                application.registerActivityLifecycleCallbacks(it)
            }
        }

        fun get(context: Context): ForegroundUtil {
            return instance ?: init(context.applicationContext as Application)
        }
    }
}
