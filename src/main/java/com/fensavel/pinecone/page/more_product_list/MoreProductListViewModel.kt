/*
 * Keeps a product's favourite state in step between the local favourites repository and the remote
 * API. addToFavour changes the local entry first, then starts a separate IO coroutine for the
 * matching remote call, so the network request is not awaited. Lookups read the repository
 * directly on the caller's thread. The nested factory builds this view model with its repository
 * and application.
 */
package com.fensavel.pinecone.page.more_product_list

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

class MoreProductListViewModel(private val favourRepo: FavourRepository, application: Application) : AndroidViewModel(application) {

    /**
     * doAddFavor false removes by the cookie manager's user id, which may be null and is passed
     * through unchanged; true stores the whole favour.
     */
    fun addToFavour(favour: XProjFavour, doAddFavor: Boolean) {
        viewModelScope.launch {
            if (doAddFavor.not()) {
                val userId = ProjectXInitializedManager.xCookieManager?.uId
                favourRepo.removeFavourCommodity(userId, favour.commodityId)

                // Starts only after the local removal returns; the remote call then runs on its
                // own coroutine.
                doRemoveFavourCommodity(favour.commodityId)
            } else {
                favourRepo.addFavourCommodity(favour)

                doAddFavourCommodity(favour.commodityId)
            }
        }
    }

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
     * No coroutine or dispatcher here, so the read runs on whichever thread calls it.
     */
    fun getFavoriteProductFromRoomDbBy(displayId: String): XProjFavour? {
        return favourRepo.getFavourCommodityBy(displayId)
    }

    @Suppress("unused")
    fun removeFavoriteProductBy(userId: String?, displayId: String) {
        // A null or blank user id returns without touching the repository.
        if ((userId == null) || userId.isBlank()) return

        viewModelScope.launch(Dispatchers.IO) {
            favourRepo.removeFavourCommodity(userId, displayId)
        }
    }

    class MoreProductListViewModelFactory(
        private val repository: FavourRepository,
        private val application: Application
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Passes for this class or any supertype of it; every other class reaches the
            // exception.
            if (modelClass.isAssignableFrom(MoreProductListViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return MoreProductListViewModel(repository, application) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
