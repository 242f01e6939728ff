/*
 * Kotlin extensions that wrap Realm results in KTRealmLiveData and build DAO objects from a Realm
 * instance.
 */
@file:JvmName("KTRealmLiveDataKt")

package com.fensavel.pinecone.model

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults

fun <T : RealmModel> RealmResults<T>.asLiveData() = KTRealmLiveData(this)

//*** Realm DAO
fun Realm.historyDao(): KTHistoryDao = KTHistoryDao(this)

fun Realm.favDao(): KTFavDao = KTFavDao(this)
