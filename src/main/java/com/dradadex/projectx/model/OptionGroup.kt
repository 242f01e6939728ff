/*
 * Groups Option entries under an id, with Gson filling options from the nested array.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OptionGroup(
    @SerializedName("id") val id: String?,
    @SerializedName("options") val options: List<Option>?
)
