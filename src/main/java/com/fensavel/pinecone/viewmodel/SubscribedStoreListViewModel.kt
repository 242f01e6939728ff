/*
 * Loads the user's subscribed stores and unsubscribes single stores, reporting results through
 * three LiveData values. The list request sets a server-error flag and the store list. The
 * unsubscribe request emits the removed store's id, shows a toast, and re-posts an empty list when
 * the list is already empty. Each LiveData exists only after its getter is read, so callers must
 * read the getters before making requests.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.volley.Response
import com.fensavel.pinecone.R
import com.fensavel.pinecone.page.collections.SubscribedStoreItem
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ToastUtil

class SubscribedStoreListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each lateinit LiveData here is created only by its getter, while the callbacks write to it
     * directly. The matching getter must be read before a reply arrives, or the access throws.
     */
    private lateinit var subscribedStoresLiveData: MutableLiveData<ArrayList<SubscribedStoreItem>>
    private lateinit var unsubscribedStoreIdLiveData: MutableLiveData<String>
    private lateinit var serverError: MutableLiveData<Boolean>
    val subscribedStoreLiveData:LiveData<ArrayList<SubscribedStoreItem>>
        get() {
            if (!::subscribedStoresLiveData.isInitialized) {
                subscribedStoresLiveData = MutableLiveData()
            }
            return subscribedStoresLiveData
        }

    fun doGetSubscribedStoreList() {
        // Any reply clears serverError before parsing. A non-success reply still posts an empty
        // list, so observers get a value. A network error only raises serverError and leaves the
        // list unchanged.
        APIRequest.doGetSubscribedStoreList(getApplication(),1,10,Response.Listener { response ->
            serverError.postValue(false)
            if (JsonParserUtil.isSuccess(response)){
                val subscribeStoreList = JsonParserUtil.parseSubscribeStoreList(response)
                subscribedStoresLiveData.value = subscribeStoreList
            }else{
                subscribedStoresLiveData.value = ArrayList()
            }
        }, Response.ErrorListener {
            serverError.postValue(true)
        })
    }

    fun doGetMerchantStoreUnsubscribe(mMerchantId:String?){
        // A null id sends no request.
        mMerchantId?.let {
            APIRequest.doGetMerchantStoreUnsubscribe(getApplication(),it,Response.Listener { response ->
                if (JsonParserUtil.isSuccess(response)){
                    // The id is emitted only on a success reply; failures are just logged.
                    unsubscribedStoreIdLiveData.value = it
                    val subscribedStoreItems = subscribedStoresLiveData.value
                    ToastUtil.showSuccessToast(getApplication(),R.string.label_store_unsubscribed_successfully)
                    // The stored list is not edited here. Only when it is already empty is a fresh
                    // empty list posted, which notifies list observers again.
                    if(subscribedStoreItems != null && subscribedStoreItems.isEmpty()){
                        subscribedStoresLiveData.value = ArrayList()
                    }
                }
            }, Response.ErrorListener { e ->
                Log.e("KTAPIRequest", "onErrorResponse: error=", e)
            })
        }
    }

    val storeUnsubscribedLiveData:MutableLiveData<String>
        get() {
            if (!::unsubscribedStoreIdLiveData.isInitialized) {
                unsubscribedStoreIdLiveData = MutableLiveData()
            }
            return unsubscribedStoreIdLiveData
        }


    val isServerError: MutableLiveData<Boolean>
        get() {
            if (!::serverError.isInitialized) {
                serverError = MutableLiveData()
            }
            return serverError
        }

}
