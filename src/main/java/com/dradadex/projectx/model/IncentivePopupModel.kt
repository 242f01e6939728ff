/*
 * Incentive popup data read by Gson: a show flag, an image, titles, and a nested button and
 * detail; Parcelable.
 */
package com.dradadex.projectx.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IncentivePopupModel(
	@SerializedName("show") val show: Boolean?,
	@SerializedName("image_url") val image_url: String?,
	@SerializedName("title") val title: String?,
	@SerializedName("subtitle") val subtitle: String?,
	@SerializedName("button") val button: IncentivePopupButton?,
	@SerializedName("detail") val detail: IncentivePopupDetail?,
	var num: String? = "",
	var type: String? = "",
	var page: String? = "",
	var ref: String? = ""
) : Parcelable
