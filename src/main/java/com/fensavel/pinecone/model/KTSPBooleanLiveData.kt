/*
 * Reads a Boolean preference for the shared observable base, which calls this read when it becomes
 * active and whenever the watched key changes.
 */
package com.fensavel.pinecone.model

import android.content.SharedPreferences

class KTSPBooleanLiveData(
    sharedPrefs: SharedPreferences,
    key: String,
    defValue: Boolean
)
    : KTSPLiveData<Boolean>(sharedPrefs, key, defValue) {
    override fun getValueFromPreferences(key: String, defValue: Boolean): Boolean {
        return sharedPrefs.getBoolean(key, defValue)
    }
}
