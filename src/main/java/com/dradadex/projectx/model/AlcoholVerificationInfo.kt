/*
 * Gson-mapped user name and mobile phone, each null when absent from the JSON.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class AlcoholVerificationInfo (
        @SerializedName("user_name")
        val userName: String?,

        @SerializedName("mobile_phone")
        val mobilePhone: String?
)
