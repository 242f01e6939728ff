/*
 * Mutable user record whose login and admin flags default to false and whose string fields all
 * default to null.
 */
package com.fensavel.pinecone.model

data class User(
    var isUserLogin: Boolean = false,
    var isAdmin: Boolean = false,
    var userId: String? = null,
    var email: String? = null,
    var userName: String? = null,
    var fbID: String? = null,
    var fbImage: String? = null,
    var sid: String? =null,
    var sid_raw: String? =null,
    var sid2: String? =null,
    var sid2_raw: String? =null
)
