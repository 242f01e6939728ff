/*
 * Loads HG login rules from the server and exposes them, along with a recaptcha flag, as LiveData.
 * Both MutableLiveData fields are lateinit and created only by their getters. getIsRecaptcha must
 * therefore run before processRecaptcha, and getHGLoginRules before loadHGRules, or those calls
 * throw UninitializedPropertyAccessException.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensavel.pinecone.connection.KTAPIRequest
import com.fensavel.pinecone.util.JsonParserUtil

class KTHGConnectViewModel(application: Application) : AndroidViewModel(application) {

    private lateinit var _isRecaptcha: MutableLiveData<Boolean>


    // HG login rule array
    private lateinit var _hgLoginRules: MutableLiveData<List<String>>
    /**
     * Reused across loads: each successful response clears and refills this same list, and this
     * list is also the object posted to observers.
     */
    private var rulesArray = ArrayList<String>()

    fun getIsRecaptcha(): LiveData<Boolean> {
        if (!::_isRecaptcha.isInitialized) {
            _isRecaptcha = MutableLiveData()
        }
        return _isRecaptcha
    }

    // HG login rule array
    fun getHGLoginRules(): LiveData<List<String>> {
        if (!::_hgLoginRules.isInitialized) {
            _hgLoginRules = MutableLiveData()
        }
        return _hgLoginRules
    }



    fun processRecaptcha() {
        _isRecaptcha.postValue(false)
    }


    // load hg rules
    fun loadHGRules(){
        // A false return from getHGLoginRule means the request was not issued, and an empty list
        // is posted at once, as in the failure callback.
        if (!KTAPIRequest.getHGLoginRule(getApplication(), "", { callback ->
                    val success = JsonParserUtil.isSuccess(callback)
                    if (success && callback.has("results")) {
                        val resultsArray = callback.optJSONArray("results")
                        rulesArray.clear()
                        resultsArray?.apply {
                            for (i in 0 until length()) {
                                // optString turns non-string entries into strings, so a results
                                // array of ["a", 1] yields "a" and "1".
                                rulesArray.add(optString(i))
                            }
                        }
                        _hgLoginRules.postValue(rulesArray)
                    } else {
                        _hgLoginRules.postValue(listOf())
                    }
                }, {

                    _hgLoginRules.postValue(listOf())
                })) {
            _hgLoginRules.postValue(listOf())
        }
    }

}
