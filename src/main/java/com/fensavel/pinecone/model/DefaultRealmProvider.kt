/*
 * Gives the default Realm, retrying with Constant's default config if lookup throws.
 */
package com.fensavel.pinecone.model

import io.realm.Realm

internal val DefaultRealmProvider: () -> Realm = {
    try {
        Realm.getDefaultInstance()
    } catch (e: Exception) {
        Realm.getInstance(
            Constant.getDefaultRealmConfig()
        )
    }
}
