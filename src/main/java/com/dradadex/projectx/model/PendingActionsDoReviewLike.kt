/*
 * Immutable bundle of a review id, a like flag and two further ids.
 */
package com.dradadex.projectx.model

data class PendingActionsDoReviewLike(
    val reviewId: String,
    val doLike: Boolean,
    val displayId: String,
    val contractId: String
)
