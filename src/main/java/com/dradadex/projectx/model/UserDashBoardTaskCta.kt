/*
 * Gson fills these two nullable strings from the JSON keys "wording" and "link".
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class UserDashBoardTaskCta(
    @SerializedName("wording")
    val wording: String?,
    @SerializedName("link")
    val link: String?
)
