package com.dradadex.projectx.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * String values kept in this module's own preferences file, named after this class like
 * PersistentDbRepository's file.
 */
class SharePreferenceDBPx(context: Context) {

    private val sharedPref: SharedPreferences =
        context.getSharedPreferences(SharePreferenceDBPx::class.java.name, Context.MODE_PRIVATE)

    fun getStringWithDefault(key: String, defaultValue: String): String {
        return sharedPref.getString(key, defaultValue) ?: defaultValue
    }

    fun putString(key: String, value: String) {
        sharedPref.edit().putString(key, value).apply()
    }

    fun setValue(key: String, value: String) {
        putString(key, value)
    }
}
