/*
 * Exposes two LiveData streams to an observer: a recaptcha flag and a list of login rule strings
 * fetched through KTAPIRequest.getHGLoginRule. Each getter creates its MutableLiveData on its
 * first call, so the matching getter must run before processRecaptcha or loadHGRules posts to it.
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

class KTHGConnectViewModel(application: Application) : AndroidViewModel(application) {
    private lateinit var isRecaptcha: MutableLiveData<Boolean>
    private lateinit var hgLoginRules: MutableLiveData<List<String>>
    /**
     * Reused across loads. It is cleared before each successful parse and then posted as the rule
     * list itself.
     */
    private val rulesArray: ArrayList<String> = ArrayList()

    fun getIsRecaptcha(): LiveData<Boolean> {
        if (!::isRecaptcha.isInitialized) {
            isRecaptcha = MutableLiveData()
        }
        return isRecaptcha
    }

    fun getHGLoginRules(): LiveData<List<String>> {
        if (!::hgLoginRules.isInitialized) {
            hgLoginRules = MutableLiveData()
        }
        return hgLoginRules
    }

    fun processRecaptcha() {
        isRecaptcha.postValue(false)
    }

    fun loadHGRules() {
        val mApp = getApplication<Application>()
        // A success response with a results array posts its strings in order, so ["a","b"] becomes
        // a two-item list. Any other response, a Volley error, or a false return from the request
        // call posts an empty list instead.
        val isWorkingThread = KTAPIRequest.getHGLoginRule(mApp, "", { response: JSONObject ->
            val isSuccess = JsonParserUtil.isSuccess(response)
            if (isSuccess && response.has("results")) {
                val jsonArray: JSONArray? = response.optJSONArray("results")
                rulesArray.clear()
                jsonArray?.let {
                    for (i in 0 until it.length()) rulesArray.add(it.optString(i))
                }
                hgLoginRules.postValue(rulesArray)
            } else hgLoginRules.postValue(emptyList())
        },{ error: VolleyError? ->
            hgLoginRules.postValue(emptyList())
        })

        if (!isWorkingThread) hgLoginRules.postValue(emptyList())
    }
}
