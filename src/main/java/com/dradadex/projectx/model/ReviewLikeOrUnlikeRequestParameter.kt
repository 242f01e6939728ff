/*
 * Request body that names one review by site, display_id, review_id and contract_id, each a
 * required non-null string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ReviewLikeOrUnlikeRequestParameter(
    @SerializedName("site") val site: String,
    @SerializedName("display_id") val display_id: String,
    @SerializedName("review_id") val review_id: String,
    @SerializedName("contract_id") val contract_id: String
)
