/*
 * Loads a merchant's customized categories and its info through API requests and publishes the
 * parsed results via LiveData. Each LiveData is a lateinit field created only by its getter, so
 * observers must call getMerchantCategoriesLiveData, isServerError or getMerchantInfoLiveData
 * before the matching request callback writes to it. Category requests also report success or
 * failure through the serverError flag.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.fensavel.pinecone.adapter.KTMerchantCustomizeCategoryAdapter
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.Merchant
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil

class MerchantCategoryViewModel(application: Application) : AndroidViewModel(application) {

    private lateinit var merchantCategoryLiveData:MutableLiveData<ArrayList<KTMerchantCustomizeCategoryAdapter.MerchantCustomizeCategoryItem>>
    /**
     * Created only in isServerError; both category callbacks write to it.
     */
    private lateinit var serverError:MutableLiveData<Boolean>

    private lateinit var merchantInfoLiveData: MutableLiveData<Merchant>

    fun getMerchantCategoriesLiveData(): LiveData<ArrayList<KTMerchantCustomizeCategoryAdapter.MerchantCustomizeCategoryItem>> {
        if (!::merchantCategoryLiveData.isInitialized) {
            merchantCategoryLiveData = MutableLiveData()
        }
        return merchantCategoryLiveData
    }

    fun getMerchantInfoLiveData(): LiveData<Merchant> {
        if (!::merchantInfoLiveData.isInitialized) {
            merchantInfoLiveData = MutableLiveData()
        }
        return merchantInfoLiveData
    }


    fun doGetMerchantCategories(merchantId: String) {
        Log.w("MerchantCategoryFrag", "doGetMerchantCategories: merchantId=" + merchantId)
        // Empty or null ids return early, with no request and no LiveData change.
        if (FormCheckUtil.checkEmptyNull(merchantId)) return
        APIRequest.doGetMerchantCustomizedCategories(getApplication(), merchantId, { response ->
            Log.i("MerchantCategoryFrag", "doGetMerchantCategories: response=" + response)
            if (JsonParserUtil.isSuccess(response)) {
                // Clears the error flag before publishing categories; a response that is not a
                // success changes neither value.
                serverError.postValue(false)
                val merchantCategories = JsonParserUtil.parseMerchantCustomizeCategories(response)
                Log.d("MerchantCategoryFrag", "doGetMerchantCategories: merchantCategories.size=" + merchantCategories.size)
                merchantCategoryLiveData.value = merchantCategories
            }
        }) { err ->
            Log.e("MerchantCategoryFrag", "doGetMerchantCategories: err=", err)
            // Network errors set the flag but leave the last category list in place.
            serverError.postValue(true)
        }

    }

    fun isServerError(): MutableLiveData<Boolean> {
        if (!::serverError.isInitialized) serverError = MutableLiveData()
        return serverError
    }

    fun doGetMerchantInfo(merchantId: String) {
        if (FormCheckUtil.checkEmptyNull(merchantId)) return
        APIRequest.doGetMerchantInfo(getApplication(), merchantId, Response.Listener { response ->
            if (JsonParserUtil.isSuccess(response)) {
                // Updated only on success; no error listener is passed, so failures leave the
                // value unchanged here.
                merchantInfoLiveData.value = JsonParserUtil.parseMerchant(response)
            }
        }, null)
    }
}
