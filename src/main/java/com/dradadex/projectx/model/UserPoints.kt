/*
 * Wraps the "points" value as a nullable String, so arithmetic needs parsing first.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class UserPoints(
    @SerializedName("points")
    val points: String?
)
