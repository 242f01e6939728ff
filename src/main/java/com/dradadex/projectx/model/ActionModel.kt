package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * What one platform shows and does. Image covers use imageUrl and act on tap ("link" opens
 * action_value); text covers show title and message and may open link.
 */
data class ActionModel(
    @SerializedName("action")
    val action: String?,
    @SerializedName("action_value")
    val action_value: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("title")
    val title: String?
)
