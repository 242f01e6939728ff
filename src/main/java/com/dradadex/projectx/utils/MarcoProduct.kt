/*
 * Gson maps a JSON object's "products" array and "device" object onto this pair.
 */
package com.dradadex.projectx.utils

import com.google.gson.annotations.SerializedName

data class MarcoProduct(
        @SerializedName("products") var Products: List<MarcoProducts>,
        @SerializedName("device") var device: DeviceInfo
)
