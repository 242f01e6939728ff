/*
 * Keeps a local store of favourite commodities in step with the server. addToFavour first changes
 * the local repository, then starts a separate IO coroutine for the matching remote call. The
 * remote call is neither awaited nor checked. BrandListViewModelFactory builds this ViewModel from
 * a FavourRepository and the Application.
 */
package com.fensavel.pinecone.page.brandlist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KTBrandListViewModel(
    private val favourRepo: FavourRepository, application: Application
): AndroidViewModel(application) {

    /**
     * A false doAddFavor means remove. Removal uses the cookie manager's uId, which may be null,
     * together with the commodity id. Inside the coroutine the local change runs before the remote
     * launch. The outer launch uses viewModelScope's default Main dispatcher.
     */
    fun addToFavour(favour: XProjFavour, doAddFavor: Boolean) {
        viewModelScope.launch {
            if (doAddFavor.not()) {
                val uId = ProjectXInitializedManager.xCookieManager?.uId
                favourRepo.removeFavourCommodity(uId, favour.commodityId)
                doRemoveFavourCommodity(favour.commodityId)
            } else {
                favourRepo.addFavourCommodity(favour)
                doAddFavourCommodity(favour.commodityId)
            }
        }
    }

    /**
     * The call is not awaited, and it is cancelled if the ViewModel is cleared.
     */
    private fun doAddFavourCommodity(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            ApiRepository.addFavourCommodity(id)
        }
    }

    private fun doRemoveFavourCommodity(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            ApiRepository.removeFavourCommodity(id)
        }
    }

    /**
     * Runs the repository lookup on the caller's thread.
     */
    fun getFavoriteProductFromRoomDbBy(displayId: String): XProjFavour? {
        return favourRepo.getFavourCommodityBy(displayId)
    }

    fun removeFavoriteProductBy(userId: String?, displayId: String) {
        // If the user id is null or blank, nothing is removed.
        if (!userId.isNullOrBlank()) {
            viewModelScope.launch(Dispatchers.IO) {
                favourRepo.removeFavourCommodity(userId, displayId)
            }
        }
    }

    class BrandListViewModelFactory(
        private val repository: FavourRepository,
        private val application: Application
    ): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only KTBrandListViewModel or its supertypes are accepted. Any other class throws.
            if (modelClass.isAssignableFrom(KTBrandListViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return KTBrandListViewModel(repository, application) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
