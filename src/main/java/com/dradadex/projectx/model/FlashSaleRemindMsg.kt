/*
 * Gson-mapped reminder holding one nullable message string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class FlashSaleRemindMsg(
    @SerializedName("message")
    val message: String?
)
