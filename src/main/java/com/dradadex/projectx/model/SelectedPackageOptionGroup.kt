package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The options chosen in one option group of a package, with their quantities.
 */
data class SelectedPackageOptionGroup(
    @SerializedName("id")
    var id: String?,
    @SerializedName("selected_options")
    var selectedOptions: ArrayList<SelectedOption>?
)
