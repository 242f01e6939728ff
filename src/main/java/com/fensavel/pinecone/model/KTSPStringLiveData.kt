/*
 * Supplies String reads to the preference-backed observable base, keeping the result non-null.
 */
package com.fensavel.pinecone.model

import android.content.SharedPreferences

class KTSPStringLiveData(sharedPrefs: SharedPreferences, key: String, defValue: String)
    : KTSPLiveData<String>(sharedPrefs, key, defValue) {
    override fun getValueFromPreferences(key: String, defValue: String): String {
        // Any null from getString becomes an empty string.
        return sharedPrefs.getString(key, defValue) ?: ""
    }
}
