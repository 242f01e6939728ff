/*
 * Unpacks the pending like action into doLikeReview's arguments and returns its possibly null
 * response unchanged.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.model.ReviewLikeUnlikeResponse

suspend fun ItemFragmentViewModel.reviewOperationResponse(action: PendingActionsDoReviewLike): ReviewLikeUnlikeResponse? {
    return doLikeReview(action.reviewId, action.doLike, action.displayId, action.contractId)
}
