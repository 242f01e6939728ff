/*
 * Builds one review from a rating item's text, the photos stored for its position, its order ids
 * and its score, and posts it through the view model as request bodies.
 */
package com.dradadex.projectx

import com.dradadex.projectx.databinding.DialogRatingContentBinding
import com.dradadex.projectx.model.ReviewListInfo_Commodity
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

import kotlin.jvm.internal.Ref

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The score is a mutable IntRef holder, so the value sent is whatever it holds when this runs.
 */
suspend fun RatingPopupActivity.submitRating(
    position: Int,
    itemBinding: DialogRatingContentBinding,
    commodity: ReviewListInfo_Commodity,
    score: Ref.IntRef,
) {
    XLog.e(RatingPopupActivity.TAG, "differentRatingPhotoFiles size : ${differentRatingPhotoFiles[position].size}")
    // A null order number or sub-order id is sent as an empty text part rather than left out, and
    // a score of 4 is sent as the text "4".
    aViewModel.postReviewCreateInfo(
        ProjectXInitializedManager.SITE,
        createRequestBody(itemBinding.writeRatingEditText.text.toString()),
        createRequestFileBody(differentRatingPhotoFiles[position]),
        createRequestBody(commodity.orderNo ?: ""),
        createRequestBody(score.element.toString()),
        createRequestBody(commodity.subOrderId ?: ""),
    )
}
