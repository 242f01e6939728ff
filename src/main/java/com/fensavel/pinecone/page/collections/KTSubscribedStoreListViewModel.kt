/*
 * Keeps the subscribed-store screen's state in three LiveData objects and fills them from two API
 * requests. Each getter creates its LiveData on first call. The request callbacks write to the
 * backing fields directly, so the screen must call getSubscribedStoreLiveData,
 * getStoreUnsubscribedLiveData and isServerError before it starts a request. A list request first
 * clears the error flag and then sets the parsed list or an empty one. An unsubscribe request
 * publishes the merchant id it removed and shows a success toast.
 */
package com.fensavel.pinecone.page.collections

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ToastUtil

class KTSubscribedStoreListViewModel(application: Application) : AndroidViewModel(application) {

    private lateinit var serverError: MutableLiveData<Boolean>

    private lateinit var subscribedStoresLiveData: MutableLiveData<ArrayList<SubscribedStoreItem>>
    fun getSubscribedStoreLiveData(): LiveData<ArrayList<SubscribedStoreItem>> {
        if (!::subscribedStoresLiveData.isInitialized) {
            subscribedStoresLiveData = MutableLiveData()
        }
        return subscribedStoresLiveData
    }

    /**
     * The fixed arguments 1 and 10 go with every call, so repeated calls send the same request. A
     * failed request only sets the error flag to true and leaves the list untouched. A response
     * that fails the success check still counts as no server error and gives an empty list.
     */
    fun doGetSubscribedStoreList() {
        APIRequest.doGetSubscribedStoreList(getApplication(),
            1, 10, { response ->
                serverError.postValue(false)
                if (JsonParserUtil.isSuccess(response)) {
                    val list = JsonParserUtil.parseSubscribeStoreList(response)
                    subscribedStoresLiveData.value = list
                } else {
                    subscribedStoresLiveData.value = ArrayList()
                }

            }) {
                serverError.postValue(true)
            }
    }

    /**
     * A null id sends no request, and a failed request is only logged.
     */
    fun doGetMerchantStoreUnsubscribe(mMerchantId: String?) {
        if (mMerchantId != null) {
            APIRequest.doGetMerchantStoreUnsubscribe(getApplication(), mMerchantId, { response ->
                if (JsonParserUtil.isSuccess(response)) {
                    unsubscribedStoreIdLiveData.value = mMerchantId

                    val value = subscribedStoresLiveData.value

                    ToastUtil.showSuccessToast(getApplication(),
                        R.string.label_store_unsubscribed_successfully)

                    // Only a list that is already empty is set again, which notifies list
                    // observers once more; a non-empty list is left as it is.
                    if (value != null && value.isEmpty()) {
                        subscribedStoresLiveData.value = ArrayList()
                    }
                }
            }, {
                Log.e("KTAPIRequest", "onErrorResponse: error=", it)
            })
        }
    }

    private lateinit var unsubscribedStoreIdLiveData: MutableLiveData<String>
    fun getStoreUnsubscribedLiveData(): MutableLiveData<String> {
        if (!::unsubscribedStoreIdLiveData.isInitialized) {
            unsubscribedStoreIdLiveData = MutableLiveData()
        }
        return unsubscribedStoreIdLiveData
    }
    fun isServerError(): MutableLiveData<Boolean> {
        if (!::serverError.isInitialized) {
            serverError = MutableLiveData()
        }
        return serverError
    }
}
