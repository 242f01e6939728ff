/*
 * Pairs an option id with its quantity; both are mutable and nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class SelectedOption(
    @SerializedName("id")
    var id: String?,
    @SerializedName("quantity")
    var quantity: Int?
)
