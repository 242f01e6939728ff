/*
 * Exposes account state to the UI as LiveData: login flag, adult flag and user picture come from
 * SharedPreferences through the KTSP wrappers, while the floating-button flag and floating banner
 * are filled from network calls. Each doX method launches on a main-thread scope tied to
 * viewModelJob, and suspends on a Volley request wrapped with suspendCoroutine so both listeners
 * and a failed send resume it exactly once. It then stores or posts the result. getIsShowFloating
 * and getFloatingBanner must be called before doCheckEventStatus and doLoadFloatingBanner, which
 * dereference those fields with !!.
 */
package com.fensavel.pinecone.model

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.volley.Response
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ResUtil

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class KTAccountViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Parent of every coroutine launched through uiScope, so cancelling it in onCleared stops
     * their pending work.
     */
    private val viewModelJob = Job()

    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Yields an empty string when there is no profile, its userId is null, or the lookup throws.
     */
    private fun getUserID(context: Context): String {
        var userID = ""
        try {
            val profile = ResUtil.getUserInfoViaToken(context)
            if (profile != null) {
                userID = profile.userId ?: ""
            }
        } catch (e: Exception) {
        }

        return  userID
    }

    private var isLogin: KTSPLiveData<Boolean>? = null
    /**
     * Built on the first call only; later calls ignore the sharedPrefs argument and return the
     * same instance, which defaults to false.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (isLogin == null) {
            isLogin = KTSPBooleanLiveData(
                sharedPrefs,
                "user_login",
                false
            )
        }

        return isLogin!!
    }

    private var isAdultEnable: KTSPLiveData<Boolean>? = null
    fun getIsAdultEnable(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (isAdultEnable == null) {
            isAdultEnable = KTSPBooleanLiveData(
                sharedPrefs,
                "user_is_adult",
                false
            )
        }

        return isAdultEnable!!
    }

    private var isShowFloating: MutableLiveData<Boolean>? = null
    /**
     * Must be called before doCheckEventStatus, which posts to this field through !!.
     */
    fun getIsShowFloating(): LiveData<Boolean> {
        if (isShowFloating == null) {
            isShowFloating = MutableLiveData()
        }

        return isShowFloating!!
    }

    private var floatingBanner: MutableLiveData<Adverts>? = null
    /**
     * Must be called before doLoadFloatingBanner, which posts to this field through !!.
     */
    fun getFloatingBanner(): LiveData<Adverts> {
        if (floatingBanner == null) {
            floatingBanner = MutableLiveData()
        }

        return floatingBanner!!
    }

    private var userPic: KTSPLiveData<String>? = null
    fun getUserPic(sharedPrefs: SharedPreferences): KTSPLiveData<String> {
        if (userPic == null) {
            userPic = KTSPStringLiveData(
                sharedPrefs,
                "user_pic",
                ""
            )
        }

        return userPic!!
    }

    override fun onCleared() {
        super.onCleared()

        viewModelJob.cancel()
    }

    /**
     * Stores the fetched picture path in PineCone, storing an empty string whenever the request
     * fails.
     */
    fun doGetUserPic() {
        uiScope.launch {
            PineCone.getInstance(getApplication()).setUserPic(getUserPic())
        }

    }

    // Resumes with an empty path when the request fails or cannot be sent
    private suspend fun getUserPic(): String = suspendCoroutine { cont->
        if (!APIRequest.doGetUserPic(getApplication<Application>(), Response.Listener {
            if (JsonParserUtil.isSuccess(it)) {
                val path = it.optString("picture")
                cont.resume(path)
            } else {
                cont.resume("")
            }
        }, Response.ErrorListener {
            cont.resume("")
        })) {
            cont.resume("")
        }
    }

    fun doCheckEventStatus() {
        uiScope.launch {
            val booleanValue = getEventStatus()
            // Throws if getIsShowFloating was never called, since the field is still null then.
            isShowFloating!!.postValue(booleanValue)
        }
    }

    /**
     * Logged-out users get true without a request; logged-in users are only asked about when the
     * stored gift display flag is set, otherwise the answer is false. A response also overwrites
     * that stored flag, so once the server answers display false, later calls skip the request.
     */
    private suspend fun getEventStatus(): Boolean = suspendCoroutine { cont ->
        if (PineCone.getInstance(getApplication()).getUserLogin().not()) {
            cont.resume(true)
        } else if (PineCone.getInstance(getApplication()).getGiftDisplay()) {
            if (!APIRequest.doGetAppMemberEventStatus(getApplication(), Response.Listener {
                    if (JsonParserUtil.isSuccess(it)) {
                        val hasQualification = JsonParserUtil.checkBooleanFromObject(it, "has_qualification")
                        val display = JsonParserUtil.checkBooleanFromObject(it, "display_float_button")

                        PineCone.getInstance(getApplication()).setGiftQualify(hasQualification)
                        PineCone.getInstance(getApplication()).setGiftDisplay(display)

                        if (display) {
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
            ) {
                cont.resume(false)
            }
        } else {
            cont.resume(false)
        }
    }

    fun doLoadFloatingBanner() {
        uiScope.launch {
            val valid = loadAdverts()

            if (valid) {
                // Index 0 relies on loadAdverts having just confirmed the valid list is non-empty;
                // the list is read again here rather than passed along.
                val adverts = ADHDCheckUtil.getValidAppNewMemberFloatingBannerAdverts(getApplication<Application>())[0]
                floatingBanner!!.postValue(adverts)
            }
        }
    }

    private suspend fun loadAdverts() : Boolean = suspendCoroutine { cont ->
        if (!APIRequest.doGetAdverts(getApplication(), Response.Listener {
                if (JsonParserUtil.isSuccess(it)) {
                    // Parsed before the size check below, which reads valid adverts through
                    // ADHDCheckUtil rather than from this response.
                    JsonParserUtil.parseAppNewMemberFloatingAdverts(getApplication(), it)

                    if (ADHDCheckUtil.getValidAppNewMemberFloatingBannerAdverts(getApplication()).size > 0) {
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
        ) {
            cont.resume(false)
        }
    }
}
