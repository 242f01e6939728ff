/*
 * Parses the hot categories and a show-more entry, then offers a randomly reordered copy.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HotCategory(
    @SerializedName("hot_categories")
    var originHotCategories: List<HotCategoryData>?,
    @SerializedName("show_more")
    val showMore: ShowMore?
) {
    val shuffledHotCategories: List<HotCategoryData>?
        get() {
            // Reshuffles into a new list on every read, leaving the parsed list as it was; null
            // stays null.
            return originHotCategories?.shuffled()
        }
}
