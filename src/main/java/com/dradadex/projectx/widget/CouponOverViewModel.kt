/*
 * Fetches coupon-overlay data through ApiRepository and publishes every outcome to the shared
 * couponOverlay LiveData. Both methods post Failed on an exception and Success only when errCode
 * is "0000" with data present; otherwise they hide loading and show the response's message.
 */
package com.dradadex.projectx.widget

import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CouponOverlayModel
import com.dradadex.projectx.utils.ProjectXInitializedManager

class CouponOverViewModel : BaseViewModel() {
    /**
     * postValue coalesces rapid posts, so observers may see only the latest status.
     */
    val couponOverlay: MutableLiveData<ApiStatus> = MutableLiveData()

    /**
     * 取得優惠券提示, 我是不是有任何券可領取的提示
     */
    suspend fun getCouponOverlay(){
        var response: BaseResponse<CouponOverlayModel>? = null
        try {

            // A null manager counts as logged out, so the empty type string is sent.
            response = if (ProjectXInitializedManager.xCookieManager?.isLogin() == true) {
                ApiRepository.getCouponOverlay("user")
            } else {
                ApiRepository.getCouponOverlay("")
            }
        } catch (ex: Exception) {
            hideLoading()
            handleException(ex, true)
            couponOverlay.postValue(ApiStatus.Failed(ex))
        }

        // After an exception, response stays null, so this only hides loading again and posts
        // nothing further.
        if(response != null) {
            if (response.errCode == "0000" && response.data != null) {
                couponOverlay.postValue(
                    ApiStatus.Success(response.data!!)
                )
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        }else{
            hideLoading()
        }

    }

    /**
     * 取得登入優惠券, 結果同樣發送到 couponOverlay
     */
    suspend fun getLoginCoupon(apiParam:String){
        var response: BaseResponse<CouponOverlayModel>? = null
        try {
            // apiParam is passed through unchanged, with no login check.
            response = ApiRepository.getLoginCoupon(apiParam)
        } catch (ex: Exception) {
            hideLoading()
            handleException(ex, true)
            couponOverlay.postValue(ApiStatus.Failed(ex))
        }

        if(response != null) {
            if (response.errCode == "0000" && response.data != null) {
                couponOverlay.postValue(
                    ApiStatus.Success(response.data!!)
                )
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        }else{
            hideLoading()
        }

    }
}
