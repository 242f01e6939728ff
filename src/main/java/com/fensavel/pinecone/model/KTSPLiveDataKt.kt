/*
 * Extension factories let callers write prefs.intLiveData(key, default) and similar calls, each
 * wrapping the receiver in the matching typed subclass and returning it as the base type. Every
 * call builds a new instance, so two calls for one key give separate objects with separate
 * listeners.
 */
package com.fensavel.pinecone.model

import android.content.SharedPreferences

fun SharedPreferences.intLiveData(key: String, defValue: Int): KTSPLiveData<Int> {
    return KTSPIntLiveData(this, key, defValue)
}

fun SharedPreferences.stringLiveData(key: String, defValue: String): KTSPLiveData<String> {
    return KTSPStringLiveData(this, key, defValue)
}

fun SharedPreferences.booleanLiveData(key: String, defValue: Boolean): KTSPLiveData<Boolean> {
    return KTSPBooleanLiveData(this, key, defValue)
}

fun SharedPreferences.floatLiveData(key: String, defValue: Float): KTSPLiveData<Float> {
    return KTSPFloatLiveData(this, key, defValue)
}

fun SharedPreferences.longLiveData(key: String, defValue: Long): KTSPLiveData<Long> {
    return KTSPLongLiveData(this, key, defValue)
}

fun SharedPreferences.stringSetLiveData(key: String, defValue: Set<String>): KTSPLiveData<Set<String>> {
    return KTSPStringSetLiveData(this, key, defValue)
}
