/*
 * Supplies Int reads to the preference-backed observable base; when the key is missing, the passed
 * default comes back.
 */
package com.fensavel.pinecone.model

import android.content.SharedPreferences

class KTSPIntLiveData(sharedPrefs: SharedPreferences, key: String, defValue: Int)
    : KTSPLiveData<Int>(sharedPrefs, key, defValue) {
    override fun getValueFromPreferences(key: String, defValue: Int): Int {
        return sharedPrefs.getInt(key, defValue)
    }
}
