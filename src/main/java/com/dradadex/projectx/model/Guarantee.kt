/*
 * Reads the guarantee JSON object as a nullable string-to-string map.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Guarantee(
        @SerializedName("guarantee")
        val guarantee: Map<String, String>?
)
