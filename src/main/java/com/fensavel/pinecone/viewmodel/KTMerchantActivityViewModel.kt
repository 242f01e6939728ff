/*
 * Tracks whether one merchant store is subscribed and exposes the saved login flag for a merchant
 * screen. The subscribe, unsubscribe and status methods send a request only for a non-null
 * merchant id. On a success reply they write true, false or the server's flag into one shared
 * LiveData, and they only log failures. That LiveData is created lazily by its getter, so the
 * getter has to be called before any reply arrives.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.KTSPBooleanLiveData
import com.fensavel.pinecone.model.KTSPLiveData
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ToastUtil

class KTMerchantActivityViewModel(application: Application) : AndroidViewModel(application) {

    private lateinit var isStoreSubscribedLiveData: MutableLiveData<Boolean>

    fun getIsStoreSubscribedLiveData(): MutableLiveData<Boolean> {
        if (!::isStoreSubscribedLiveData.isInitialized) {
            isStoreSubscribedLiveData = MutableLiveData()
        }
        return isStoreSubscribedLiveData
    }

    private lateinit var isLogin: KTSPLiveData<Boolean>
    /**
     * The first call fixes which SharedPreferences back the login LiveData, read under the key
     * user_login with false as the default. Later calls return that instance and ignore their
     * argument.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (!::isLogin.isInitialized) {
            isLogin =
                KTSPBooleanLiveData(sharedPrefs, "user_login", false)
        }
        return isLogin
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * A null id sends nothing and changes no state; the id is only logged.
     */
    fun doSubscribeThisStore(mMerchantId: String?) {
        Log.w("SubscribeMonitor", "doSubscribeThisStore: mMerchantId=$mMerchantId")
        if (mMerchantId != null) {
            APIRequest.doGetMerchantStoreSubscribe(
                getApplication(),
                mMerchantId, { response ->
                    Log.d(
                        "SubscribeMonitor",
                        "doSubscribeThisStore: response=$response"
                    )
                    // A reply that is not a success leaves the LiveData unchanged and shows no
                    // toast.
                    if (JsonParserUtil.isSuccess(response)) {
                        isStoreSubscribedLiveData.value = true
                        ToastUtil.showSuccessToast(
                            getApplication(),
                            R.string.label_store_subscribed_successfully
                        )
                    }
                }, { error ->
                    Log.e(TAG, "onErrorResponse: error=", error)
                }
            )
        }
    }

    fun doGetMerchantStoreUnsubscribe(mMerchantId: String?) {
        Log.w(
            "SubscribeMonitor",
            "doGetMerchantStoreUnsubscribe: mMerchantId=$mMerchantId"
        )
        if (mMerchantId != null) {
            // On success this writes false rather than leaving the value unset, so observers see
            // an explicit unsubscribed state.
            APIRequest.doGetMerchantStoreUnsubscribe(
                getApplication(),
                mMerchantId,
                { response ->
                    Log.d(
                        "SubscribeMonitor",
                        "doGetMerchantStoreUnsubscribe, response=$response"
                    )
                    if (JsonParserUtil.isSuccess(response)) {
                        isStoreSubscribedLiveData.value = false
                        ToastUtil.showSuccessToast(
                            getApplication(),
                            R.string.label_store_unsubscribed_successfully
                        )
                    }
                },
                { error ->
                    Log.e(
                        TAG,
                        "onErrorResponse: error=",
                        error
                    )
                }
            )
        }
    }

    /**
     * Unlike the subscribe and unsubscribe calls, this one logs only after the null check, so a
     * null id leaves no trace in the log.
     */
    fun doGetIsMerchantStoreSubscribed(mMerchantId: String?) {
        if (mMerchantId != null) {
            Log.w(
                "SubscribeMonitor",
                "IsStoreSubscribed, onResponse: mMerchantId=$mMerchantId"
            )
            // Only replies that pass isSuccess are logged here, so a failed status check leaves no
            // response in the log.
            APIRequest.doGetIsMerchantStoreSubscribed(
                getApplication(),
                mMerchantId,
                { response ->
                    if (JsonParserUtil.isSuccess(response)) {
                        Log.d(
                            "SubscribeMonitor",
                            "IsStoreSubscribed, response=$response"
                        )
                        // optInt returns 0 when the field is missing, so a reply with subscribed
                        // set to 1 gives true, while one with 0 or no subscribed field gives
                        // false.
                        isStoreSubscribedLiveData.value =
                            response.optInt("subscribed") == 1
                    }
                },
                { error ->
                    Log.e(
                        TAG,
                        "onErrorResponse: error=",
                        error
                    )
                }
            )
        }
    }

    companion object {
        private const val TAG = "KTAPIRequest"
    }
}
