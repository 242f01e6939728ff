/*
 * Gson-mapped tab response: the tab's type, display id and title, plus the nullable list of sale
 * groups in that tab.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class FlashSaleGroupsModel(
    @SerializedName("groups")
    val flashSaleGroups: List<FlashSaleGroup>?,
    @SerializedName("tab_type")
    val tabType: String?,
    @SerializedName("tab_display_id")
    val tabDisplayId: String?,
    @SerializedName("tab_title")
    val tabTitle: String?
)
