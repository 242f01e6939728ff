/*
 * Describes a district by area, code and id, with a cityid link, all as nullable strings mapped by
 * Gson.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class District(

		@SerializedName("area")
		val area: String?,

		@SerializedName("cityid")
		val cityid: String?,

		@SerializedName("code")
		val code: String?,

		@SerializedName("id")
		val id: String?
)
