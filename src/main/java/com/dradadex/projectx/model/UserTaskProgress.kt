/*
 * Holds finished and total task counts as nullable Strings from Gson, so comparing them needs
 * numeric parsing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class UserTaskProgress(
    @SerializedName("finish_count")
    val finish_count: String?,
    @SerializedName("total_count")
    val total_count: String?
)
