package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * One cart action sent to /cart/validate; both fields are set after construction.
 */
data class Action(
    @SerializedName("name")
    var name: String?,
    @SerializedName("payload")
    var payload: Action_Payload?
)
