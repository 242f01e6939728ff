/*
 * Holds the message center screen's state: login and adult flags read from shared preferences, the
 * latest user message with its raw JSON, and a short list of recommended products. Each getter
 * creates its LiveData lazily, and the load methods post into those same fields, so a getter must
 * run before its matching load call. A user message load shows a cached JSON string first, then
 * replaces it with the server reply.
 */
package com.fensavel.pinecone.model

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.connection.DejavuAPIRequest
import com.fensavel.pinecone.util.JsonParserUtil
import org.json.JSONObject

class KTMessageCenterViewModel(application: Application) : AndroidViewModel(application) {

    private lateinit var isLogin: KTSPLiveData<Boolean>
    private lateinit var isAdultEnable: KTSPLiveData<Boolean>
    private lateinit var productList: MutableLiveData<List<ProductList>?>
    private lateinit var message: MutableLiveData<UserMessage?>
    private lateinit var messageString: MutableLiveData<String>

    fun getIsLogin(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        // Only the first call's preferences are used; later calls get the same instance back.
        if (!::isLogin.isInitialized) isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
        return isLogin
    }

    fun getIsAdultEnable(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (!::isAdultEnable.isInitialized)  isAdultEnable = KTSPBooleanLiveData(sharedPrefs, "user_is_adult", false)
        return isAdultEnable
    }

    fun getGuessYouLike() : LiveData<List<ProductList>?> {
        if (!::productList.isInitialized) productList = MutableLiveData()
        return productList
    }

    fun getUserMessage() : LiveData<UserMessage?> {
        if (!::message.isInitialized) message = MutableLiveData()
        return message
    }

    fun getUserMessageString() : LiveData<String> {
        if (!::messageString.isInitialized) messageString = MutableLiveData()
        return messageString
    }

    /**
     * Writes to message and messageString directly, so getUserMessage and getUserMessageString
     * must have run first, or the lateinit access throws. A failed or unsuccessful request posts
     * an empty string but leaves message at the cached value.
     */
    fun loadUserMessage(userMessageString: String?) {
        if (!userMessageString.isNullOrEmpty()) {
            val obj = JSONObject(userMessageString)
            message.postValue(JsonParserUtil.parseUserMessage(obj))
        }

        APIRequest.doGetUserMessage(getApplication(), { response ->
            val isSuccess = JsonParserUtil.isSuccess(response)
            if (!isSuccess){
                messageString.postValue("")
            } else{
                messageString.postValue(response.toString())
                message.postValue(JsonParserUtil.parseUserMessage(response))
            }
        }, {
            messageString.postValue("")
        })
    }

    /**
     * Needs getGuessYouLike to have run first so productList exists; it always requests page 1,
     * and failures post an empty list.
     */
    fun loadGuessYouLikeList(user_id: String) {
        APIRequest.doGetGuessYouLikeProductList(getApplication(), user_id, 1 , { response ->
            val isSuccess = JsonParserUtil.isSuccess(response)

            if (!isSuccess) productList.postValue(listOf())
            else {
                val list: MutableList<ProductList> = arrayListOf()
                val displayIdList: MutableList<String?> = arrayListOf()
                val allList = JsonParserUtil.parseProductList(response)
                // Keep at most the first ten products
                for (i in allList.indices) {
                    // With 25 parsed products, indices 0 to 9 are kept and the loop stops at 10.
                    if (i > 9) break
                    displayIdList.add(allList[i].display_id)
                    list.add(allList[i])
                }

                // The ids of the kept products are sent with empty callbacks, so the outcome of
                // this call never affects what is posted.
                DejavuAPIRequest.doRecommended(getApplication(), displayIdList, "", { }, {})
                productList.postValue(list)
            }
        }, {
            productList.postValue(listOf())
        })

    }
}
