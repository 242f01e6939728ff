/*
 * Describes one search filter parsed from JSON, each annotated field bound to the snake_case key
 * in its annotation.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The position field and the three mutable display fields have no annotation and can be set after
 * parsing.
 */
data class SearchFilter(
    @SerializedName("name")
    val name: String?,
    @SerializedName("bar_group_key")
    val barGroupKey: String?,
    @SerializedName("options")
    val options: List<SearchFilterOption>? = null,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    val bottomSheetSectionPosition: Int,
    var displayTitle: String? = null,
    var displayCountAfterTitle: String? = null,
    var displaySelectedName: String? = null
)
