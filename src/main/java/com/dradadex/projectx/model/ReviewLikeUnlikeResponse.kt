package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The review's like count after a like or unlike.
 */
data class ReviewLikeUnlikeResponse(
    @SerializedName("count") val count: Int?
)
