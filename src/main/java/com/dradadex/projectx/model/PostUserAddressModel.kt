/*
 * Gson-mapped pairing of a site string and a UserAddress, both declared non-null, unlike the other
 * models here.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PostUserAddressModel(
    @SerializedName("site")
    val site: String,
    @SerializedName("address")
    val address: UserAddress
)
