/*
 * Fetches an order's review list and submits a new review through ApiRepository, then publishes
 * each result to its own LiveData for the screen to observe. Both calls show loading first. They
 * report thrown exceptions through handleException and non-"0000" replies through
 * showToastOrAlert, and hide loading on those failure paths. On success, loading is not hidden in
 * this class.
 */
package com.dradadex.projectx

import androidx.lifecycle.MutableLiveData

import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.ReviewCreateInfo
import com.dradadex.projectx.model.ReviewListInfo

import okhttp3.MultipartBody
import okhttp3.RequestBody

class RatingViewModel : BaseViewModel() {

    val reviewListInfo = MutableLiveData<ReviewListInfo>()
    val reviewCreateInfo = MutableLiveData<ReviewCreateInfo>()

    /**
     * Success needs errCode "0000" and non-null data. Every failure, thrown or returned, posts
     * null, so an observer can tell a failed load apart from data.
     */
    suspend fun getReviewListInfo(order_no:String): Unit {
        showLoading()
        val response = try {
            ApiRepository.getReviewListInfo(order_no)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            reviewListInfo.postValue(null)
            null
        }

        // The elvis branch runs only when response is null, which is after the catch. Both let
        // branches end in a Unit call, never null. So on an exception, hideLoading is called
        // twice.
        response?.let {
            if (it.errCode == "0000" && it.data != null) {
                val data = it.data!! as ReviewListInfo
                reviewListInfo.postValue(data)
            } else {
                hideLoading()
                showToastOrAlert(it)
                reviewListInfo.postValue(null)
            }
        } ?: hideLoading()
    }

    /**
     * Unlike getReviewListInfo, failures here post nothing to reviewCreateInfo, so observers only
     * ever receive successful results. The multipart parts go to ApiRepository.postReviewCreate in
     * the order given.
     */
    suspend fun postReviewCreateInfo(site :String, comment : RequestBody,
                                     images : Array<MultipartBody.Part>, orderNo :RequestBody, rating : RequestBody,
                                     subOrderId :RequestBody
                                    ): Unit {
        showLoading()
        val response = try {
            ApiRepository.postReviewCreate(comment, images, orderNo, rating, subOrderId)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }

        response?.let {
            if (it.errCode == "0000" && it.data != null) {
                val data = it.data!! as ReviewCreateInfo
                reviewCreateInfo.postValue(data)
            } else {
                hideLoading()
                showToastOrAlert(it)
            }
        }?: hideLoading()
    }
}
