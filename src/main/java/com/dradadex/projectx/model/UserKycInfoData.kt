/*
 * Holds name, phone, text and status as nullable, mutable strings that Gson reads from the
 * same-named JSON keys.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class UserKycInfoData(
    @SerializedName("name")
    var name: String?,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("text")
    var text: String?,
    @SerializedName("status")
    var status: String?
)
