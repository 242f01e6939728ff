/*
 * Gson image model with an Int id and large and small strings; @Parcelize generates its Parcelable
 * code so it can be passed in a Bundle.
 */
package com.dradadex.projectx.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommodityImage(

    @SerializedName("id")
    val id: Int?,

    @SerializedName("large")
    val large: String?,

    @SerializedName("small")
    val small: String?
) : Parcelable
