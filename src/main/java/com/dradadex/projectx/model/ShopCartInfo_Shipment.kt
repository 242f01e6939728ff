/*
 * Shipment notice and warning strings mapped by Gson, each null when its key is absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartInfo_Shipment(

    @SerializedName("notice")
    val notice: String?,

    @SerializedName("warning")
    val warning: String?

)
