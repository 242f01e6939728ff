/*
 * Fetches the cart settings for ProjectXInitializedManager.SITE through ApiRepository and
 * publishes them in cartConfig. It also holds observable UI state: edit mode, current cart site
 * and activity visibility. A thrown exception hides loading and goes to handleException. An error
 * response hides loading and goes to showToastOrAlert.
 */
package com.dradadex.projectx.cart

import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.ShopCartSettingInfo
import com.dradadex.projectx.utils.NonNullLiveData
import com.dradadex.projectx.utils.ProjectXInitializedManager

class CartViewModel: BaseViewModel() {

    val cartConfig = MutableLiveData<ShopCartSettingInfo>()

    var isEditMode = NonNullLiveData<Boolean>(false)
    var currentCartSite = NonNullLiveData<String>("buy123")
    var isActivityVisible = NonNullLiveData<Boolean>(true)

    /**
     * Must be called from a coroutine. The success path posts the config without calling
     * hideLoading.
     */
    suspend fun getCartConfig() {
        val res: BaseResponse<ShopCartSettingInfo>? = try {
            ApiRepository.getCartConfig(ProjectXInitializedManager.SITE)
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception, true)
            null
        }

        // A null res means the catch block already ran, so hideLoading is called a second time in
        // that case.
        res?.let { response ->
            if (response.errCode == "0000" && response.data != null) {
                // postValue lets this run off the main thread; observers get the value later on
                // the main thread.
                cartConfig.postValue(response.data!!)
            } else {
                // handle error toasted
                hideLoading()
                showToastOrAlert(response)
            }
        } ?: kotlin.run {
            // handle exception
            hideLoading()
        }


    }

}
