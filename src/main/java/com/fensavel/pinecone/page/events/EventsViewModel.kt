/*
 * Keeps a user's favourite commodities in step between a local store reached through
 * FavourRepository and remote API calls. addToFavour runs in viewModelScope, updating the local
 * store first and then starting a separate IO coroutine for the matching remote call. Lookup and
 * user-scoped removal go straight to the repository, and callAddFavoriteListAPI posts a single
 * timestamped product to a collection endpoint. The nested factory is how callers get an instance
 * bound to a repository.
 */
package com.fensavel.pinecone.page.events

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.TimeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EventsViewModel(private val favourRepo: FavourRepository): ViewModel() {

    // region - Use Room Database with Coroutine
    fun addToFavour(favour: XProjFavour, doAddFavor: Boolean) {
        viewModelScope.launch {
            // A false flag means removal. Removal is keyed by the current user id and the
            // commodity id, while adding stores the whole favour object.
            if (!doAddFavor) {
                // Remove from favorite list via room database.
                val userId = ProjectXInitializedManager.xCookieManager?.uId
                // The user id from the cookie manager is passed on as-is, even when null; only
                // removeFavoriteProductBy skips null or blank ids.
                favourRepo.removeFavourCommodity(userId, favour.commodityId)
                // Remove from cloud data base.
                doRemoveFavourCommodity(favour.commodityId)
            } else {
                // Add to favorite list via room database.
                favourRepo.addFavourCommodity(favour)
                // Add to cloud data base.
                doAddFavourCommodity(favour.commodityId)
            }
        }
    }

    private fun doAddFavourCommodity(id: String) {
        // The remote call gets its own IO coroutine, so the local update does not wait for it, and
        // viewModelScope cancels it if the ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            ApiRepository.addFavourCommodity(id)
        }
    }

    private fun doRemoveFavourCommodity(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            ApiRepository.removeFavourCommodity(id)
        }
    }

    fun getFavoriteProductFromRoomDbBy(displayId: String): XProjFavour? {
        // Runs on the caller's thread; no coroutine is started here.
        return favourRepo.getFavourCommodityBy(displayId)
    }

    fun removeFavoriteProductBy(userId: String?, displayId: String) {
        if (!userId.isNullOrBlank()) {
            viewModelScope.launch(Dispatchers.IO) {
                favourRepo.removeFavourCommodity(userId, displayId)
            }
        }
    }

    /**
     * Returns without doing anything when either argument is null or the user is not logged in.
     */
    fun callAddFavoriteListAPI(context: Context?, displayId: String?) {
        if (displayId == null || context == null) return
        // Skip when the user is not logged in
        if (!PineCone.getInstance(context).userLogin) return
        //Call add favorite Api
        val paramsMap = HashMap<String, String>()
        // Builds a one-element array in form-key style; for displayId "A1" this sends
        // products[0][product_id]=A1 and products[0][added_at]=today's date-time string.
        paramsMap["products[0][product_id]"] = displayId
        val timeStr = TimeUtil.getTodayDateTimeString()
        paramsMap["products[0][added_at]"] = timeStr
        APIRequest.doAddCollection(context, paramsMap, { jsonObject ->
            JsonParserUtil.isSuccess(jsonObject)
        }, null)
    }
    // endregion

    class EventsViewModelFactory(private val repository: FavourRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Matches EventsViewModel or any supertype of it; any other requested class reaches
            // the throw below.
            if (modelClass.isAssignableFrom(EventsViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return EventsViewModel(repository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
