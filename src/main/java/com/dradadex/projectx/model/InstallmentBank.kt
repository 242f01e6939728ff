/*
 * Gson reads the six and three JSON string lists into mutable, nullable fields.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class InstallmentBank(
        @SerializedName("six")
        var six: List<String>?,
        @SerializedName("three")
        var three: List<String>?
)
