/*
 * Holds the state of a ticket list screen as LiveData: the tickets, a loading flag, order details,
 * and a login flag read from SharedPreferences. The getters create these fields lazily, so
 * getTickets must run before loadTicketList or isLoading, and getOrder before loadOrderInfo.
 * Otherwise the lateinit fields are read before they are set, and reading them throws.
 * loadTicketList and loadOrderInfo call APIRequest and post the parsed results from its callbacks
 * for the screen to observe.
 */
package com.fensavel.pinecone.model

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.JsonParserUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KTTicketListViewModel(application: Application) : AndroidViewModel(application) {
    private val tag = javaClass.simpleName
    private lateinit var isLogin: KTSPLiveData<Boolean>
    private lateinit var ticketList: MutableLiveData<List<Ticket>>
    internal lateinit var isShowLoading: MutableLiveData<Boolean>
    private lateinit var orderInfo: MutableLiveData<Map<String, Any>>

    fun isLoading(): LiveData<Boolean> = isShowLoading

    fun getIsLogin(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        // The LiveData is created once; later calls return the same instance and ignore the
        // SharedPreferences passed in.
        if (!::isLogin.isInitialized) isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
        return isLogin
    }

    fun getTickets(): LiveData<List<Ticket>> {
        if (!::ticketList.isInitialized) {
            ticketList = MutableLiveData<List<Ticket>>()
        }
        // The loading flag is created here as well, which is why isLoading and loadTicketList rely
        // on getTickets having run first.
        if (!::isShowLoading.isInitialized) {
            isShowLoading = MutableLiveData<Boolean>()
        }
        return ticketList
    }

    fun getOrder(orderId: String, icon: String, productName: String, merchantName: String, productCount: Int): LiveData<Map<String, Any>> {
        // Only the first call seeds the map; later calls return the existing LiveData and drop
        // their arguments.
        if (!::orderInfo.isInitialized) {
            orderInfo = MutableLiveData<Map<String, Any>>()

            val map = hashMapOf<String, Any>()
            map["order_id"] = orderId
            map["product_name"] = productName
            map["merchant_name"] = merchantName
            map["icon"] = icon
            map["products_count"] = productCount

            // postValue is asynchronous, so orderInfo.value can still be null right after this,
            // and loadOrderInfo would then see empty strings.
            orderInfo.postValue(map)
        }

        return orderInfo
    }

    fun loadTicketList(order_id: String) {
        XLog.d(tag, "loadTicketList, order_id=${order_id}")

        val result = APIRequest.doGetTicketList(getApplication(), order_id,
                { json ->
                    XLog.d(tag, "loadTicketList, it=${json}")
                    if (!JsonParserUtil.isSuccess(json)) ticketList.postValue(emptyList())
                    else ticketList.postValue(JsonParserUtil.parseTicketList(json))

                    // Hiding the spinner waits 500 ms after the list is posted, while the error
                    // path below hides it at once.
                    viewModelScope.launch {
                        delay(500)
                        isShowLoading.postValue(false)
                    }

                },
                { error ->
                    XLog.e(tag, "loadTicketList, err=${error}")
                    ticketList.postValue(emptyList<Ticket>())
                    isShowLoading.postValue(false)
                })

        // A false return is taken to mean no callback will run, so the loading flag is cleared
        // here instead.
        if (!result) isShowLoading.postValue(false)
    }

    fun loadOrderInfo(order_id: String) {
        val product_name = orderInfo.value?.getValue("product_name") ?: ""
        val merchant_name = orderInfo.value?.getValue("merchant_name") ?: ""
        val icon = orderInfo.value?.getValue("icon") ?: ""
        // The request is skipped only when all three fields are non-empty; for example, filled
        // names with icon "" still fetch.
        if (product_name.toString().length > 0 && merchant_name.toString().length > 0 && icon.toString().length > 0) {
            return
        }

        XLog.v(tag, "loadOrderInfo, order_id=${order_id}")
        APIRequest.doGetOrder(getApplication(), order_id,
            { json ->
                XLog.d(tag, "loadOrderInfo, it=${json}")

                if (JsonParserUtil.isSuccess(json)) {
                    val order = JsonParserUtil.parseOrder(json)
                    if (order != null) {
                        // Unlike getOrder, this map has no products_count key; a failed response
                        // or a null order leaves orderInfo unchanged.
                        val map = hashMapOf<String, Any>()
                        map["order_id"] = order.display_id
                        map["product_name"] = order.product_name
                        map["merchant_name"] = order.merchant_title
                        map["icon"] = order.product_image
                        orderInfo.postValue(map)
                    }
                }

            }, null)
    }
}
