/*
 * Loads the data for a user's coupon screen and exposes it as LiveData. loadData runs one
 * coroutine on the main thread that fetches the user's coupons over Volley and copies the parsed
 * coupons and hints into the PineCone singleton's lists. It then updates the new-coupon count and
 * due date, and publishes the coupon, hint, promoted-advert and product lists in turn. Each Volley
 * callback is bridged into a suspend function with suspendCoroutine, and failures resume with an
 * empty value rather than an exception, so one failed request does not stop the sequence. The
 * LiveData fields are created lazily by their getters, so those getters must run before loadData
 * writes to them.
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
import com.fensavel.pinecone.util.TimeUtil

import org.json.JSONObject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class KTCouponListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Parent of every coroutine started in uiScope, so cancelling it in onCleared cancels them
     * together.
     */
    private val viewModelJob = Job()

    /**
     * Uses the main dispatcher, so the coroutine in loadData can set LiveData.value directly.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)


    private lateinit var isAdult: KTSPLiveData<Boolean>

    private lateinit var isLogin: KTSPLiveData<Boolean>

    internal lateinit var isQueryDone: MutableLiveData<Boolean>

    val queryDone: LiveData<Boolean>
        get() {
            // Lazy creation, repeated in each getter below. The same instance is returned on every
            // call, so observers and loadData share one object.
            if (!::isQueryDone.isInitialized) {
                isQueryDone = MutableLiveData()
            }
            return isQueryDone
        }

    internal lateinit var advertsPromote: MutableLiveData<List<AdvertsPromote>>

    fun getAdvertsPromote(): LiveData<List<AdvertsPromote>> {
        if (!::advertsPromote.isInitialized) {
            advertsPromote = MutableLiveData()
        }
        return advertsPromote
    }


    internal lateinit var couponList: MutableLiveData<List<Coupon>>

    fun getCouponList(): LiveData<List<Coupon>> {
        if (!::couponList.isInitialized) {
            couponList = MutableLiveData()
        }
        return couponList
    }


    internal lateinit var couponNotesList: MutableLiveData<List<String>>

    fun getCouponNotesList(): LiveData<List<String>> {
        if (!::couponNotesList.isInitialized) {
            couponNotesList = MutableLiveData()
        }
        return couponNotesList
    }

    internal lateinit var guessYouLikeList: MutableLiveData<List<ProductList>>

    fun getGuessYouLikeList(): LiveData<List<ProductList>> {
        if (!::guessYouLikeList.isInitialized) {
            guessYouLikeList = MutableLiveData()
        }
        return guessYouLikeList
    }


    /**
     * The SharedPreferences passed on the first call are the ones kept. Later calls return the
     * same object whatever they pass, built on key user_is_adult with default false.
     */
    fun getIsUserAdult(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (!::isAdult.isInitialized) {
            isAdult = KTSPBooleanLiveData(sharedPrefs, "user_is_adult", false)
        }
        return isAdult
    }

    fun getIsLogin(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (!::isLogin.isInitialized) {
            isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
        }
        return isLogin
    }

    /**
     * Precondition: queryDone, getCouponList, getCouponNotesList, getAdvertsPromote and
     * getGuessYouLikeList must each have been called first, because this writes their lateinit
     * fields directly. With showLoading false, queryDone is not reset to false, so a refresh can
     * run without showing a loading state.
     */
    fun loadData(showLoading : Boolean,handler: CouponListLoadDataCompletionHandler?) {
        uiScope.launch {

            if(showLoading) {
                isQueryDone.value = false
            }

            val couponJsonObj = loadCoupon()

            // A failed request reaches this check as an empty JSONObject from loadCoupon. When
            // isSuccess rejects it, the count is set to 0 and the shared lists keep their earlier
            // contents, which are still published below.
            if (JsonParserUtil.isSuccess(couponJsonObj)) {
                if (PineCone.getInstance(getApplication<Application>()).getCouponHintArrayList() != null) {
                    // Clearing and then calling addAll replaces the contents in place, so every
                    // holder of this same list instance sees the new data.
                    PineCone.getInstance(getApplication<Application>()).getCouponHintArrayList().clear()
                    PineCone.getInstance(getApplication<Application>()).getCouponHintArrayList()
                        .addAll(
                            JsonParserUtil.parseCouponHintList(couponJsonObj)
                        )
                }
                if (PineCone.getInstance(getApplication<Application>()).getUserCouponArrayList() != null) {
                    PineCone.getInstance(getApplication<Application>()).getUserCouponArrayList().clear()
                    PineCone.getInstance(getApplication<Application>()).getUserCouponArrayList()
                        .addAll(
                            JsonParserUtil.parseCouponList(couponJsonObj)
                        )
                    // Only status "new" is counted; for example, statuses new, used, new give a
                    // count of 2.
                    var couponCount = 0
                    for (coupon in PineCone.getInstance(getApplication<Application>()).getUserCouponArrayList()) {
                        if ("new" == coupon.status) {
                            ++couponCount
                        }
                    }
                    PineCone.getInstance(getApplication<Application>()).setCouponCount(couponCount)
                }
                PineCone.getInstance(getApplication<Application>()).setCouponDueDate(TimeUtil.getCouponDueDate())
            } else {
                PineCone.getInstance(getApplication<Application>()).setCouponCount(0)
            }

            // Set before the advert and product requests, so loading ends once the coupons are in,
            // while those two lists are still loading.
            isQueryDone.value = true

            couponList.value = PineCone.getInstance(getApplication<Application>()).getUserCouponArrayList()
            couponNotesList.value = PineCone.getInstance(getApplication<Application>()).getCouponHintArrayList()

            // Each awaited request runs after the previous one finishes, and the handler fires
            // only after all four lists have been set.
            advertsPromote.value = loadAdvertPromote()

            guessYouLikeList.value = loadGuessYouLike(getUserID(getApplication<Application>()))

            handler?.completion()
        }

    }
    /**
     * The error listener resumes with an empty object instead of an exception, so loadData never
     * receives an exception from a failed coupon request.
     */
    internal suspend fun loadCoupon() = suspendCoroutine<JSONObject>{
        cont ->
        APIRequest.doGetUserCoupons(
            getApplication<Application>(),
            Response.Listener<JSONObject>{

                    response ->
                cont.resume(response)

            },
            Response.ErrorListener {
                cont.resume(JSONObject())
            }
        )
    }

    /**
     * A failure resumes with an empty list. On success, the response is parsed with a limit of 20.
     */
    internal suspend fun loadGuessYouLike(userId: String?)= suspendCoroutine<List<ProductList>> { cont ->
        APIRequest.doGetGuessYouLikeProductListNoLimit(
            getApplication<Application>(), userId,
            1, Response.Listener<JSONObject>{
                    response ->
                cont.resume(JsonParserUtil.parseProductListWithLimit(response, 20))

            },
            Response.ErrorListener {
                cont.resume(ArrayList())
            })
    }
    /**
     * A non-empty list from ADHDCheckUtil is returned without any request. Otherwise the response
     * is parsed first and the list is read again, since the parse result itself is not used, so
     * parsing must come before the resume. A failure resumes with an empty list.
     */
    internal suspend fun loadAdvertPromote() = suspendCoroutine<List<AdvertsPromote>>{
        cont ->
        if (ADHDCheckUtil.getValidCouponAdvertPromoteArrayList(
                getApplication<Application>()
            ).size > 0
        ) {
            cont.resume(ADHDCheckUtil.getValidCouponAdvertPromoteArrayList(
                getApplication<Application>()
            ))
        } else {
            APIRequest.doGetAdvertPromote(
                getApplication<Application>(), Response.Listener<JSONObject> {
                    JsonParserUtil.parseAdvertsPromote(getApplication<Application>(), it)
                    cont.resume(
                        ADHDCheckUtil.getValidCouponAdvertPromoteArrayList(
                            getApplication<Application>()
                        )
                    )

                }, Response.ErrorListener {
                    cont.resume(ArrayList())

                })
        }
    }
    /**
     * Returns an empty string when there is no user info or no userId, or when the lookup throws.
     * The result is passed to loadGuessYouLike.
     */
    internal suspend fun getUserID(context : Context):String{
        var userId : String = ""
        try {
            val  userInfo = ResUtil.getUserInfoViaToken(context)
            if(userInfo!=null){
                userId = userInfo.userId ?: ""
            }

        }catch (e:Exception){

        }
        return  userId
    }
    /**
     * Cancels the job that all of uiScope's coroutines run under when the ViewModel is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        // Cancel all coroutines
        viewModelJob.cancel()
    }
}
