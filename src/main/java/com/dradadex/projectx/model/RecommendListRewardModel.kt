/*
 * Name and text pair that Gson fills from JSON and that @Parcelize makes Parcelable, so it can be
 * passed in a Bundle or Intent.
 */
package com.dradadex.projectx.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendListRewardModel(
    @SerializedName("name") val name: String?,
    @SerializedName("text") val text: String?
) : Parcelable
