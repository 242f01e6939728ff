/*
 * Loads the user's dashboard and points from ApiRepository on the IO dispatcher and publishes them
 * through LiveData with postValue. Failures hide the loading state and go to the BaseViewModel
 * handlers. It also builds a paged recommendation stream keyed by a device hash read from the
 * cookie store. Favourite changes update the local FavourRepository first and then launch the
 * matching server call. The favour list LiveData is cached per uid, and the nested factory
 * supplies the repository.
 */
package com.dradadex.projectx.user_dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.home.RecommendItemDataPageSource
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.HomeRecommendAllItem
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.model.UserDashBoardModel
import com.dradadex.projectx.model.UserPoints
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.toMutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class XUserDashBoardViewModel(private val repository: FavourRepository) : BaseViewModel() {

    private val _userDashBoardData = MutableLiveData<UserDashBoardModel>()
    val userDashBoardData: LiveData<UserDashBoardModel> get() = _userDashBoardData

    private val _userPoints = MutableLiveData<UserPoints>()
    val userPoints: LiveData<UserPoints> get() = _userPoints

    /**
     * A thrown exception becomes null. The elvis block then hides loading and ends the coroutine,
     * so an exception calls hideLoading twice and a null response calls it once. The success path
     * does not call hideLoading here.
     */
    fun getUserDashBoardDataData() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getUserDashBoard()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            } ?: run {
                hideLoading()
                return@launch
            }

            // Success needs both errCode "0000" and non-null data. Any other combination is handed
            // to showToastOrAlert.
            if (response.errCode == "0000" && response.data != null) {
                _userDashBoardData.postValue(response.data!!)
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        }
    }

    /**
     * Follows the same error and success flow as getUserDashBoardDataData, but fills userPoints.
     */
    fun getUserPoints() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getUserPoints()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            } ?: run {
                hideLoading()
                return@launch
            }

            if (response.errCode == "0000" && response.data != null) {
                _userPoints.postValue(response.data!!)
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        }
    }

    /**
     * Returns an empty string when the cookie manager, the store or a matching cookie is absent,
     * and also when reading them throws.
     */
    fun getDeviceHash(): String {
        return try {
            // the last matching cookie wins
            ProjectXInitializedManager.xCookieManager?.cookieStore?.cookies?.lastOrNull { it.name == "device_hash" }?.value
                ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // Function to get items as a Flow<PagingData>
    fun getPersonalizedItems(deviceHash: String): Flow<PagingData<HomeRecommendAllItem>> {
        // The first load fetches 40 items, which is two pages of 20. The next page is requested
        // once the UI is within 14 items of the loaded end. Each invalidation creates a new page
        // source bound to the same deviceHash.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 14,
                enablePlaceholders = true,
                initialLoadSize = 40,
            ),
            pagingSourceFactory = { RecommendItemDataPageSource(deviceHash) }
        ).flow
    }

    /**
     * Set through onAddToFavourClickedButNotLoginYet and reset to null at the end of every
     * addToFavour.
     */
    private var pendingFavourAction: PendingActionDoAddToFavour? = null

    fun onAddToFavourClickedButNotLoginYet(favourAction: PendingActionDoAddToFavour?) {
        pendingFavourAction = favourAction
    }

    var badgeNum = MutableLiveData<Int>()

    private var uid = ""

    /**
     * Reuses the current LiveData when uid matches the last one seen. Otherwise it swaps the
     * backing field for a new one from the repository. Since uid starts as "", calling with ""
     * returns the initial empty MutableLiveData. Observers of an earlier instance are not moved to
     * the new one.
     */
    fun getFavourListLiveData(uid: String): LiveData<List<XProjFavour>> {
        return if (uid == this.uid) {
            _userFavourListLiveData
        } else {
            _userFavourListLiveData = repository.getFavourListLiveData(uid).toMutableLiveData()
            this.uid = uid

            _userFavourListLiveData
        }
    }

    private var _userFavourListLiveData = MutableLiveData<List<XProjFavour>>()

    /**
     * Reads the field at each access, so it returns whichever instance getFavourListLiveData
     * stored last.
     */
    val userFavourListLiveData: LiveData<List<XProjFavour>> get() = _userFavourListLiveData


    /**
     * Runs on viewModelScope's default dispatcher. The local add or remove is issued before the
     * server call is launched in its own coroutine, so a failed server call leaves the local
     * change in place. For removal, the user id comes from the cookie manager and may be null.
     */
    fun addToFavour(favour: XProjFavour, doAddFavor: Boolean, trackingId: String?) {
        viewModelScope.launch {
            if (!doAddFavor) {
                val uid = ProjectXInitializedManager.xCookieManager?.uId
                repository.removeFavourCommodity(userId = uid, commodityId = favour.commodityId)

                doRemoveFavourCommodity(favour.commodityId)
            } else {
                repository.addFavourCommodity(favour)
                doAddFavourCommodity(favour.commodityId)
            }
            onAddToFavourClickedButNotLoginYet(null)
        }
    }

    fun doAddFavourCommodity(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.addFavourCommodity(id)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            } ?: run {
                hideLoading()
                return@launch
            }

            if (response.errCode == "0000" && response.data != null) {
                // Only a "success" value of "1" is logged. Any other value, including a missing
                // key, passes silently.
                if ((response.data as Map<*, *>)["success"] == "1") {
                    XLog.i("addFavourCommodity", "complete: ${response.data}")
                }
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        }
    }

    /**
     * Mirrors doAddFavourCommodity, but calls the removal endpoint.
     */
    fun doRemoveFavourCommodity(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.removeFavourCommodity(id)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            } ?: run {
                hideLoading()
                return@launch
            }

            if (response.errCode == "0000" && response.data != null) {
                if ((response.data as Map<*, *>)["success"] == "1") {
                    XLog.i("removeFavourCommodity", "complete: ${response.data}")
                }
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        }
    }


    class XUserDashBoardViewModelFactory(private val repository: FavourRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts XUserDashBoardViewModel or any supertype of it. Every other class reaches
            // the IllegalArgumentException.
            if (modelClass.isAssignableFrom(XUserDashBoardViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return XUserDashBoardViewModel(repository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
