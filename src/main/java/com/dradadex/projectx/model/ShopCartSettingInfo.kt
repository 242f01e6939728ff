/*
 * Cart settings parsed by Gson: tabs, banners and icons, with banners filterable by source site.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartSettingInfo(

    @SerializedName("payment_possibility")
    val payment_possibility: Float?,

    @SerializedName("enable_multiple_tabs")
    var enableMultipleTabs: Boolean?,

    @SerializedName("tabs")
    val tabs: List<CartTab>?,

    @SerializedName("banners")
    var banners: List<Banner>? = mutableListOf(),

    @SerializedName("icons")
    val icons: List<Icon>? = mutableListOf()
) {
    /**
     * Returns null if banners is null; otherwise returns the banners whose site exactly equals
     * sourceSite, which may be empty.
     */
    fun getFilteredBanners(sourceSite: String): List<Banner>? {
        return banners?.filter { it.site == sourceSite }
    }
}
