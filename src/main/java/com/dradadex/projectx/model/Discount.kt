/*
 * Holds the cart, point, product and total discount values, which Gson reads as nullable strings
 * rather than numbers.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Discount(

		@SerializedName("cart")
		val cart: String?,

		@SerializedName("point")
		val point: String?,

		@SerializedName("product")
		val product: String?,

		@SerializedName("total")
		val total: String?
)
