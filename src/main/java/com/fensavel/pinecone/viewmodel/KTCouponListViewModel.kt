/*
 * ViewModel for a two-tab coupon screen, holding one coupon LiveData per coupon type plus shared
 * advert and guess-you-like lists and a query-done flag. fetchData starts three loads in parallel
 * on the IO dispatcher, waits for all of them, posts each result, and then sets the done flag on
 * the main thread. The three backing lateinit LiveData fields are created only by their public
 * getters, so those getters must be read before fetchData runs. Login and adult flags are
 * SharedPreferences-backed LiveData built on first request. Favourite add and remove write the
 * local repository first and then call the remote API.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.api.PconeAPIRepository
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.AdvertsPromote
import com.fensavel.pinecone.model.KTSPBooleanLiveData
import com.fensavel.pinecone.model.KTSPLiveData
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.page.coupons.KTCouponsActivity
import com.fensavel.pinecone.retrofitmodel.CouponV2
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ResUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KTCouponListViewModel(private val repository: FavourRepository, application: Application): AndroidViewModel(application) {

    /**
     * The backing LiveData is created on first read, and the same instance is returned after that,
     * so observers and fetchData share one object.
     */
    val queryDone: LiveData<Boolean>
        get() {
            if (!::isQueryDone.isInitialized) {
                isQueryDone = MutableLiveData()
            }
            return isQueryDone
        }
    private lateinit var isQueryDone: MutableLiveData<Boolean>

    /**
     * Each coupon type gets its own slot, so the two tabs never overwrite each other's data.
     */
    private val _couponsProduct = MutableLiveData<CouponV2>()
    private val _couponsCart = MutableLiveData<CouponV2>()

    val advertsPromote: LiveData<List<AdvertsPromote>>
        get() {
            if (!::mutableAdvertsPromote.isInitialized) {
                mutableAdvertsPromote = MutableLiveData()
            }
            return mutableAdvertsPromote
        }
    private lateinit var mutableAdvertsPromote: MutableLiveData<List<AdvertsPromote>>

    val guessYouLikeList: LiveData<List<ProductList>>
        get() {
            if (!::mutableGuessYouLikeList.isInitialized) {
                mutableGuessYouLikeList = MutableLiveData()
            }
            return mutableGuessYouLikeList
        }
    private lateinit var mutableGuessYouLikeList: MutableLiveData<List<ProductList>>

    private lateinit var isAdult: KTSPLiveData<Boolean>
    private lateinit var isLogin: KTSPLiveData<Boolean>

    /**
     * The when is exhaustive over the two CouponType values, so no else branch is needed.
     */
    fun getCouponLiveData(couponType: KTCouponsActivity.CouponType): MutableLiveData<CouponV2> {
        XLog.i("KTCouponListFragment", "getCouponList, couponType=$couponType")
        return when(couponType) {
            KTCouponsActivity.CouponType.product -> _couponsProduct
            KTCouponsActivity.CouponType.cart -> _couponsCart
        }
    }

    /**
     * Returns null when prefs is null. The first non-null prefs fixes the instance, and later
     * calls ignore their argument. The value is read from key "user_is_adult" with default false.
     */
    fun getIsUserAdult(sharedPrefs: SharedPreferences?): KTSPLiveData<Boolean>? {
        sharedPrefs?.let {
            if (!::isAdult.isInitialized) {
                isAdult = KTSPBooleanLiveData(it, "user_is_adult", false)
            }
            return isAdult
        }
        return null
    }

    /**
     * Same pattern as getIsUserAdult, using key "user_login" with default false.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences?): KTSPLiveData<Boolean>? {
        sharedPrefs?.let {
            if (!::isLogin.isInitialized) {
                isLogin = KTSPBooleanLiveData(it, "user_login", false)
            }
            return isLogin
        }
        return null
    }

    /**
     * Wraps the callback API in a suspend call, requesting page 1 and keeping at most 20 parsed
     * products. An error resumes with an empty list instead of throwing, so a failure here does
     * not fail fetchData's awaitAll.
     */
    private suspend fun loadGuessYouLike(userId: String): List<ProductList> {
        return suspendCoroutine { cont ->
            APIRequest.doGetGuessYouLikeProductListNoLimit(
                getApplication<Application>(), userId, 1,
                { response ->
                    cont.resume(JsonParserUtil.parseProductListWithLimit(response, 20))
                },
                { error ->
                    cont.resume(arrayListOf())
                }
            )
        }
    }

    private suspend fun loadAdvertPromote(): List<AdvertsPromote> {
        // A non-empty valid list already held by ADHDCheckUtil is returned without a network
        // request.
        if (ADHDCheckUtil.getValidCouponAdvertPromoteArrayList(getApplication<Application>()).size > 0)
            return ADHDCheckUtil.getValidCouponAdvertPromoteArrayList(getApplication<Application>())

        return suspendCoroutine { cont ->
            APIRequest.doGetAdvertPromote(
                getApplication<Application>(),
                { response->
                    JsonParserUtil.parseAdvertsPromote(getApplication<Application>(), response)
                    // The resumed value is read back from ADHDCheckUtil, not taken from the parse
                    // call's return value.
                    cont.resume(ADHDCheckUtil.getValidCouponAdvertPromoteArrayList(getApplication<Application>()))
                },
                { err->
                    cont.resume(arrayListOf())
                }
            )
        }
    }

    /**
     * Position 0 maps to product, and every other position, including negative ones, maps to cart.
     */
    fun couponType(position: Int): KTCouponsActivity.CouponType {
        return if(position==0) KTCouponsActivity.CouponType.product else KTCouponsActivity.CouponType.cart
    }

    private suspend fun loadCoupons(type: KTCouponsActivity.CouponType): CouponV2 {
        return suspendCoroutine { cont ->
            if(type.name.isNotBlank()) {
                viewModelScope.launch {
                    // The enum constant's name is passed to the repository as the coupon type
                    // string.
                    cont.resume(PconeAPIRepository.getCoupons(type.name))
                }
            }
        }
    }

    /**
     * A missing token, a missing user info, or any exception yields "", which is then passed to
     * loadGuessYouLike.
     */
    private suspend fun getUserID(context: Context?): String {
        return try {
            ResUtil.getUserInfoViaToken(context)?.userId?:""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Assigning the same instance back still makes LiveData dispatch to observers even though the
     * reference is unchanged. This uses setValue, so it must be called on the main thread.
     */
    fun expandCouponList(couponType: KTCouponsActivity.CouponType, isShowMore: Boolean) {
        val value = getCouponLiveData(couponType).value
        value?.getCouponDataset(isShowMore)
        getCouponLiveData(couponType).value = value
    }

    fun fetchData(type: KTCouponsActivity.CouponType) {
        // setValue runs on the calling thread, so fetchData must be called from the main thread.
        isQueryDone.value = false

        viewModelScope.launch(Dispatchers.IO) {
            val couponList = async { loadCoupons(type) }
            val advertisementList = async { loadAdvertPromote() }
            val guessYouLikeList = async { loadGuessYouLike(getUserID(getApplication<Application>())) }

            // All three results are ready after this, so the awaits below return immediately.
            // postValue is used because this code runs on an IO thread.
            awaitAll(couponList, advertisementList, guessYouLikeList)

            getCouponLiveData(type).postValue(couponList.await())
            mutableAdvertsPromote.postValue(advertisementList.await())
            mutableGuessYouLikeList.postValue(guessYouLikeList.await())

            withContext(Dispatchers.Main) {
                isQueryDone.value = true
            }
        }
    }

    fun addCollectToDB(userID: String?, displayId: String?) {
        // A null or blank id on either argument makes the call a no-op.
        if(userID.isNullOrBlank() || displayId.isNullOrBlank()) return

        viewModelScope.launch {
            // The local record gets a null id and the current time in milliseconds as a string. It
            // is inserted before the remote call, and the remote result is only logged.
            repository.addFavourCommodity(
                XProjFavour(
                    null,
                    userID,
                    displayId,
                    System.currentTimeMillis().toString()
                )
            )

            val result = ApiRepository.addFavourCommodity(displayId)
            XLog.v("KTCouponListViewModel", "addCollectToDB, userID=$userID, displayId=$displayId, result.isSuccess=${result.isSuccess()}")
        }
    }

    fun removeCollectFromDB(userID: String?, displayId: String?) {
        if(userID.isNullOrBlank() || displayId.isNullOrBlank()) return

        viewModelScope.launch {
            // The local delete runs before the remote one, so the local row is removed whatever
            // the API returns.
            repository.removeFavourCommodity(userID, displayId)
            val result = ApiRepository.removeFavourCommodity(displayId)
            XLog.v("KTCouponListViewModel", "removeCollectFromDB, userID=$userID, displayId=$displayId, result.isSuccess=${result.isSuccess()}")
        }
    }

    class KTCouponListViewModelFactory(private val repository: FavourRepository, private val application: Application) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class other than this ViewModel, or a supertype of it, gets an
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(KTCouponListViewModel::class.java)) {
                return KTCouponListViewModel(repository, application) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
