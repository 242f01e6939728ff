/*
 * Fetches shipping and shipment info for an item id and publishes it through
 * shippingAndShipmentData. On success the loading state stays up for the observer to hide, while
 * each failure path hides it here.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CommodityShippingAndShipmentData

class ItemShippingBottomSheetDialogViewModel:BaseViewModel() {

    val shippingAndShipmentData = MutableLiveData<CommodityShippingAndShipmentData>()
    suspend fun getShippingAndShipmentInfo(id: String) {
        var response: BaseResponse<CommodityShippingAndShipmentData>? = null
        try {
            // If this throws, response stays null, so hideLoading runs a second time in the final
            // else branch.
            response = ApiRepository.getShippingAndShipmentInfo(id)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
        }

        if (response != null) {
            // Only errCode "0000" with non-null data counts as success. postValue allows the value
            // to be set from a background thread.
            if (response.errCode == "0000" && response.data != null) {
                shippingAndShipmentData.postValue(response.data!!)
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } else {
            hideLoading()
        }
    }

}
