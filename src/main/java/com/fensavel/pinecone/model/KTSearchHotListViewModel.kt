/*
 * Holds the hot-list search screen's state: a product list for a keyword and page, loading and
 * refresh flags, and a cached adult flag from shared preferences. The LiveData fields are created
 * lazily by their getters, so isLoading, getIsRefresh and getProductList must run before
 * loadProductList, whose callbacks post into them. Every outcome of a load clears both flags.
 */
package com.fensavel.pinecone.model

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.JsonParserUtil

class KTSearchHotListViewModel(app: Application): AndroidViewModel(app) {

    private var isAdultData: KTSPLiveData<Boolean>? = null
    private lateinit var isRefreshData: MutableLiveData<Boolean>
    private lateinit var isShowLoadingData: MutableLiveData<Boolean>
    private lateinit var productListData: MutableLiveData<List<ProductList>>

    /**
     * Created once under key "user_is_adult" with default false; later calls return the cached
     * instance whatever preferences are passed.
     */
    fun getIsUserAdult(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        isAdultData?.let { return it }
        isAdultData = KTSPBooleanLiveData(sharedPrefs, "user_is_adult", false)
        return isAdultData!!
    }

    fun isLoading(): LiveData<Boolean> {
        if (!::isShowLoadingData.isInitialized) isShowLoadingData = MutableLiveData()
        return isShowLoadingData
    }

    /**
     * Returned as MutableLiveData so the screen can set the refresh flag itself.
     */
    fun getIsRefresh(): MutableLiveData<Boolean> {
        if (!::isRefreshData.isInitialized) isRefreshData = MutableLiveData()
        return isRefreshData
    }

    fun getProductList(): LiveData<List<ProductList>> {
        if (!::productListData.isInitialized) productListData = MutableLiveData()
        return productListData
    }

    fun loadProductList(keyword: String, page: Int) {
        // Requests pending under the "GET_HCP_LIST" tag are cancelled before the new search is
        // issued.
        PineCone.getInstance(getApplication()).cancelPendingRequests("GET_HCP_LIST")
        val loadSuccess = APIRequest.doGetHighCommissionProductByKeyword(getApplication(), page, keyword,
            {
                isRefreshData.postValue(false)
                isShowLoadingData.postValue(false)
                // An unsuccessful response posts an empty list rather than keeping the previous
                // results.
                if (!JsonParserUtil.isSuccess(it)) productListData.postValue(emptyList())
                else {
                    val dataArray = JsonParserUtil.parseProductList(it)
                    productListData.postValue(dataArray)
                }
            },
            {
                isRefreshData.postValue(false)
                isShowLoadingData.postValue(false)
                productListData.postValue(emptyList())
            }
        )

        // When the request call returns false, only the two flags are reset and the product list
        // keeps its old value.
        if (!loadSuccess) {
            isRefreshData.postValue(false)
            isShowLoadingData.postValue(false)
        }
    }
}
