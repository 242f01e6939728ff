/*
 * Wraps the object under the recently_viewed key, which may be null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class RecentlyViewed(
        @SerializedName("recently_viewed")
        val recentlyViewedItems: RecentlyViewedItems?
)
