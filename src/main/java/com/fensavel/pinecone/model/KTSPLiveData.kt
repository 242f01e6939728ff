/*
 * Exposes one SharedPreferences key as LiveData. Subclasses supply only the typed read, and this
 * base loads the value when an observer becomes active. A change listener keeps the value current,
 * and it is registered only while the LiveData is active.
 */
package com.fensavel.pinecone.model

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.fensavel.pinecone.util.ResUtil

abstract class KTSPLiveData<T>(
    val sharedPrefs: SharedPreferences,
    val key: String,
    val defValue: T
)
    : LiveData<T>() {

    abstract fun getValueFromPreferences(key: String, defValue: T): T

    // Refreshes the value whenever the watched key changes
    private val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, s ->
            if (s == key) {
                value = getValueFromPreferences(s!!, defValue)
            }
        }

    override fun onActive() {
        super.onActive()
        // Reloading on activation picks up any writes made while the listener was unregistered.
        value = getValueFromPreferences(key, defValue)
        sharedPrefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    override fun onInactive() {
        // With the listener removed, the value stays frozen until the next activation.
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
        super.onInactive()
    }

    fun userLogin(ctx: Context, authToken: String): Boolean {
        // A null result from the token lookup counts as not logged in.
        return ResUtil.getUserInfoViaToken(ctx, authToken)?.isUserLogin ?: false
    }

}
