/*
 * Holds a popup detail's text, action and link, shaped like IncentivePopupButton, read by Gson and
 * Parcelable.
 */
package com.dradadex.projectx.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IncentivePopupDetail(
	@SerializedName("text") val text: String?,
	@SerializedName("action") val action: String?,
	@SerializedName("link") val link: String?
) : Parcelable
