/*
 * Loads two pieces of data for a rules screen and tracks one loading flag over both. The first is
 * a list of rule strings; the second is an HGProduct for a given displayId and total amount. Each
 * load posts its result, sets its own done flag and calls checkAllDataLoad, which posts true on
 * isLoading until both flags are set. The getters create their LiveData lazily, so each getter
 * must be called before its matching load, or the callbacks reach an uninitialized property.
 */
package com.fensavel.pinecone.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.util.JsonParserUtil
import org.json.JSONArray
import org.json.JSONObject

class KTHGRuleViewModel(application: Application) : AndroidViewModel(application) {
    private lateinit var hgRules: MutableLiveData<List<String>>
    private lateinit var hgProduct: MutableLiveData<HGProduct?>
    private lateinit var isLoading: MutableLiveData<Boolean>
    private val rulesArray: ArrayList<String> = ArrayList()

    /**
     * These flags are set on success, on failure, or when the request is not started. Nothing
     * resets them, so a second load finds them already true and posts false at once.
     */
    private var isProductLoad = false
    private var isRuleLoad = false

    fun getIsShowLoading(): LiveData<Boolean> {
        if (!::isLoading.isInitialized) isLoading = MutableLiveData()
        return isLoading
    }

    fun getHGRules(): LiveData<List<String>> {
        if (!::hgRules.isInitialized) hgRules = MutableLiveData()
        return hgRules
    }

    fun getHGProduct(): LiveData<HGProduct?> {
        if (!::hgProduct.isInitialized) hgProduct = MutableLiveData()
        return hgProduct
    }

    fun loadHGRules() {
        val mApp = getApplication<Application>()
        val isWorkingThread = KTAPIRequest.getHGRule(mApp, "", { response: JSONObject ->
            val isSuccess = JsonParserUtil.isSuccess(response)
            if (isSuccess && response.has("results")) {
                val jsonArray: JSONArray? = response.optJSONArray("results")
                rulesArray.clear()
                jsonArray?.let{
                    for (i in 0 until it.length()) rulesArray.add(it.optString(i))
                }
                hgRules.postValue(rulesArray)
            } else hgRules.postValue(emptyList())
            // The rule list is posted before the flag changes. An observer therefore sees the data
            // before isLoading turns false.
            isRuleLoad = true
            checkAllDataLoad()
        },{ error: VolleyError? ->
            hgRules.postValue(emptyList())
            isRuleLoad = true
            checkAllDataLoad()
        })

        if (!isWorkingThread) {
            hgRules.postValue(emptyList())
            isRuleLoad = true
            checkAllDataLoad()
        }
    }

    private fun checkAllDataLoad() {
        // After only loadHGRules finishes, isRuleLoad is true and isProductLoad is false, so true
        // is posted. Once both flags are true, false is posted.
        isLoading.postValue(!isRuleLoad || !isProductLoad)
    }

    fun loadHGProduct(displayId: String, totalAmount: Int) {
        val mApp = getApplication<Application>()
        val isWorkingThread = KTAPIRequest.getHGCheckDiscountPoint(mApp, "", displayId, totalAmount, { response: JSONObject ->
            val isSuccess = JsonParserUtil.isSuccess(response)
            // Any non-success response posts null rather than a parsed product. The success case
            // is parsed by JsonParserUtil.parseHGProduct.
            if (isSuccess) hgProduct.postValue(JsonParserUtil.parseHGProduct(response)) else hgProduct.postValue(null)
            isProductLoad = true
            checkAllDataLoad()
        },{ error: VolleyError? ->
            hgProduct.postValue(null)
            isProductLoad = true
            checkAllDataLoad()
        })

        if (!isWorkingThread) {
            hgProduct.postValue(null)
            isProductLoad = true
            checkAllDataLoad()
        }
    }
}
