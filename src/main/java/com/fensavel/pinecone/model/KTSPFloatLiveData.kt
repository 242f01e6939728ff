/*
 * Supplies Float reads to the preference-backed observable base; when the key is missing, the
 * passed default comes back.
 */
package com.fensavel.pinecone.model

import android.content.SharedPreferences

class KTSPFloatLiveData(sharedPrefs: SharedPreferences, key: String, defValue: Float)
    : KTSPLiveData<Float>(sharedPrefs, key, defValue) {
    override fun getValueFromPreferences(key: String, defValue: Float): Float {
        return sharedPrefs.getFloat(key, defValue)
    }
}
