/*
 * Gson-mapped placard joining a reward condition string, a list of Condition entries and a Content
 * body, all nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Placard(
    @SerializedName("reward_condition")
    val rewardCondition: String?,
    @SerializedName("conditions")
    val conditions: List<Condition>?,
    @SerializedName("content")
    val content: Content?
)
