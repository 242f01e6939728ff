/*
 * Sends one rating page's review to the server. It gathers that page's typed comment, the photos
 * stored for its position, the commodity's order identifiers and the chosen score. Each is wrapped
 * as a request body and passed to the activity's view model.
 */
package com.dradadex.projectx.order

import com.dradadex.projectx.databinding.DialogRatingContentBinding
import com.dradadex.projectx.model.ReviewListInfo_Commodity
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

import kotlin.jvm.internal.Ref

/**
 * score is an IntRef, so the value sent is whatever it holds when submit runs, not when this
 * object was built.
 */
class RatingSubmitter(
    private val activity: RatingPopupActivity,
    private val position: Int,
    private val itemBinding: DialogRatingContentBinding,
    private val commodity: ReviewListInfo_Commodity,
    private val score: Ref.IntRef
) {
    /**
     * Suspends until postReviewCreateInfo returns, so it must be called from a coroutine.
     */
    suspend fun submit() {
        XLog.e(RatingPopupActivity.TAG, "differentRatingPhotoFiles size : ${activity.differentRatingPhotoFiles[position].size}")
        // Null entries from createRequestFileBody are dropped before sending, and a missing
        // orderNo or subOrderId is sent as an empty string.
        activity.getAViewModel().postReviewCreateInfo(
            site = ProjectXInitializedManager.SITE,
            comment = activity.createRequestBody(itemBinding.writeRatingEditText.text.toString()),
            images = activity.createRequestFileBody(activity.differentRatingPhotoFiles[position]).filterNotNull().toTypedArray(),
            orderNo = activity.createRequestBody(commodity.orderNo ?: ""),
            rating = activity.createRequestBody(score.element.toString()),
            subOrderId = activity.createRequestBody(commodity.subOrderId ?: ""),
        )
    }
}
