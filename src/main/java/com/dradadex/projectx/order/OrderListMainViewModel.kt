/*
 * Backs an order-query screen. It loads base order info into LiveData and exposes two paged order
 * streams: one for all orders and one for pending orders. Each pager's page source calls a private
 * fetch method with a page key. That method asks the repository for one order type and returns the
 * list data, or null after hiding loading and reporting the error.
 */
package com.dradadex.projectx.order

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.OrdersBaseInfo
import com.dradadex.projectx.model.OrdersList
import com.dradadex.projectx.model.OrdersList_Order
import com.dradadex.projectx.model.ReviewListInfo
import kotlinx.coroutines.flow.Flow

class OrderListMainViewModel : BaseViewModel() {
    val baseOrderInfo = MutableLiveData<OrdersBaseInfo>()
    var orderStatus: String? = ""
    var orderNo: String? = ""
    val actionBarTitle = MutableLiveData("訂單查詢")

    /**
     * The factory lambda builds a new page source on each call, so every refresh fetches through
     * getOrderListAll again. initialLoadSize and pageSize of 1 make each load request one page.
     */
    var ordersAll: Flow<PagingData<OrdersList_Order>> = Pager(
        config = PagingConfig(
            pageSize = 1,
            prefetchDistance = 2,
            enablePlaceholders = true,
            initialLoadSize = 1
        ),
        pagingSourceFactory = { OrderListAllDataPageSource(::getOrderListAll) }
    ).flow

    var ordersPendingAll: Flow<PagingData<OrdersList_Order>> = Pager(
        config = PagingConfig(
            pageSize = 1,
            prefetchDistance = 2,
            enablePlaceholders = true,
            initialLoadSize = 1
        ),
        pagingSourceFactory = { OrderListPendingDataPageSource(::getOrdersListPending) }
    ).flow

    /**
     * Success needs both errCode "0000" and non-null data. Only the failure paths call
     * hideLoading. An exception is handed to handleException with true and leaves response null.
     */
    suspend fun getBaseInfo() {
        val response = try {
            ApiRepository.getOrdersBaseInfo()
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }
        if (response != null) {
            if (response.errCode == "0000" && response.data != null) {
                baseOrderInfo.postValue(response.data!!)
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } else {
            hideLoading()
        }
    }

    /**
     * Asks the repository with an empty string argument. The caller gets null both on an
     * unsuccessful response and on an exception.
     */
    suspend fun getReviewListInfo(): ReviewListInfo? {
        try {
            ApiRepository.getReviewListInfo("").run {
                if (isSuccess()) {
                    return this.data
                } else {
                    hideLoading()
                    showToastOrAlert(this)
                }
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }
        return null
    }

    /**
     * Passes the pager's key through unchanged with type "all". A null result means the load
     * failed.
     */
    private suspend fun getOrderListAll(key: String): OrdersList? {
        try {
            ApiRepository.getOrdersList(key, "all").run {
                if (isSuccess()) {
                    return this.data
                } else {
                    hideLoading()
                    showToastOrAlert(this)
                }
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }
        return null
    }

    /**
     * Same as getOrderListAll, except the repository is asked for type "pending".
     */
    private suspend fun getOrdersListPending(key: String): OrdersList? {
        try {
            ApiRepository.getOrdersList(key, "pending").run {
                if (isSuccess()) {
                    return this.data
                } else {
                    hideLoading()
                    showToastOrAlert(this)
                }
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }
        return null
    }
}
