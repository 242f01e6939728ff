/*
 * Fetches a merchant's customized categories and merchant info over the network and exposes the
 * results as LiveData for a screen to observe. Each backing MutableLiveData is created lazily by
 * its accessor, but the request callbacks write to those fields directly. A caller must therefore
 * read merchantCategoriesLiveData, getMerchantInfoLiveData() and isServerError() before starting
 * doGetMerchantCategories or doGetMerchantInfo. The category request reports success or failure
 * through the server-error flag, while the info request updates only on success.
 */
package com.fensavel.pinecone.page.merchant

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.Merchant
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import org.json.JSONObject

class MerchantCategoryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set to false when a category response counts as a success and to true on a Volley error; a
     * response judged unsuccessful leaves it unchanged.
     */
    private lateinit var serverError: MutableLiveData<Boolean>

    private lateinit var merchantCategoryLiveData : MutableLiveData<ArrayList<KTMerchantCustomizeCategoryAdapter.MerchantCustomizeCategoryItem>>
    val merchantCategoriesLiveData: LiveData<ArrayList<KTMerchantCustomizeCategoryAdapter.MerchantCustomizeCategoryItem>> // 不给修改
        get() {
            if (!::merchantCategoryLiveData.isInitialized)
                merchantCategoryLiveData = MutableLiveData()
            return merchantCategoryLiveData
        }


    private lateinit var merchantInfoLiveData: MutableLiveData<Merchant>
    fun getMerchantInfoLiveData(): LiveData<Merchant> {
        if (!::merchantInfoLiveData.isInitialized)
            merchantInfoLiveData = MutableLiveData()
        return merchantInfoLiveData
    }




    /**
     * Returns early when FormCheckUtil.checkEmptyNull flags the id, so no request is sent and no
     * LiveData changes.
     */
    fun doGetMerchantCategories(merchantId: String) {
        Log.w("MerchantCategoryFrag", "doGetMerchantCategories: merchantId=" + merchantId)
        if (FormCheckUtil.checkEmptyNull(merchantId)) return
        APIRequest.doGetMerchantCustomizedCategories(getApplication<Application>(), merchantId,
             
            Response.Listener { response: JSONObject ->
                Log.i("MerchantCategoryFrag", "doGetMerchantCategories: response=" + response)
                if (JsonParserUtil.isSuccess(response)) {
                    // 请求成功
                    serverError.postValue(false)
                    // The parsed list replaces the previous value wholesale, and it is set through
                    // value rather than posted, which relies on Volley running the listener on the
                    // main thread.
                    val merchantCategories = JsonParserUtil.parseMerchantCustomizeCategories(response)
                    Log.d("MerchantCategoryFrag", "doGetMerchantCategories: merchantCategories.size=" + merchantCategories.size)

                    // 更新品类数据源
                    merchantCategoryLiveData.value = merchantCategories
                }
            },
             
            Response.ErrorListener { err: VolleyError ->
                Log.e("MerchantCategoryFrag", "doGetMerchantCategories: err=", err)

                // Category data is not touched here, so observers keep the last list they
                // received.
                serverError.postValue(true)

            })
    }

    /**
     * Hands out the mutable flag itself, so callers can also write to it.
     */
    fun isServerError(): MutableLiveData<Boolean> {
        if (!::serverError.isInitialized) serverError = MutableLiveData()
        return serverError
    }


    fun doGetMerchantInfo(merchantId: String) {
        if (FormCheckUtil.checkEmptyNull(merchantId)) return

        APIRequest.doGetMerchantInfo(getApplication<Application>(), merchantId,
            
            Response.Listener { response: JSONObject ->

                // 解析商户信息
                if(JsonParserUtil.isSuccess(response)){
                    merchantInfoLiveData.value = JsonParserUtil.parseMerchant(response)
                }

            },null
        )
    }



}
