/*
 * Login details for the current user, mapped by Gson. The avatar field has no annotation, so its
 * JSON key is its own name.
 */
package com.dradadex.projectx.utils

import com.google.gson.annotations.SerializedName

data class UserLoginInfo(
    @SerializedName("account") val account: String?,
    @SerializedName("first_ts") val first_ts: String?,
    @SerializedName("login_type") val login_type: String?,
    @SerializedName("login_display_text") val login_display_text: String?,
    val userUploadAvatarImg: String? = null,
)
