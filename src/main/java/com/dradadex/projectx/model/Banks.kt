package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * One installment row: the installment title and the banks that offer it.
 */
data class Banks(
    @SerializedName("content")
    val content: String?,
    @SerializedName("installment")
    val installment: String?
)
