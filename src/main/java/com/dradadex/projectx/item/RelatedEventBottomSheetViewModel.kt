/*
 * Loads the related events and rewards for a display id and publishes them through the rewards
 * LiveData. Failures are routed to the BaseViewModel helpers for loading, exceptions and messages.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.RelatedEventRewards

class RelatedEventBottomSheetViewModel : BaseViewModel() {
    val rewards = MutableLiveData<RelatedEventRewards>()

    suspend fun getRewards(displayId: String) {
        // A thrown exception is reported and turned into null, so the null branch below calls
        // hideLoading for it a second time.
        val response = try {
            ApiRepository.getRewards(displayId)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }
        if (response != null) {
            if (response.errCode == "0000" && response.data != null) {
                rewards.postValue(response.data!! as RelatedEventRewards)
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        }else{
            hideLoading()
        }
    }
}
