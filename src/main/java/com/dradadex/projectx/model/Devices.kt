/*
 * Groups one nullable ActionModel for each of the keys app, mweb and web, deserialized by Gson.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Devices(

		@SerializedName("app")
		val app: ActionModel?,

		@SerializedName("mweb")
		val mweb: ActionModel?,

		@SerializedName("web")
		val web: ActionModel?
)
