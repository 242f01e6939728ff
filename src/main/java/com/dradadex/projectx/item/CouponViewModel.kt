/*
 * Loads coupon lists and discounted commodity prices from ApiRepository and publishes them through
 * LiveData with postValue. A response counts as success only when errCode is "0000" and data is
 * non-null. Any other response hides loading and goes to showToastOrAlert. A thrown exception
 * hides loading and goes to handleException. Three methods feed couponList and one feeds
 * commodity, so a couponList observer sees whichever response posts last.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.ItemCouponList
import com.dradadex.projectx.utils.ProjectXInitializedManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CouponViewModel : BaseViewModel() {
    private val _couponList = MutableLiveData<ItemCouponList>()
    val couponList: LiveData<ItemCouponList> get() = _couponList

    private val _commodity = MutableLiveData<Commodity>()
    val commodity : LiveData<Commodity> get() = _commodity

    /**
     * Returns null when ProjectXInitializedManager has no xCookieManager, so callers must treat
     * null separately from false.
     */
    fun isLogin(): Boolean? {
        return ProjectXInitializedManager.xCookieManager?.isLogin()
    }

    /**
     * Results land in couponList, which getUserItemCouponList and getClickApplyCoupon also write,
     * so a later response replaces an earlier list.
     */
    fun getItemCouponList(displayId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A failed request is reported and then handled like an empty result
            val result = try {
                ApiRepository.getItemCouponList(displayId)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }
            result?.let {
                // A "0000" response with null data still takes the error branch and is passed to
                // showToastOrAlert.
                if (it.errCode == "0000" && (it.data != null)) {
                    // postValue is needed because this runs on Dispatchers.IO, and setValue off
                    // the main thread would throw.
                    _couponList.postValue(it.data!!)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: kotlin.run {
                hideLoading()
            }
        }
    }

    fun getUserItemCouponList(displayId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                ApiRepository.getUserItemCouponList(displayId)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }
            result?.let {
                if (it.errCode == "0000" && (it.data != null)) {
                    _couponList.postValue(it.data!!)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: kotlin.run {
                hideLoading()
            }
        }
    }

    /**
     * No coroutine is launched here, so the caller's context picks the dispatcher and the call
     * suspends until the response is posted.
     */
    suspend fun getClickApplyCoupon(params: String) {
        val result = try {
            ApiRepository.getClickApplyCoupon(params)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }
        result?.let {
            if (it.errCode == "0000" && (it.data != null)) {
                _couponList.postValue(it.data!!)
            } else {
                hideLoading()
                showToastOrAlert(it)
            }
        } ?: kotlin.run {
            hideLoading()
        }
    }

    /**
     * A successful response updates commodity rather than couponList.
     */
    fun getUserDiscountPrice(displayId: String, params: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                ApiRepository.getUserDiscountPrice(displayId, params)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }
            result?.let {
                if (it.errCode == "0000" && (it.data != null)) {
                    _commodity.postValue(it.data!!)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: kotlin.run {
                hideLoading()
            }
        }
    }

    /**
     * Observers of commodity then receive null and must handle it.
     */
    fun clearCommodity() {
        _commodity.postValue(null)
    }
}
