/*
 * Holds merchant-subscription state for an about screen and loads theme data in the background.
 * loadAllData starts a coroutine in the main-thread scope, which awaits an IO task that turns the
 * callback-based theme request into a suspend call. onCleared cancels the shared job, so that
 * waiting stops when the ViewModel goes away. doSubscribeThisStore posts true to the lazily
 * created LiveData only when the server reports success.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.JsonParserUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class KTMerchantAboutViewModel(application: Application) : AndroidViewModel(application) {

    private lateinit var isMerchantSubscribeLiveData: MutableLiveData<Boolean>

    /**
     * Creates the LiveData on the first call and returns that same instance afterwards. It must
     * run before doSubscribeThisStore gets a success reply, since that callback writes the
     * lateinit field directly.
     */
    fun getIsMerchantSubscribe(): MutableLiveData<Boolean> {
        if (!::isMerchantSubscribeLiveData.isInitialized) {
            isMerchantSubscribeLiveData = MutableLiveData()
        }
        return isMerchantSubscribeLiveData
    }

    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    fun loadAllData() {
        uiScope.launch {
            val loadThemeJob = async(Dispatchers.IO) {
                loadThemeSuspend()
            }
            loadThemeJob.await()
        }
    }

    /**
     * Resumes with true on every outcome, including error responses, so callers only learn that
     * loading finished, never whether the theme was parsed.
     */
    private suspend fun loadThemeSuspend() = suspendCoroutine<Boolean> { continuation ->
        // When no request is sent, resume right away
        if (!APIRequest.doGetTheme(
                getApplication(),
                Response.Listener { response ->
                    if (JsonParserUtil.isSuccess(response)) {
                        JsonParserUtil.parseTheme(getApplication(), response)
                    }
                    continuation.resume(true)
                }, Response.ErrorListener {
                    continuation.resume(true)
                }
            )) {
            continuation.resume(true)
        }
    }

    fun doSubscribeThisStore(context: Context, mMerchantId: String) {
        APIRequest.doGetMerchantStoreSubscribe(
            context,
            mMerchantId,
            { response ->
                if (JsonParserUtil.isSuccess(response)) {
                    isMerchantSubscribeLiveData.value = true
                }
            },
            { error ->
                Log.e(TAG, "onErrorResponse: error=", error)
            }
        )
    }

    companion object {
        private const val TAG = "KTAPIRequest"
    }
}
