/*
 * Holds LiveData for a check-in gift screen: a login flag and an adult flag bound to shared
 * preference keys, a refresh flag, a success flag and the coupon list loaded from the server. Each
 * holder is created lazily on first access. loadGiftCouponList writes to the refresh, result and
 * coupon backing fields directly, so getIsRefresh(), result and giftCouponList must each be
 * accessed before it is called. A finished request always posts false to the refresh flag. Success
 * posts true and the parsed list, while a failed status or a request error posts only false.
 */
package com.fensavel.pinecone.model

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.JsonParserUtil

class KTCheckInGiftViewModel(application: Application): AndroidViewModel(application) {

    private lateinit var _isLogin: KTSPLiveData<Boolean>
    /**
     * The preferences passed on the first call fix the instance, and later calls return it and
     * ignore their argument.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if( !::_isLogin.isInitialized )
            _isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
        return _isLogin
    }

    private lateinit var _isAdultEnable: KTSPLiveData<Boolean>
    fun getIsAdultEnable(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if( !::_isAdultEnable.isInitialized )
            _isAdultEnable = KTSPBooleanLiveData(sharedPrefs, "user_is_adult", false)
        return _isAdultEnable
    }

    private lateinit var _isRefresh: MutableLiveData<Boolean>
    fun getIsRefresh(): MutableLiveData<Boolean> {
        if( !::_isRefresh.isInitialized )
            _isRefresh = MutableLiveData()
        return _isRefresh
    }

    private lateinit var _giftCouponList: MutableLiveData<CheckInGiftCouponList>
    val giftCouponList: MutableLiveData<CheckInGiftCouponList>
        get() {
            if( !::_giftCouponList.isInitialized )
                _giftCouponList = MutableLiveData()
            return _giftCouponList
        }

    private lateinit var _isResultSuccess: MutableLiveData<Boolean>
    val result: MutableLiveData<Boolean>
        get() {
            if( !::_isResultSuccess.isInitialized )
                _isResultSuccess = MutableLiveData()
            return _isResultSuccess
        }

    fun loadGiftCouponList() {
        APIRequest.doGetCheckInGiftCouponList(getApplication(), { response ->
            _isRefresh.postValue(false)

            val result = JsonParserUtil.isSuccess(response)
            if( !result ) {
                _isResultSuccess.postValue(false)
            } else {
                _isResultSuccess.postValue(true)
                // The success flag is posted before the list, so a result observer can fire while
                // giftCouponList still holds the previous value.
                _giftCouponList.postValue(JsonParserUtil.parseCheckInGiftCouponList(response))
            }
        }, {
            _isRefresh.postValue(false)
            _isResultSuccess.postValue(false)
        })
    }

}
