/*
 * Decides whether to show a new-member gift advert and exposes the result as LiveData, and also
 * relays topic lists to the Room-backed repository. processCheckDialogFlow first refreshes adverts
 * over the network, then checks eligibility from the stored next-show time, the stored
 * qualification flag and the login state, and only then posts the first valid advert. The login
 * LiveData is created by getIsLogin, so that method must have run with non-null prefs before the
 * flow reads isLogin.
 */
package com.fensavel.pinecone.page.usercenter

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.Adverts
import com.fensavel.pinecone.model.KTPconeTopic
import com.fensavel.pinecone.model.KTSPBooleanLiveData
import com.fensavel.pinecone.model.KTSPLiveData
import com.fensavel.pinecone.model.User
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.PconePersistentDbRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import org.json.JSONArray

class KTXUserCenterViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set only inside getIsLogin; checkNewMemberState reads it without a check, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var isLogin: KTSPLiveData<Boolean>
    private val giftAdverts: MutableLiveData<Adverts> by lazy { MutableLiveData<Adverts>() }
    private var loginUser: User = User()

    /**
     * A null argument returns null and creates nothing. The first non-null call binds to the
     * "user_login" key with default false, and later calls return that same instance whatever
     * prefs they pass.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences?): KTSPLiveData<Boolean>? {
        sharedPrefs ?: return null
        if (!::isLogin.isInitialized)
            isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)

        return isLogin
    }

    /**
     * Read-only view so observers cannot post into giftAdverts.
     */
    val getGiftAdverts: LiveData<Adverts>
        get() = giftAdverts


    fun processCheckDialogFlow() {
        viewModelScope.launch {
            // loadAdverts resumes true on success, on error and when the request is not sent, so
            // the flow goes on even with no fresh adverts.
            var isLoaed = loadAdverts()
            if (isLoaed) {
                // The valid list is read here to skip the eligibility check when it is empty, then
                // read again afterwards to take its first entry.
                if (ADHDCheckUtil.getValidAppNewMemberAdverts(getApplication()).size > 0) {
                    var state = checkNewMemberState()
                    if (state) {
                        var adverts =
                            ADHDCheckUtil.getValidAppNewMemberAdverts(getApplication())
                                .getOrNull(0)
                        giftAdverts.postValue(adverts)
                    }
                }

            }
        }
    }


    /**
     * Example: logged in, qualified and past the next-show time leads to a server check; logged
     * out and past the time gives true; a null login value falls back to the time check alone.
     */
    private suspend fun checkNewMemberState(): Boolean {
        return suspendCoroutine { continuation ->
            var badAppNewMemberTimet = System.currentTimeMillis()
            var nextShowGiftTime = PconePersistentDbRepository.getShowAppGiftTime()
            var userHasGiftQualify = PconePersistentDbRepository.getGiftQualify()
            var loggin: Boolean? = isLogin.value
            if (loggin != null) {
                if (loggin && userHasGiftQualify && badAppNewMemberTimet > nextShowGiftTime) {

                    // Exactly one resume happens on every listener path, so the suspended caller
                    // always continues.
                    APIRequest.doGetCheckGiftQualify(
                        getApplication(),
                        Response.Listener { response ->
                            if (JsonParserUtil.isSuccess(response)) {
                                val data = JsonParserUtil.parseGiftQualify(response)
                                // The server answer overwrites both stored values, so later checks
                                // use the new period and qualification.
                                PconePersistentDbRepository.setAppGiftNextShowingPeriod(data.expired)
                                //用新的data.has_qualification 刷新DB Local
                                PconePersistentDbRepository.setGiftQualify(data.has_qualification)
                                if (data.has_qualification) {

                                    continuation.resume(true)

                                } else {

                                    continuation.resume(false)

                                }

                            } else {

                                continuation.resume(false)
                            }
                        },
                        Response.ErrorListener {

                            // Any network error means the gift is not shown.
                            continuation.resume(false)

                        }
                    )
                } else if (badAppNewMemberTimet > nextShowGiftTime && !loggin) {

                    continuation.resume(true)

                } else {

                    continuation.resume(false)
                }

            } else {

                if (badAppNewMemberTimet > nextShowGiftTime) {

                    continuation.resume(true)
                } else {

                    continuation.resume(false)

                }
            }
        }
    }

    private suspend fun loadAdverts(): Boolean {
        return suspendCoroutine { continuation ->
            if (!APIRequest.doGetAdverts(
                    getApplication(),
                    Response.Listener { response ->
                        if (JsonParserUtil.isSuccess(response)) {
                            // The three groups are parsed only when the response reports success;
                            // otherwise nothing is stored.
                            JsonParserUtil.parseAppNewMemberAdverts(
                                getApplication(),
                                response
                            )
                            JsonParserUtil.parseAppLaunchAdverts(
                                getApplication(),
                                response
                            )
                            JsonParserUtil.parseAppKDAdverts(
                                getApplication(),
                                response
                            )
                        }

                        continuation.resume(true)

                    },
                    Response.ErrorListener {

                        continuation.resume(true)

                    }
                )
            ) {

                // doGetAdverts returned false, so neither listener will resume; resuming here
                // keeps the coroutine from hanging.
                continuation.resume(true)
            }
        }
    }

    fun setTopicResultToRoomDb(list: List<KTPconeTopic>?) {
        // The write runs in viewModelScope and is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            PconePersistentDbRepository.faqRepo.setTopicResultToRoomDb(list)
        }

    }

    fun convertJsonArrayToTopicList(jsonArray: JSONArray?): List<KTPconeTopic> {
        val jsonString = jsonArray.toString()
        // The anonymous TypeToken subclass keeps the List element type, which erasure would
        // otherwise lose for Gson.
        val userListType = object : TypeToken<List<KTPconeTopic>>() {}.type
        return Gson().fromJson(jsonString, userListType)
    }

    fun setLoginUser(user: User) {
        this.loginUser = user
    }

    fun deleteTopicExist() {
        // Removes every stored topic and returns at once; the deletion finishes later inside
        // viewModelScope.
        viewModelScope.launch {
            PconePersistentDbRepository.faqRepo.deleteAllTopicFromRoomDB()
        }
    }


}
