/*
 * Exposes Realm query results as LiveData and listens for Realm changes only while the LiveData
 * has active observers.
 */
package com.fensavel.pinecone.model

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

class KTRealmLiveData<T : RealmModel>(private val realmResults: RealmResults<T>) : LiveData<RealmResults<T>>() {
    private val listener = RealmChangeListener<RealmResults<T>> {
        // This assigns value, which LiveData allows only on the main thread.
        value = it
    }

    override fun onActive() {
        realmResults.addChangeListener(listener)
    }

    override fun onInactive() {
        realmResults.removeChangeListener(listener)
    }

}
