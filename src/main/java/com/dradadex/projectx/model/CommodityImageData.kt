/*
 * Parcelable Gson model with details and frames string lists; the JSON key frames maps to the
 * singular property frame.
 */
package com.dradadex.projectx.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommodityImageData(
    @SerializedName("details")
    val details: ArrayList<String>?,

    @SerializedName("frames")
    val frame: List<String>?
) : Parcelable
