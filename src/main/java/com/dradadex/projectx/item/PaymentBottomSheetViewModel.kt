/*
 * Fetches payment info for a displayId through ApiRepository and publishes usable data to the
 * payment LiveData. Exceptions and rejected responses go to the base class's loading, exception
 * and message handlers instead.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.PaymentsInfo

class PaymentBottomSheetViewModel : BaseViewModel() {

    val payment = MutableLiveData<PaymentsInfo>()

    suspend fun getPaymentsInfo(displayId: String) {
        // An exception is caught here and turned into null, so the branch below only hides
        // loading. Data is posted only when errCode is "0000" and data is non-null; any other
        // response goes to showToastOrAlert.
        var result = run {
            try {
                return@run ApiRepository.getPaymentsInfo(displayId)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                return@run null
            } }
        if (result != null) {
            if (result.errCode == "0000" && result.data != null) {
                // postValue is used because the caller runs this on the IO dispatcher rather than
                // the main thread.
                payment.postValue(result.data!!)
            } else {
                hideLoading()
                showToastOrAlert(result)
            }
        } else {
            hideLoading()
        }
    }
}
