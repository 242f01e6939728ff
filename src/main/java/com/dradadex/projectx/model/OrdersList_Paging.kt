/*
 * Paging data for an order list, holding only a nullable next value.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrdersList_Paging(
        @SerializedName("next") val next: String?
)
