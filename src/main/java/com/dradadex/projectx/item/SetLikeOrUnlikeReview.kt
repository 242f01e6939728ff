/*
 * Likes or unlikes a review by first writing the choice to the local review store for the current
 * user and site. It then awaits reviewOperationResponse and clears the pending reviewLikeAction.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun ItemFragmentViewModel.setLikeOrUnlikeReview(action: PendingActionsDoReviewLike) {
    //Update Local Database
    val reviewRepo = PersistentDbRepository.reviewRepo
    // The user id is an empty string when xCookieManager is null.
    reviewRepo.setLikeThisReview(
        action.reviewId,
        action.displayId,
        ProjectXInitializedManager.xCookieManager?.uId ?: "",
        ProjectXInitializedManager.SITE,
        action.doLike
    )

    val reviewActionResponse = coroutineScope {
        async {
            reviewOperationResponse(action)
        }.await()
    }

    if (reviewActionResponse != null) {
        XLog.d("doLikeReview", "reviewActionResponse.count=" + reviewActionResponse.count)
    }
    // Cleared whether or not a response came back.
    reviewLikeAction = null
}
