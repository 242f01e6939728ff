/*
 * Groups an after-login section and an activity carousel list read from JSON, both nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PagePoint(
        @SerializedName("after_login") val afterLogin: AfterLogin?,
        @SerializedName("activity_carousel") val activityCarousel: List<ActivityCarousel>?
)
