/*
 * Fetches extra banner info for a display id from ApiRepository and publishes it through
 * extraBannerInfo with postValue, which works from the IO coroutine the caller launches. Only
 * errCode "0000" with non-null data is posted; other responses show a toast or alert, and a thrown
 * exception goes to handleException.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.ExtraBannerInfo
import com.dradadex.projectx.utils.XLog

class ExtraBannerInfoViewModel : BaseViewModel() {

    val extraBannerInfo = MutableLiveData<ExtraBannerInfo>()

    suspend fun getExtraBannerInfo(displayId: String) {
        val apiResponse: BaseResponse<ExtraBannerInfo>? = try {
            ApiRepository.getExtraBannerInfo(displayId)
        }
        catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }

        apiResponse?.also { response ->
            if (response.errCode == "0000" && response.data != null) {
                val data: ExtraBannerInfo = response.data!!
                extraBannerInfo.postValue(data)
                XLog.e("getExtraBannerInfo", "getExtraBannerInfo -> $data")
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        }.run {
            // A thrown exception leaves apiResponse null and has already called hideLoading, so it
            // runs twice; the success path never calls it here.
            if (apiResponse == null) {
                hideLoading()
            }
        }

    }

}
