package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The points header text shown to a logged-in user.
 */
data class AfterLogin(
    @SerializedName("title")
    val title: String?
)
