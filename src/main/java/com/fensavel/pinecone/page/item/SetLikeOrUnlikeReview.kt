/*
 * Handles a pending review like or unlike. The choice is stored in the local review repository
 * first, then sent through the view model, and the pending action is cleared at the end.
 */
package com.fensavel.pinecone.page.item

import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.setLikeOrUnlikeReview(model: PconeItemFragmentViewModel, action: PendingActionsDoReviewLike) {
    PersistentDbRepository.reviewRepo.setLikeThisReview(
        action.reviewId, action.displayId,
        ProjectXInitializedManager.xCookieManager?.uId ?: "",
        ProjectXInitializedManager.SITE, action.doLike
    )
    val actionResult = async { model.doLikeReview(action.reviewId, action.doLike, action.displayId, action.contractId) }.await()
    actionResult?.let {
        XLog.d("doLikeReview", "reviewActionResponse.count=${it.count}")
    }
    model.setReviewLikeAction(null)
}
