/*
 * Holds state for the product event web view page. It binds an order line id through the API and
 * reports the outcome through two LiveData fields. It also keeps favourites in step between the
 * local repository and the server: the local write runs first, then a separate IO coroutine makes
 * the server call.
 */
package com.fensavel.pinecone.page.product_event_webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductEventViewModel : ViewModel() {

    var bindLineApiErrorResponse = MutableLiveData<BaseResponse<*>>()
    var loadRedirectUrl = MutableLiveData<Boolean>()

    /**
     * A null or blank token does nothing, and neither LiveData is posted.
     */
    fun bindOrderLineId(accessToken: String?) {
        if (!accessToken.isNullOrBlank()) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val responseBase = ApiRepository.updateOrderLineId(accessToken)
                    XLog.e("KTProductEventActivity", "updateOrderLineId response : ${responseBase.data}")

                    // Only errCode "0000" counts as success. Any other value posts the whole
                    // response to bindLineApiErrorResponse.
                    when (responseBase.errCode == "0000") {
                        // postValue is needed because this runs on an IO dispatcher thread.
                        true -> loadRedirectUrl.postValue(true)
                        false -> bindLineApiErrorResponse.postValue(responseBase)
                    }
                } catch (ne: Exception) {
                    ne.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(ne)
                }
            }
        }
    }

    fun addToFavour(favour: XProjFavour, doAddFavor: Boolean) {
        // The local removal uses the current user id from xCookieManager, which may be null. The
        // server call is launched in a new coroutine and is not awaited.
        viewModelScope.launch {
            if (!doAddFavor) {
                // remove from room db
                PersistentDbRepository.favourRepo.removeFavourCommodity(
                    ProjectXInitializedManager.xCookieManager?.uId,
                    favour.commodityId
                )
                // remove from favour list
                doRemoveFavourCommodity(favour.commodityId)
            }
            else {
                PersistentDbRepository.favourRepo.addFavourCommodity(favour)
                doAddFavourCommodity(favour.commodityId)
            }
        }
    }

    private fun doAddFavourCommodity(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The response is discarded, so the server and local state are never reconciled here.
            ApiRepository.addFavourCommodity(id)
        }
    }

    private fun doRemoveFavourCommodity(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            ApiRepository.removeFavourCommodity(id)
        }
    }

    fun getFavoriteProductFromRoomDbBy(displayId: String): XProjFavour? {
        return PersistentDbRepository.favourRepo.getFavourCommodityBy(displayId)
    }

    /**
     * Unlike addToFavour, this only removes the local record and makes no server call.
     */
    fun removeFavoriteProductBy(userId: String?, displayId: String) {
        if (!userId.isNullOrBlank()) {
            viewModelScope.launch(Dispatchers.IO) {
                PersistentDbRepository.favourRepo.removeFavourCommodity(userId, displayId)
            }
        }
    }
}
