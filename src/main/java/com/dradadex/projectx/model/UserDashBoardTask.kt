/*
 * Describes one dashboard task with an id, title, image URL, labels, description and cta.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * is_finished is a nullable Boolean, so callers must handle null separately from false.
 */
data class UserDashBoardTask(
    @SerializedName("id")
    val id:String?,
    @SerializedName("title")
    val title:String?,
    @SerializedName("image_url")
    val image_url:String?,
    @SerializedName("labels")
    val labels:ArrayList<UserDashBoardTaskLabel>?,
    @SerializedName("desc")
    val desc:String?,
    @SerializedName("cta")
    val cta:UserDashBoardTaskCta?,
    @SerializedName("is_finished")
    val is_finished:Boolean?
)
