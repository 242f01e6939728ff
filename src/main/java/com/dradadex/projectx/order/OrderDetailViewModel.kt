/*
 * Fetches one order's detail from ApiRepository and publishes it through ordersInfo, wrapping the
 * request in the base class's loading indicator and error reporting; it also holds an order number
 * set through storeOrderNo.
 */
package com.dradadex.projectx.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.OrdersInfo

class OrderDetailViewModel : BaseViewModel() {

    private val _ordersInfo = MutableLiveData<OrdersInfo>()
    val ordersInfo: LiveData<OrdersInfo> get() = _ordersInfo

    private var _orderNo : String? = null
    val orderNo : String?
        get() = _orderNo

    suspend fun getOrderDetailInfo(orderNo: String) {
        showLoading()
        var tempOrdersInfo : OrdersInfo? = null
        try {
            val response: BaseResponse<*> =
                ApiRepository.getOrdersInfo(orderNo)
            if (response.isSuccess()) {
                // The nullable cast turns null data into null rather than throwing; data of any
                // other type throws ClassCastException, which the catch below handles.
                tempOrdersInfo = response.data as OrdersInfo?
            } else {
                hideLoading()
                showToastOrAlert(baseResponse = response)
            }
        } catch (exception: Exception) {
            hideLoading()
            handleException(ex = exception)
        }
        hideLoading()
        // Runs after success, failure and caught exceptions alike, so observers receive null when
        // the request failed; postValue lets this run from a background coroutine.
        _ordersInfo.postValue(tempOrdersInfo)
    }

    fun storeOrderNo(orderNo : String) {
        _orderNo = orderNo
    }

}
