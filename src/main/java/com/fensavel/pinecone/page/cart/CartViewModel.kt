/*
 * Holds the cart screen's observable state and loads the cart settings for the configured site. It
 * publishes those settings to cartConfig only when the load succeeds.
 */
package com.fensavel.pinecone.page.cart

import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.ShopCartSettingInfo
import com.dradadex.projectx.utils.NonNullLiveData
import com.dradadex.projectx.utils.ProjectXInitializedManager

class CartViewModel : BaseViewModel() {

    val cartConfig = MutableLiveData<ShopCartSettingInfo>()
    var isEditMode = NonNullLiveData<Boolean>(false)
    var currentCartSite = NonNullLiveData<String>("buy123")
    var isActivityVisible = NonNullLiveData<Boolean>(true)

    /**
     * Posts data only when errCode is "0000" and data is non-null. postValue allows the call from
     * any thread. Every other outcome calls hideLoading. A non-null failed response also goes to
     * showToastOrAlert. An exception leaves res null and reaches the final else branch.
     */
    suspend fun getCartConfig() {
        var res: BaseResponse<ShopCartSettingInfo>? = null
        try {
            res = ApiRepository.getCartConfig(ProjectXInitializedManager.SITE)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
        }

        if (res != null) {
            if (res.errCode == "0000" && res.data != null) {
                val shopCartConfig = res.data!!
                cartConfig.postValue(shopCartConfig)
            } else {
                hideLoading()
                showToastOrAlert(res)
            }
        } else {
            hideLoading()
        }
    }
}
