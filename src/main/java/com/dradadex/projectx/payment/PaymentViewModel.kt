/*
 * View model for ExternalSuccessActivity. It holds a deep-link string in lazily created LiveData
 * and fetches order tracking data from ApiRepository. Failures go through BaseViewModel's loading
 * and error helpers.
 */
package com.dradadex.projectx.payment

import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.OrderSuccessTrackingInfoData

class PaymentViewModel : BaseViewModel() {

    /**
     * Created on first use by either accessor, so the LiveData can be observed before or after a
     * value is set, and both accessors share one instance.
     */
    private lateinit var deeplinkLiveData: MutableLiveData<String>

    fun setDeepLinkLiveData(deeplink: String) {
        if (!::deeplinkLiveData.isInitialized) {
            deeplinkLiveData = MutableLiveData<String>()
        }
        // value is set synchronously, which LiveData allows only on the main thread.
        deeplinkLiveData.value = deeplink
    }

    fun getDeepLinkLiveData(): MutableLiveData<String> {
        if (!::deeplinkLiveData.isInitialized) {
            deeplinkLiveData = MutableLiveData<String>()
        }
        return deeplinkLiveData
    }

    /**
     * Returns the response data only on success, and loading is not hidden on that path. A failed
     * response or a thrown exception hides loading, is passed to showToastOrAlert or
     * handleException, and yields null.
     */
    suspend fun getOrderInfoForTracking(x_order_no: String): OrderSuccessTrackingInfoData? {
        try {
            val response =

                ApiRepository.getOrderInfoForTracking(x_order_no)

            if (response.isSuccess()) {
                return response.data
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } catch (e: java.lang.Exception) {
            hideLoading()
            handleException(e)
        }
        return null
    }
}
