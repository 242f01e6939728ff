/*
 * Carries orders base data decoded by Gson: an optional announcement, a tab list, and BusinessIcon
 * values keyed by string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName
import com.dradadex.projectx.utils.BusinessIcon

data class OrdersBaseInfo (
    @SerializedName("announcement_message") val announcementMessage: String?,
    @SerializedName("tabs") val tabs: List<OrdersBaseInfo_Tab>?,
    @SerializedName("business_icons") val businessIcons: HashMap<String, BusinessIcon>?
)
