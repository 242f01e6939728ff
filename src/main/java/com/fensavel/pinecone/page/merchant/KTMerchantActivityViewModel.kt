/*
 * Holds the state behind a merchant page: the cart item count, whether the current store is
 * subscribed, and a login flag backed by shared preferences. The cart count is fetched in a
 * coroutine on the IO dispatcher. The subscribe, unsubscribe and status requests report their
 * results through one shared subscription LiveData. Callers must obtain that LiveData through its
 * getter before any of those requests respond, because the callbacks assign the lateinit field
 * directly. The login flag is created on the first request that supplies preferences and is then
 * reused.
 */
package com.fensavel.pinecone.page.merchant

import android.app.Application
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.ShopCartItemsCountInfo
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.KTSPBooleanLiveData
import com.fensavel.pinecone.model.KTSPLiveData
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KTMerchantActivityViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Written with postValue from a background coroutine. It only changes when the repository
     * returns data, so a failed or empty fetch leaves the last count in place.
     */
    val cartItemsCount = MutableLiveData<ShopCartItemsCountInfo>()
    /**
     * Created on demand by getIsStoreSubscribedLiveData; the three request callbacks write into
     * it.
     */
    private lateinit var _isStoreSubscribedLiveData: MutableLiveData<Boolean>
    private var isLogin: KTSPLiveData<Boolean>? = null

    fun getItemsCount() {
        // Runs off the main thread, which is why the result is delivered with postValue rather
        // than by setting value.
        viewModelScope.launch(Dispatchers.IO) {
            val res = ApiRepository.getCartItemCount().data
            if (res != null) {
                cartItemsCount.postValue(res)
            }
        }
    }

    /**
     * Creates the LiveData on the first call and returns that same instance afterwards, so
     * observers and the request callbacks share one object.
     */
    fun getIsStoreSubscribedLiveData(): MutableLiveData<Boolean> {
        if (!::_isStoreSubscribedLiveData.isInitialized) {
            _isStoreSubscribedLiveData = MutableLiveData()
        }
        return _isStoreSubscribedLiveData
    }

    fun doSubscribeThisStore(mMerchantId: String?) {
        // 追蹤此商店
        Log.w("SubscribeMonitor", "doSubscribeThisStore: mMerchantId=$mMerchantId")
        // A null id sends no request and leaves the subscription state untouched; only the warning
        // above is logged.
        if (mMerchantId != null) {
            APIRequest.doGetMerchantStoreSubscribe(
                getApplication<Application>(), mMerchantId,
                { response ->
                    Log.d("SubscribeMonitor", "doSubscribeThisStore: response=$response")
                    // Only a successful response sets the flag to true and shows the toast. Error
                    // responses are just logged, and the flag keeps its previous value.
                    if (JsonParserUtil.isSuccess(response)) {
                        _isStoreSubscribedLiveData.value = true
                        ToastUtil.showSuccessToast(
                            getApplication<Application>(),
                            R.string.label_store_subscribed_successfully
                        )
                    }
                },
                { error ->
                    Log.e(
                        "KTAPIRequest",
                        "onErrorResponse: error=", error
                    )
                }
            )
        }
    }

    fun doGetMerchantStoreUnsubscribe(mMerchantId: String?) {
        // 取消追蹤此商店
        Log.w("SubscribeMonitor", "doGetMerchantStoreUnsubscribe: mMerchantId=$mMerchantId")
        if (mMerchantId != null) {
            APIRequest.doGetMerchantStoreUnsubscribe(
                getApplication<Application>(), mMerchantId,
                { response ->
                    Log.d("SubscribeMonitor", "doGetMerchantStoreUnsubscribe, response=$response")
                    // Mirrors the subscribe path: on success the flag becomes false; on error
                    // nothing changes.
                    if (JsonParserUtil.isSuccess(response)) {
                        _isStoreSubscribedLiveData.value = false
                        ToastUtil.showSuccessToast(
                            getApplication<Application>(),
                            R.string.label_store_unsubscribed_successfully
                        )
                    }
                },
                { error ->
                    Log.e(
                        "KTAPIRequest",
                        "onErrorResponse: error=", error
                    )
                }
            )
        }
    }

    fun doGetIsMerchantStoreSubscribed(mMerchantId: String?) {
        // 取得此商店的追蹤狀態
        if (mMerchantId != null) {
            Log.w("SubscribeMonitor", "IsStoreSubscribed, onResponse: mMerchantId=$mMerchantId")
            APIRequest.doGetIsMerchantStoreSubscribed(
                getApplication<Application>(), mMerchantId,
                { response ->
                    if (JsonParserUtil.isSuccess(response)) {
                        Log.d(
                            "SubscribeMonitor", "IsStoreSubscribed, response="
                                    + response
                        )
                        // A "subscribed" value of 1 gives true. Any other value, or a missing
                        // field (optInt then yields 0), gives false.
                        _isStoreSubscribedLiveData.value =
                            response.optInt("subscribed") == 1
                    }
                },
                { error ->
                    Log.e(
                        "KTAPIRequest",
                        "onErrorResponse: error=", error
                    )
                }
            )
        }
    }

    /**
     * Null preferences return null without caching anything. The first non-null call builds the
     * instance from the "user_login" key with a default of false. Later calls return that instance
     * even if different preferences are passed.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences?): KTSPLiveData<Boolean>? {
        if (sharedPrefs == null) return null
        if (isLogin == null) {
            isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
        }
        return isLogin
    }

}
