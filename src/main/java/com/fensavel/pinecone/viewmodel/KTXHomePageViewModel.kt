/*
 * Fetches advert data and decides whether to show a new-member gift advert on the home page, and
 * exposes the login flag and the chosen advert as LiveData. processCheckDialogFlow runs the steps
 * in order in a main-thread coroutine: loadAdverts, then a check that new-member adverts exist,
 * then checkNewMemberState. Each step wraps a callback-based request in suspendCoroutine, so the
 * coroutine waits for the response. The login LiveData is created by getIsLogin and read later by
 * checkNewMemberState, so getIsLogin must be called first.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.Adverts
import com.fensavel.pinecone.model.KTSPBooleanLiveData
import com.fensavel.pinecone.model.KTSPLiveData
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class KTXHomePageViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Parent job of uiScope; cancelling it in onCleared also cancels any coroutine still waiting
     * on a request.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    private val giftAdvertsData: MutableLiveData<Adverts> by lazy { MutableLiveData<Adverts>() }

    private fun getGiftAdverts(): MutableLiveData<Adverts> {
        return giftAdvertsData
    }

    /**
     * Creates the preference-backed LiveData once, reading key "user_login" with default false;
     * sharedPrefs passed on later calls is ignored.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (!::isLogin.isInitialized) {
            isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
        }
        return isLogin
    }

    private lateinit var isLogin: KTSPLiveData<Boolean>

    fun getGiftAdverts_2(): LiveData<Adverts> = getGiftAdverts()


    fun processCheckDialogFlow() {
        uiScope.launch {
            val success = loadAdverts()
            // The size check keeps the later get(0) from running on an empty list.
            if (success && ADHDCheckUtil.getValidAppNewMemberAdverts(getApplication()).size > 0) {
                val shouldQualify = checkNewMemberState()
                if (shouldQualify) {
                    val adverts: Adverts = ADHDCheckUtil.getValidAppNewMemberAdverts(getApplication()).get(0)
                    getGiftAdverts().postValue(adverts)
                }
            }
        }
    }


    /**
     * Resumes true for a logged-in user only when the server confirms qualification. A logged-out
     * user gets true once the show time has passed. Any other case gets false. Example:
     * loggedIn=false, showAppGiftTime=500, now=1000 gives true with no request.
     */
    private suspend fun checkNewMemberState(): Boolean = suspendCoroutine { cont ->
        val now = System.currentTimeMillis()

        val showAppGiftTime = PineCone.getInstance(getApplication()).showAppGiftTime
        val giftQualify = PineCone.getInstance(getApplication()).giftQualify

        val loggedIn = isLogin.getValue()

        loggedIn?.let {
            if (loggedIn && giftQualify && now > showAppGiftTime) {
                APIRequest.doGetCheckGiftQualify(getApplication(), Response.Listener { response ->
                    val success = JsonParserUtil.isSuccess(response)

                    if (success) {
                        val bean = JsonParserUtil.parseGiftQualify(response)
                        // Stores the server's next showing period and qualification flag before
                        // resuming, so later checks use them.
                        PineCone.getInstance(getApplication()).setAppGiftNextShowingPeriod(bean.expired)
                        PineCone.getInstance(getApplication()).giftQualify = bean.has_qualification
                        if (bean.has_qualification) {
                            cont.resume(true)
                        } else {
                            cont.resume(false)
                        }
                    } else {
                        cont.resume(false)
                    }
                }, Response.ErrorListener {
                    cont.resume(false)
                })
            } else if (now > showAppGiftTime && !loggedIn) {
                cont.resume(true)
            } else {
                cont.resume(false)

            }
        } ?: kotlin.run {
            if (now > showAppGiftTime) {
                cont.resume(true)
            } else {
                cont.resume(false)
            }
        }
    }

    /**
     * Every path resumes with true, so the caller goes on whether the request succeeded or failed.
     * Only a successful response refreshes the stored new-member, launch and other advert lists.
     */
    private suspend fun loadAdverts(): Boolean = suspendCoroutine { cont ->
        val doSuccess = APIRequest.doGetAdverts(getApplication(), Response.Listener<JSONObject> { response ->
            if (JsonParserUtil.isSuccess(response)) {
                JsonParserUtil.parseAppNewMemberAdverts(getApplication(), response)
                JsonParserUtil.parseAppLaunchAdverts(getApplication(), response)
                JsonParserUtil.parseAppKDAdverts(getApplication(), response)
            }
            cont.resume(true)
        }, Response.ErrorListener {
            cont.resume(true)
        })
        // A false return from doGetAdverts resumes here so the coroutine does not stay suspended.
        if(!doSuccess) {
            cont.resume(true)
        }
    }

}
