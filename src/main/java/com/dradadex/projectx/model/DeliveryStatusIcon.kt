/*
 * Carries an icon URL with optional width and height, read from JSON by Gson.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class DeliveryStatusIcon(

		@SerializedName("url")
		val url: String?,

		@SerializedName("width")
		val width: Int?,

		@SerializedName("height")
		val height: Int?
)
