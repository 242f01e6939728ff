/*
 * Supplies string-set reads to the preference-backed observable base, keeping the result non-null.
 */
package com.fensavel.pinecone.model

import android.content.SharedPreferences

class KTSPStringSetLiveData(
    sharedPrefs: SharedPreferences,
    key: String,
    defValue: Set<String>
)
    : KTSPLiveData<Set<String>>(sharedPrefs, key, defValue) {
    override fun getValueFromPreferences(key: String, defValue: Set<String>): Set<String> {
        // A null from getStringSet becomes a one-element set holding an empty string, not an empty
        // set.
        return sharedPrefs.getStringSet(key, defValue) ?: setOf("")
    }

}
