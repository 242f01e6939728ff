/*
 * Holds an auth token as Gson reads it. Each SerializedName maps a snake_case JSON key to a
 * property, and every property is nullable, so absent keys stay null.
 */
package com.dradadex.projectx.tracking

import com.google.gson.annotations.SerializedName

data class AuthToken(
    @SerializedName("account")
    var account: String?,
    @SerializedName("auth_code")
    var authCode: String?,
    @SerializedName("created_at")
    var createdAt: String?,
    @SerializedName("method")
    var method: String?,
    @SerializedName("user_id")
    var userId: Int?,
    @SerializedName("vendor_info")
    var vendorInfo: VendorInfo?,
    @SerializedName("vendor_user_id")
    var vendorUserId: String?
)
