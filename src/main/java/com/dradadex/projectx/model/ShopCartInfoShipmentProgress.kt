/*
 * Progress value and wording mapped by Gson; either is null when its key is absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartInfoShipmentProgress(

    @SerializedName("value")
    val value: Int?,

    @SerializedName("wording")
    val wording: String?

)
