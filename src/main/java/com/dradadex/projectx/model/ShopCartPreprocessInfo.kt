/*
 * Pair of hash and user_id strings mapped by Gson, both declared non-null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartPreprocessInfo(

    @SerializedName("hash")
    val hash: String,

    @SerializedName("user_id")
    val userId: String

)
