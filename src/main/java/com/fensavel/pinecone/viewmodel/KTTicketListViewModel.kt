/*
 * Holds the state for a screen listing the tickets of one order: a login flag backed by shared
 * preferences, a loading flag, the order summary and the ticket list, each exposed as LiveData.
 * getTickets must run before loadTicketList, because it creates the ticket and loading LiveData
 * that the request callbacks post to. Likewise, getOrder must run before loadOrderInfo. Order
 * details passed to getOrder are shown first, and the server is only asked for the order when a
 * product name, merchant name or icon is still blank.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.KTSPBooleanLiveData
import com.fensavel.pinecone.model.KTSPLiveData
import com.fensavel.pinecone.model.Ticket
import com.fensavel.pinecone.util.JsonParserUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KTTicketListViewModel(application: Application) : AndroidViewModel(application) {
    private val tag = javaClass.simpleName

    private lateinit var isLogin: KTSPLiveData<Boolean>
    private lateinit var isShowLoading: MutableLiveData<Boolean>

    private lateinit var orderInfo: MutableLiveData<Map<String, Any>>
    private lateinit var ticketList: MutableLiveData<List<Ticket>>

    fun isLoading(): LiveData<Boolean> {
        return isShowLoading
    }

    /**
     * Returns null when no preferences object is given. The first real call builds the flag from
     * "user_login", defaulting to false, and later calls reuse that flag even if a different
     * preferences object is passed.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences?): KTSPLiveData<Boolean>? {
        if (sharedPrefs == null) return null
        if (!::isLogin.isInitialized) {
            isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
        }

        return isLogin
    }

    fun getTickets(): LiveData<List<Ticket>> {
        if (!::ticketList.isInitialized) {
            ticketList = MutableLiveData<List<Ticket>>()
        }

        if (!::isShowLoading.isInitialized) {
            isShowLoading = MutableLiveData()
        }

        return ticketList
    }

    fun getOrder(orderId: String,
                 icon: String,
                 productName: String,
                 merchantName: String,
                 productCount: Int): LiveData<Map<String, Any>> {
        // Only the first call's arguments are used, and later calls return the existing LiveData
        // unchanged. Because postValue is asynchronous, an immediate loadOrderInfo may still read
        // no value and fetch.
        if (!::orderInfo.isInitialized) {
            orderInfo = MutableLiveData<Map<String, Any>>()
            val map = HashMap<String, Any>()
            map["order_id"] = orderId
            map["product_name"] = productName
            map["merchant_name"] = merchantName
            map["icon"] = icon
            map["products_count"] = productCount
            orderInfo.postValue(map)
        }

        return orderInfo
    }

    fun loadTicketList(order_id: String) {
        XLog.d(tag, "loadTicketList, order_id=$order_id")

        // A false result from doGetTicketList clears the loading flag at once; otherwise the
        // success or error callback clears it.
        if (!APIRequest.doGetTicketList(getApplication<Application>(), order_id,
                        { it ->
                            XLog.d(tag, "loadTicketList, it=$it")
                            // A failed response still posts an empty list, replacing any earlier
                            // tickets so observers get an answer.
                            if (!JsonParserUtil.isSuccess(it)) {
                                ticketList.postValue(
                                        emptyList())
                            } else {
                                ticketList.postValue(JsonParserUtil.parseTicketList(it))
                            }

                            // Hide the loading indicator after a short delay
                            viewModelScope.launch {
                                // The delay runs in viewModelScope, so it is cancelled if the
                                // ViewModel is cleared before it ends.
                                delay(500)
                                isShowLoading.postValue(false)
                            }
                        },
                        {
                            XLog.e(tag, "loadTicketList, err=$it")
                            ticketList.postValue(emptyList())
                            isShowLoading.postValue(false)
                        })) {
            isShowLoading.postValue(false)
        }
    }

    fun loadOrderInfo(order_id: String) {
        // Each field falls back to "" while the LiveData holds no map yet.
        val productName = orderInfo.getValue()?.getValue("product_name")?:""
        val merchantName = orderInfo.getValue()?.getValue("merchant_name")?:""
        val icon = orderInfo.getValue()?.getValue("icon")?: ""

        // For example, product name "Tea", merchant "Shop" and icon "" make this false because of
        // the blank icon, so the order is fetched.
        if (productName.toString().length > 0
                && merchantName.toString().length > 0
                && icon.toString().length > 0) {
            return
        }

        XLog.v(tag, "loadOrderInfo, order_id=$order_id")

        APIRequest.doGetOrder(getApplication<Application>(), order_id, { it ->
            XLog.d(tag, "loadOrderInfo, it=$it")
            if (JsonParserUtil.isSuccess(it)) {
                val order = JsonParserUtil.parseOrder(it)
                if (null != order) {
                    val map = HashMap<String, Any>()
                    map["order_id"] = order.displayId?:""
                    map["product_name"] = order.productName?:""
                    map["merchant_name"] = order.merchantTitle?:""
                    map["icon"] = order.productImage?:""
                    // The parsed order supplies no count here, so the count given to getOrder is
                    // carried over when present.
                    orderInfo.value?.get("products_count")?.let { count -> map["products_count"] = count }

                    orderInfo.postValue(map)
                }
            }

        }, null)
    }
}
