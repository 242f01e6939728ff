/*
 * Supplies Long reads to the preference-backed observable base; when the key is missing, the
 * passed default comes back.
 */
package com.fensavel.pinecone.model

import android.content.SharedPreferences

class KTSPLongLiveData(sharedPrefs: SharedPreferences, key: String, defValue: Long)
    : KTSPLiveData<Long>(sharedPrefs, key, defValue) {
    override fun getValueFromPreferences(key: String, defValue: Long): Long {
        return sharedPrefs.getLong(key, defValue)
    }
}
