package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The FamilyMart frozen pickup booking returned by the store picker, sent with the order as
 * "fami_frozen".
 */
data class FamiFrozenType(
    @SerializedName("order_platform")
    var orderPlatform: String?,
    @SerializedName("order_temperature")
    var orderTemperature: String?,
    @SerializedName("chan_item")
    var chanItem: String?,
    @SerializedName("reserved_no")
    var reservedNo: String?,
    @SerializedName("order_date")
    var orderDate: String?,
    @SerializedName("ship_date")
    var shipDate: String?
)
