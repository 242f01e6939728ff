/*
 * Maps a title and an app_link string from JSON, read as CartGroupRecommend's more_info.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CartShipmentGroupRecommendInfo(
    @SerializedName("title") val title: String?,
    @SerializedName("app_link") val appLink: String?) {
}
