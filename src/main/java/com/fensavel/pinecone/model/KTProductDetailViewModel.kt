/*
 * Decides which promotional popup, if any, a product detail screen shows, and exposes that result,
 * social proof and the cart count as LiveData. processCheckDialogFlow drives it: an adult product
 * only toggles the adult dialog, while any other product refreshes adverts through APIRequest and
 * then tries the new-member gift, the KD advert and the launch advert in that order, posting at
 * most one. The KD and launch checks keep the shown display ids and 24-hour expiry times on the
 * PineCone instance, so a popup returns only when its advert changes or its window lapses. Every
 * LiveData field is created lazily by its getter, and the code that posts into it uses !!, so the
 * screen must call the getters, including getIsLogin and getIsAdultEnable, before it starts the
 * flow or loads social proof. Coroutines run on the main dispatcher under viewModelJob, which
 * onCleared cancels.
 */
package com.fensavel.pinecone.model

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.model.ShopCartAddOrRemoveCartInfo
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.TimeUtil

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class KTProductDetailViewModel (application: Application)  : AndroidViewModel(application) {

    /**
     * Each of these stays null until its getter first runs; the posting code below relies on that
     * having happened.
     */
    private var _fullAdverts: MutableLiveData<Adverts>? = null
    private var _giftAdverts: MutableLiveData<Adverts>? = null
    private var _kdAdverts: MutableLiveData<Adverts>? = null
    private var _socialProof: MutableLiveData<SocialProof>? = null
    private var isShowAdultDialog: MutableLiveData<Boolean>? = null
    private var isLogin: KTSPLiveData<Boolean>? = null
    private var isAdultEnable: KTSPLiveData<Boolean>? = null
    private var shopCartItemCount: MutableLiveData<Int>? = null
    private var _xProjAddToCartLiveData: MutableLiveData<BaseResponse<ShopCartAddOrRemoveCartInfo>>? = null

    /**
     * Parent of every coroutine launched on uiScope, so cancelling it in onCleared stops an advert
     * flow that is still pending.
     */
    private val viewModelJob = Job()
    private val  uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    val fullAdverts: LiveData<Adverts>
        get() {
            if (_fullAdverts == null) {
                _fullAdverts = MutableLiveData<Adverts>()
            }
            return _fullAdverts!!
        }

    val giftAdverts: LiveData<Adverts>
        get() {
            if (_giftAdverts == null) {
                _giftAdverts = MutableLiveData<Adverts>()
            }
            return _giftAdverts!!
        }

    fun getKDAdverts(): LiveData<Adverts> {
        if (_kdAdverts == null) {
            _kdAdverts = MutableLiveData<Adverts>()
        }
        return _kdAdverts!!
    }

    val showAdultDialog: LiveData<Boolean>
        get() {
            if (isShowAdultDialog == null) {
                isShowAdultDialog = MutableLiveData<Boolean>()
            }
            return isShowAdultDialog!!
        }

    /**
     * Only the first call's SharedPreferences is used; later calls return the same instance and
     * ignore the argument. The value tracks the "user_login" key, with false as the default.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (isLogin == null) {
            isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
        }
        return isLogin!!
    }

    fun getIsAdultEnable(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (isAdultEnable == null) {
            isAdultEnable = KTSPBooleanLiveData(sharedPrefs, "user_is_adult", false)
        }
        return isAdultEnable!!
    }

    val socialProof: LiveData<SocialProof>
        get() {
            if (_socialProof == null) {
                _socialProof = MutableLiveData<SocialProof>()
            }
            return _socialProof!!
        }

    /**
     * Wraps the callback-based advert request in a suspend call. On success the three parsers
     * store the new-member, launch and KD adverts where ADHDCheckUtil reads them back. On a failed
     * response, an error callback or a request that was not started, it still resumes with true,
     * so the caller carries on with whatever adverts are already stored.
     */
    private suspend fun loadAdverts(): Boolean {
        return suspendCoroutine { cont ->
            if (!APIRequest.doGetAdverts(
                    getApplication(),
                    { response ->
                        if (JsonParserUtil.isSuccess(response)) {
                            JsonParserUtil.parseAppNewMemberAdverts(getApplication(), response)
                            JsonParserUtil.parseAppLaunchAdverts(getApplication(), response)
                            JsonParserUtil.parseAppKDAdverts(getApplication(), response)
                        }
                        cont.resume(true)
                    },
                    {
                        cont.resume(true)
                    }
                )) {
                cont.resume(true)
            }
        }
    }

    /**
     * Check whether the launch advert should be shown, by display id and display time
     * */
    private fun checkFullAds(): Boolean {
        // Takes the first valid launch advert, so the caller must first confirm that the list is
        // not empty.
        val adverts = ADHDCheckUtil.getValidAppLaunchAdverts(getApplication())[0]
        val oldId = PineCone.getInstance(getApplication()).launchADId
        val oldTime = PineCone.getInstance(getApplication()).launchADIdTime
        // The advert is due in three cases: nothing is stored yet, the stored display id differs,
        // or the id matches and its expiry has passed. Each case stores the id and an expiry 24
        // hours ahead. Example: with id X stored and expiring at T, advert X checked before T
        // gives false; checked after T it gives true and moves the expiry.
        if (FormCheckUtil.checkEmptyNull(oldId)) {
            PineCone.getInstance(getApplication()).launchADId = adverts.displayId
            PineCone.getInstance(getApplication()).launchADIdTime =
                TimeUtil.getXHoursLaterTime(24)
            return true
        } else if (oldId != adverts.displayId) {
            PineCone.getInstance(getApplication()).launchADId = adverts.displayId
            PineCone.getInstance(getApplication()).launchADIdTime =
                TimeUtil.getXHoursLaterTime(24)
            return true
        } else {
            if (oldId == adverts.displayId) {
                if (TimeUtil.getCurrentTime() > oldTime) {
                    PineCone.getInstance(getApplication()).launchADId = adverts.displayId
                    PineCone.getInstance(getApplication()).launchADIdTime =
                        TimeUtil.getXHoursLaterTime(24)
                    return true
                }
            }
        }

        return false
    }

    /**
     * Returns whether the new-member gift should show. A logged-in user still marked as
     * qualifying, once showAppGiftTime has passed, triggers a server check that stores the next
     * showing period and the fresh qualification; that qualification is the answer. A logged-in
     * user who no longer qualifies gets false. A logged-out user, or one whose login value is
     * unknown, gets true once showAppGiftTime has passed. Before that time every path gives false.
     */
    private suspend fun checkNewMemberState(): Boolean {
        val now_time = System.currentTimeMillis()
        val showing_time = PineCone.getInstance(getApplication()).showAppGiftTime
        val isQualify = PineCone.getInstance(getApplication()).giftQualify

        // Needs getIsLogin to have been called first; value is null until the LiveData holds a
        // value.
        val isLoginVal = isLogin!!.value
        if (isLoginVal != null) {
            if (isLoginVal && isQualify) {
                if (now_time > showing_time) {
                    return suspendCoroutine { cont ->
                        APIRequest.doGetCheckGiftQualify(
                            getApplication(),
                            { response ->
                                if (JsonParserUtil.isSuccess(response)) {
                                    // The stored qualification is overwritten here, so a false
                                    // answer stops later server checks until something sets it
                                    // back.
                                    val gift_qualify = JsonParserUtil.parseGiftQualify(response)
                                    PineCone.getInstance(getApplication())
                                        .setAppGiftNextShowingPeriod(gift_qualify.expired)
                                    PineCone.getInstance(getApplication()).giftQualify =
                                        gift_qualify.has_qualification

                                    if (gift_qualify.has_qualification) {
                                        cont.resume(true)
                                    } else {
                                        cont.resume(false)
                                    }
                                } else {
                                    cont.resume(false)
                                }
                            },
                            {
                                cont.resume(false)
                            },
                        )
                    }
                }
            } else {
                if (now_time > showing_time) {
                    if (!isLoginVal) {
                        return true
                    }
                }
            }
        } else {
            if (now_time > showing_time) {
                return true
            }
        }
        return false
    }

    /**
     *  Check whether the KD advert should be shown for the product
     * */
    private fun checkKDAds(product_id: String): Boolean {
        // Same precondition as checkFullAds: the caller checks that the KD list is not empty
        // before this runs.
        val adverts = ADHDCheckUtil.getValidAppKDAdverts(getApplication())[0]
        val oldId = PineCone.getInstance(getApplication()).launchKDId
        val showKDTime = PineCone.getInstance(getApplication()).showKDTime

        val hotProductIds = adverts.actionValue!!
        // A product already named in the advert's action value gets no KD popup, and the stored id
        // and time stay as they are.
        if (hotProductIds.contains(product_id)) {
            // if the product is in the advert's product list, not display
            return false
        } else {
            // Same id and 24-hour expiry rule as checkFullAds, but kept in launchKDId and
            // showKDTime, so the two popups run separate windows.
            if (FormCheckUtil.checkEmptyNull(oldId)) {
                PineCone.getInstance(getApplication()).launchKDId = adverts.displayId
                PineCone.getInstance(getApplication()).showKDTime =
                    TimeUtil.getXHoursLaterTime(24)
                return true
            } else if (oldId != adverts.displayId) {
                PineCone.getInstance(getApplication()).launchKDId = adverts.displayId
                PineCone.getInstance(getApplication()).showKDTime =
                    TimeUtil.getXHoursLaterTime(24)
                return true
            } else {
                if (oldId == adverts.displayId) {
                    if (TimeUtil.getCurrentTime() > showKDTime) {
                        PineCone.getInstance(getApplication()).launchKDId = adverts.displayId
                        PineCone.getInstance(getApplication()).showKDTime =
                            TimeUtil.getXHoursLaterTime(24)
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Load Social Proof Data
     */
    fun loadSocialProofData(productId: String?) {
        // A null id sends no request. Failures are dropped: only a successful response posts, and
        // the error callback is null.
        if (productId != null) {
            APIRequest.doGetSocialProof(getApplication(), productId,
                { response ->
                    if (JsonParserUtil.isSuccess(response)) {
                        val socialProof = JsonParserUtil.parseSocialProof(response)
                        // Uses postValue because the thread of the callback is not known here;
                        // socialProof must have been read before this call.
                        _socialProof!!.postValue(socialProof)
                    }
                },
                null
            )
        }
    }

    /**
     * Runs on uiScope, so it is cancelled together with the ViewModel.
     */
    fun processCheckDialogFlow(productId: String, productAdult: Boolean) {
        uiScope.launch {

            // An adult product never reaches the advert checks. The adult dialog shows exactly
            // when the adult setting is off, and the default is used while the LiveData has no
            // value, so a default of false shows the dialog.
            if (productAdult) {
                val is_adult_enable = isAdultEnable!!.value
                if (is_adult_enable != null) {
                    isShowAdultDialog!!.postValue(!is_adult_enable)
                } else {
                    isShowAdultDialog!!.postValue(!isAdultEnable!!.defValue)
                }
                return@launch
            }

            // loadAdverts resumes only with true, so this branch runs after every outcome of the
            // request.
            if (loadAdverts()) {
                /*-----------------------------------------------------------------*/
                /**Check New Member Condition*/
                val newMember_list =
                    ADHDCheckUtil.getValidAppNewMemberAdverts(getApplication())
                val full_list =
                    ADHDCheckUtil.getValidAppLaunchAdverts(getApplication())
                val kd_list =
                    ADHDCheckUtil.getValidAppKDAdverts(getApplication())

                // The gift comes first and returns early. checkNewMemberState, and with it the
                // server check, runs only when a gift advert exists.
                if (newMember_list.isNotEmpty()) {
                    if (checkNewMemberState()) {
                        val newMemberAdv = ADHDCheckUtil.getValidAppNewMemberAdverts(getApplication())[0]
                        _giftAdverts!!.postValue(newMemberAdv)
                        return@launch
                    }
                }

                /**Check KDAds Condition, otherwise Full Ads Condition*/
                if (kd_list.isNotEmpty() && checkKDAds(productId)) {
                    val kdAdv = ADHDCheckUtil.getValidAppKDAdverts(getApplication())[0]
                    _kdAdverts!!.postValue(kdAdv)
                } else if (full_list.isNotEmpty() && checkFullAds()) {
                    // Reached only when the KD list is empty or checkKDAds said no. The
                    // short-circuit && skips checkKDAds, and its [0] lookup, when the KD list is
                    // empty, and a KD popup suppresses this launch popup.
                    val fullAdv = ADHDCheckUtil.getValidAppLaunchAdverts(getApplication())[0]
                    _fullAdverts!!.postValue(fullAdv)
                }
                /*-----------------------------------------------------------------*/
            }
        }
    }

    fun getShoppingCartItemCountLiveData(): LiveData<Int> {
        if (shopCartItemCount == null) {
            shopCartItemCount = MutableLiveData<Int>()
        }
        return shopCartItemCount!!
    }

    fun setShoppingCartItemCountLiveData(itemCount: Int) {
        // Uses setValue, so this must be called on the main thread, after the getter has created
        // the LiveData.
        shopCartItemCount!!.value = itemCount
    }

    fun doXProjectAddToCart(sku_id: String, item_id : String,
                            product_id : String, product_quantity: Int,
                            volumes : ArrayList<Volumes>, check: Int, sourceSite : String) {
        viewModelScope.launch {
        }
    }

    fun getXProjAddToCartLiveData(): LiveData<BaseResponse<ShopCartAddOrRemoveCartInfo>> {
        if (_xProjAddToCartLiveData == null) {
            _xProjAddToCartLiveData = MutableLiveData<BaseResponse<ShopCartAddOrRemoveCartInfo>>()
        }
        return _xProjAddToCartLiveData!!
    }

    override fun onCleared() {
        super.onCleared()
        // Stops coroutines on uiScope; coroutines on viewModelScope are cancelled by the framework
        // when the ViewModel is cleared.
        viewModelJob.cancel()
    }
}
