/*
 * Tracks the check-in gift coupon list together with login and adult flags kept in
 * SharedPreferences. Each getter creates its holder on first call and returns the same instance
 * afterwards, for the ViewModel's lifetime. loadGiftCouponList posts directly to the refresh,
 * result and coupon holders from both its success and error callbacks. getIsRefresh, getResult and
 * getGiftCouponList must therefore each be called before it.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.CheckInGiftCouponList
import com.fensavel.pinecone.model.KTSPBooleanLiveData
import com.fensavel.pinecone.model.KTSPLiveData
import com.fensavel.pinecone.util.JsonParserUtil

class KTCheckInGiftViewModel(application: Application): AndroidViewModel(application) {

    private lateinit var isLogin: KTSPLiveData<Boolean>
    private lateinit var isAdultEnable: KTSPLiveData<Boolean>
    private lateinit var _isRefresh: MutableLiveData<Boolean>
    private lateinit var _giftCouponList: MutableLiveData<CheckInGiftCouponList?>
    private lateinit var isResultSuccess: MutableLiveData<Boolean>

    /**
     * Returns null when no preferences are given. Otherwise the holder is built once from the
     * first preferences passed, using key "user_login" with a default of false, and later
     * arguments are ignored.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences?): KTSPLiveData<Boolean>? {
        return if (sharedPrefs == null) {
            null
        } else {
            if (!::isLogin.isInitialized) {
                isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
            }
            isLogin
        }
    }

    /**
     * Built once from the first preferences passed; later calls return that same instance whatever
     * preferences they supply.
     */
    fun getIsAdultEnable(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (!::isAdultEnable.isInitialized) {
            isAdultEnable = KTSPBooleanLiveData(sharedPrefs, "user_is_adult", false)
        }
        return isAdultEnable
    }


    fun getIsRefresh(): MutableLiveData<Boolean> {
        if (!::_isRefresh.isInitialized) {
            _isRefresh = MutableLiveData()
        }
        return _isRefresh
    }


    fun getGiftCouponList(): MutableLiveData<CheckInGiftCouponList?> {
        if (!::_giftCouponList.isInitialized) {
            _giftCouponList = MutableLiveData()
        }
        return _giftCouponList
    }


    fun getResult(): MutableLiveData<Boolean> {
        if (!::isResultSuccess.isInitialized) {
            isResultSuccess = MutableLiveData()
        }

        return isResultSuccess
    }



    fun loadGiftCouponList() {
        APIRequest.doGetCheckInGiftCouponList(getApplication(),
            { jsonObject ->
                _isRefresh.postValue(false)

                val isSuccess = JsonParserUtil.isSuccess(jsonObject)
                // On failure the coupon list is left unchanged, and observers learn of the failure
                // only through the result flag.
                if (!isSuccess) {
                    isResultSuccess.postValue(false)
                    return@doGetCheckInGiftCouponList
                } else {
                    isResultSuccess.postValue(true)
                    _giftCouponList.postValue(JsonParserUtil.parseCheckInGiftCouponList(jsonObject))
                }
            },
            {
                _isRefresh.postValue(false)
                isResultSuccess.postValue(false)
            }
        )
    }
}
