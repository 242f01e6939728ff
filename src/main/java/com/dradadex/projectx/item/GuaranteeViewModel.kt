/*
 * Fetches a guarantee record for a display id through ApiRepository and posts it to the guarantee
 * LiveData only when errCode is "0000" and data is non-null. Every other outcome hides loading:
 * error responses go to showToastOrAlert, and thrown exceptions go to handleException.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.MutableLiveData

import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.Guarantee
import com.dradadex.projectx.utils.XLog

class GuaranteeViewModel : BaseViewModel() {
    val guarantee = MutableLiveData<Guarantee>()

    suspend fun getGuarantee(displayId: String) {
        val response = try {
            ApiRepository.getGuarantee(displayId)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            // A thrown exception becomes null, so the else branch below runs and calls hideLoading
            // a second time.
            null
        }
        if (response != null) {
            if (response.errCode == "0000" && response.data != null) {
                val data = response.data!!
                // postValue works from any coroutine dispatcher, and observers receive the value
                // on the main thread.
                guarantee.postValue(data)
                XLog.e("getGuarantee", "getGuarantee -> $data")
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } else {
            hideLoading()
        }
    }
}
