/*
 * Holds a popup button's text, action and link, read by Gson and Parcelable for passing between
 * Android components.
 */
package com.dradadex.projectx.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IncentivePopupButton(
	@SerializedName("text") val text: String?,
	@SerializedName("action") val action: String?,
	@SerializedName("link") val link: String?
) : Parcelable
