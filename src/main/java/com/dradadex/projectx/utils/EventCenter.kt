package com.dradadex.projectx.utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

/**
 * Tracking events go to Google Tag Manager as Firebase Analytics events, which its container
 * reads. Nothing is sent before ProjectXInitializedManager has an application context.
 */
object EventCenter {
    private const val TAG = "EventCenter"

    /**
     * Numbers and booleans keep their type in the event; a null value is left out and any other
     * value is sent as JSON text.
     */
    fun sendToGtm(eventName: String, paramsMap: Map<String, Any?>) {
        val context = ProjectXInitializedManager.applicationContext ?: return
        val bundle = Bundle()
        paramsMap.forEach { (key, value) ->
            when (value) {
                null -> {}
                is String -> bundle.putString(key, value)
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putDouble(key, value.toDouble())
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putString(key, value.toString())
                else -> bundle.putString(key, Gson().toJson(value))
            }
        }
        XLog.d(TAG, "sendToGtm, eventName=$eventName, params=$bundle")
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }

    /**
     * The dejavu payload as JSON text: "event", "page" and "ref", then the extra entries. Gson
     * leaves out null values, so a null ref gives no "ref" key.
     */
    fun getDejavuPayload(
        eventName: String,
        objectName: String?,
        ref: String? = null,
        extra: Map<String, Any?>? = null
    ): String {
        val payload = LinkedHashMap<String, Any?>()
        payload["event"] = eventName
        payload["page"] = objectName
        payload["ref"] = ref
        extra?.let { payload.putAll(it) }
        return Gson().toJson(payload)
    }
}
