/*
 * Drives the home screen's new-member gift dialog and keeps FAQ topics in the local database.
 * processCheckDialogFlow runs on a main-thread scope and first awaits loadAdverts, which turns a
 * Volley advert request into a suspending call. If ADHDCheckUtil then reports at least one valid
 * new-member advert, it awaits checkNewMemberState and posts the first such advert to giftAdverts.
 * checkNewMemberState reads the lateinit isLogin, so getIsLogin must have been called with
 * non-null prefs first, or that read throws. The topic methods launch on viewModelScope and hand
 * off to PconePersistentDbRepository.faqRepo.
 */
package com.fensavel.pinecone.page.home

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
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.PconePersistentDbRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 首页所展现的UI logic，需要继承AndroidViewModel以获取Application实例
 *
 * @param application 用于获取 Application Context
 */
class KTXHomePageViewModel(application: Application) : AndroidViewModel(application) {
    private val TAG = "KTXHomePageViewModel"

    /**
     * Parent job of every coroutine started on uiScope, so cancelling it in onCleared stops the
     * dialog flow.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    private lateinit var isLogin: KTSPLiveData<Boolean>

    /**
     * 符合新会员礼金资格时要显示的广告
     */
    private val giftAdverts by lazy { MutableLiveData<Adverts>() }

    /**
     * 是否已经登录的KT SharePerference LiveData实例
     */
    fun getIsLogin(sharedPrefs: SharedPreferences?): KTSPLiveData<Boolean>? {
        if (sharedPrefs == null)
            return null
        // Created only once: later calls return the first instance even when given different
        // prefs. Null prefs return null and leave the field uninitialised.
        if (!::isLogin.isInitialized)
            isLogin = KTSPBooleanLiveData(
                sharedPrefs,
                "user_login",
                false
            )
        return isLogin
    }

    /**
     * 获取新会员礼金广告
     */
    fun getGiftAdverts(): LiveData<Adverts> = giftAdverts

    /**
     * 获取广告数据并且执行新会员礼金资格判断
     */
    fun processCheckDialogFlow() {
        uiScope.launch {
            if (loadAdverts()) {
                // The valid-advert list is fetched twice, once for the size check and again to
                // post element 0.
                if (ADHDCheckUtil.getValidAppNewMemberAdverts(getApplication()).size > 0) {
                    if (checkNewMemberState()) {
                        giftAdverts.postValue(
                            ADHDCheckUtil.getValidAppNewMemberAdverts(
                                getApplication()
                            )[0]
                        )
                    }
                }
            }
        }
    }

    /**
     * 协程化检查当前会员的礼金发放状态
     */
    private suspend fun checkNewMemberState(): Boolean = suspendCoroutine { cont ->
        val showGiftTime = System.currentTimeMillis()
        // The dialog may show only once the current time is strictly past this stored time. For
        // example, with a stored 1000 and a current 999 it stays hidden.
        val nextShowTime = PconePersistentDbRepository.getShowAppGiftTime()
        val giftQualify = PconePersistentDbRepository.getGiftQualify()

        // A null login value, meaning no value has been loaded yet, skips the server check and
        // uses the time-only rule below.
        val loginState = isLogin.value
        if (loginState != null) {
            // Only a logged-in user whose stored qualification flag is true and whose show time
            // has passed triggers the server check.
            if (loginState && giftQualify && showGiftTime > nextShowTime) {
                APIRequest.doGetCheckGiftQualify(
                    getApplication(),
                    Response.Listener { response ->
                        if (JsonParserUtil.isSuccess(response)) {
                            val it = JsonParserUtil.parseGiftQualify(response)
                            // The server's expiry becomes the next show time and its qualification
                            // flag is saved. A false flag therefore makes later logged-in checks
                            // resolve false without a request.
                            PconePersistentDbRepository.setAppGiftNextShowingPeriod(it.expired)
                            PconePersistentDbRepository.setGiftQualify(it.has_qualification)
                            if (it.has_qualification) {
                                cont.resume(true)
                            } else {
                                cont.resume(false)
                            }
                        } else {
                            // A non-success response counts as not qualified rather than as an
                            // error.
                            cont.resume(false)
                        }
                    },
                    Response.ErrorListener { cont.resume(false) })
            } else if (showGiftTime > nextShowTime && !loginState) {
                // 尚未登录会员时，只要已超过显示时间就会出现对话窗
                cont.resume(true)
            } else {
                cont.resume(false)
            }
        } else {
            if (showGiftTime > nextShowTime) {
                cont.resume(true)
            } else {
                cont.resume(false)
            }
        }
    }

    /**
     * 协程化取得广告资料
     */
    private suspend fun loadAdverts(): Boolean = suspendCoroutine { cont ->
        if (!APIRequest.doGetAdverts(
                getApplication(),
                Response.Listener { response ->
                    if (JsonParserUtil.isSuccess(response)) {
                        // Parsing runs only on a success response, in this order: new-member,
                        // launch, then KD adverts.
                        JsonParserUtil.parseAppNewMemberAdverts(getApplication(), response)
                        JsonParserUtil.parseAppLaunchAdverts(getApplication(), response)
                        JsonParserUtil.parseAppKDAdverts(getApplication(), response)
                    }
                    cont.resume(true)
                },
                Response.ErrorListener {
                    cont.resume(true)
                })
        ) {
            cont.resume(true)
        }
    }

    fun setTopicResultToRoomDb(topicInfoList: List<KTPconeTopic>) {
        // viewModelScope is cancelled automatically when the view model is cleared.
        viewModelScope.launch {
            PconePersistentDbRepository.faqRepo.setTopicResultToRoomDb(topicInfoList)
        }
    }


    fun convertJsonArrayToTopicList(jsonArray: JSONArray?): List<KTPconeTopic> {
        val gson = Gson()
        val json = jsonArray.toString()
        // The TypeToken keeps the generic List<KTPconeTopic> type, so Gson builds topic objects
        // instead of untyped maps.
        val listType = object : TypeToken<List<KTPconeTopic>>() {}.type
        return gson.fromJson(json, listType)
    }

    fun deleteTopicExist() {
        viewModelScope.launch {
            PconePersistentDbRepository.faqRepo.deleteAllTopicFromRoomDB()
        }
    }

    fun checkTopicExist() {
        viewModelScope.launch {
            try {
                // Reads the LiveData's current value once without observing it. A null repo, a
                // null value or an empty list all store false.
                val topics = PconePersistentDbRepository.faqRepo.pconeTopicsLiveData?.value
                PconePersistentDbRepository.setTopicInsert(!topics.isNullOrEmpty())
            } catch (e: java.lang.Exception) {
                PconePersistentDbRepository.setTopicInsert(false)
            }
        }
    }
}
