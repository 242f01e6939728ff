/*
 * Sends an access token to `ApiRepository.updateOrderLineId` on the IO dispatcher and reports the
 * outcome through two LiveData fields. An `errCode` other than "0000" posts the whole response to
 * `bindLineApiErrorResponse`; otherwise `loadRedirectUrl` receives true. Exceptions are printed
 * and recorded in Crashlytics, and neither field is updated in that case.
 */
package com.fensavel.pinecone.app.product_event_webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductEventViewModel : ViewModel(){

    var bindLineApiErrorResponse = MutableLiveData<BaseResponse<*>>()
    var loadRedirectUrl = MutableLiveData<Boolean>()


    fun bindOrderLineId(accessToken: String?){
        // A null or blank token returns without any request, and no observer is notified.
        if (accessToken.isNullOrBlank()) return
        viewModelScope.launch(Dispatchers.IO) {
            try {

                val response = ApiRepository.updateOrderLineId(accessToken)
                XLog.e("KTProductEventActivity","updateOrderLineId response : ${response.data}")
                if (response.errCode != "0000") {
                    // `postValue` is needed because this runs on an IO thread rather than the main
                    // thread.
                    bindLineApiErrorResponse.postValue(response)
                }else {
                    loadRedirectUrl.postValue(true) // load redirect link
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }

}
