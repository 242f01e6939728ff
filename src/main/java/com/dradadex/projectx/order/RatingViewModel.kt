/*
 * Loads an order's review list and posts a new review through ApiRepository, exposing each result
 * as an observable value. Both calls show loading first. They hide it after an exception, an error
 * response or a missing response. On success they post the data without hiding loading here. A
 * response counts as successful only when errCode is "0000" and data is non-null.
 */
package com.dradadex.projectx.order

import androidx.lifecycle.MutableLiveData

import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.ReviewCreateInfo
import com.dradadex.projectx.model.ReviewListInfo
import com.dradadex.projectx.utils.SingleLiveEvent

import okhttp3.MultipartBody
import okhttp3.RequestBody

class RatingViewModel : BaseViewModel() {
    /**
     * Receives null on every failure path, so observers can tell a failed load from a successful
     * one.
     */
    val reviewListInfo = SingleLiveEvent<ReviewListInfo>()
    /**
     * Posted only on success; failures leave the previous value in place.
     */
    val reviewCreateInfo = MutableLiveData<ReviewCreateInfo>()

    suspend fun getReviewListInfo(order_no: String) {
        showLoading()
        val info: BaseResponse<*>? = try {
            ApiRepository.getReviewListInfo(order_no)
        } catch (ex: Exception) {
            hideLoading()
            handleException(ex, true)
            // Null is posted from the catch block, and the let branch below is skipped because
            // info is null.
            reviewListInfo.postValue(null)
            null
        }

        info?.let {
            if (it.errCode == "0000" && it.data != null) {
                reviewListInfo.postValue(it.data!! as ReviewListInfo)
            } else {
                hideLoading()
                showToastOrAlert(it)
                reviewListInfo.postValue(null)
            }
        } ?: run {
            hideLoading()
        }
    }

    suspend fun postReviewCreateInfo(
        site: String,
        comment: RequestBody,
        images: Array<MultipartBody.Part>,
        orderNo: RequestBody,
        rating: RequestBody,
        subOrderId: RequestBody
    ) {
        showLoading()
        val info: BaseResponse<*>? = try {
            ApiRepository.postReviewCreate(comment, images, orderNo, rating, subOrderId)
        } catch (ex: Exception) {
            hideLoading()
            handleException(ex, true)
            null
        }

        info?.let {
            if (it.errCode == "0000" && it.data != null) {
                reviewCreateInfo.postValue(it.data!! as ReviewCreateInfo)
            } else {
                hideLoading()
                showToastOrAlert(it)
            }
        } ?: run {
            hideLoading()
        }
    }
}
