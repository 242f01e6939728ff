/*
 * Fetches shipping and shipment details for one id through ApiRepository and posts them to a
 * LiveData that the UI can observe. A thrown exception, an errCode other than "0000" or missing
 * data each lead to hideLoading followed by an error message instead of a posted value.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.MutableLiveData

import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CommodityShippingAndShipmentData

class ShippingAndDistributionViewModel : BaseViewModel() {

    val shippingAndShipmentData = MutableLiveData<CommodityShippingAndShipmentData>()

    suspend fun getShippingAndShipmentInfo(id: String) {
        val response = try {
            ApiRepository.getShippingAndShipmentInfo(id)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, showDefaultErrorMessage = true)
            null
        }

        if (response != null) {
            if (response.errCode == "0000" && response.data != null) {
                // hideLoading is only called on the failure paths here, so on success the loading
                // state is left as it is.
                shippingAndShipmentData.postValue(response.data!!)
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } else hideLoading()
    }

}
