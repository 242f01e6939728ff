/*
 * Backs an item detail screen by sending requests through ApiRepository or local helper functions,
 * then reporting results to the UI through LiveData fields. Most network methods launch in
 * viewModelScope on Dispatchers.IO and use postValue because they run off the main thread. On
 * failure they call hideLoading and then either handleException or showToastOrAlert from
 * BaseViewModel. The suspend methods leave the coroutine context to their caller and either return
 * data, with null on failure, or only log. Favourite state is also read and written locally
 * through the FavourRepository that ItemFragmentViewModelFactory injects, and through helpers
 * imported under aliases.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.item.preselect.PackageSelectBottomSheetViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CartAddedCompleteInfo
import com.dradadex.projectx.model.CartTrigger
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.ItemPromotions
import com.dradadex.projectx.model.LoginCouponStatusModel
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.model.RecommendCommodity
import com.dradadex.projectx.model.ReviewLikeUnlikeResponse
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.model.ShopCartItemsCountInfo
import com.dradadex.projectx.model.UserPoints
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.utils.SingleLiveEvent
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.item.dbAddBrowseHistory as addBrowseHistoryToDb
import com.dradadex.projectx.item.dbAddFavourCommodity as addFavourCommodityToDb
import com.dradadex.projectx.item.dbIsFavourCommodity as fetchFavourCommodityFromDb
import com.dradadex.projectx.item.dbRemoveFavourCommodity as removeFavourCommodityFromDb
import com.dradadex.projectx.item.setLikeOrUnlikeReview as likeOrUnlikeReviewInDb
import com.dradadex.projectx.item.addListCommodityToFavour as addListCommodityToFavourInDb
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The repository is internal rather than private, so code elsewhere in the module can reach it
 * through this view model.
 */
class ItemFragmentViewModel(internal val repository: FavourRepository) : BaseViewModel() {
    /**
     * Used only as the log tag in addListCommodityToFavour.
     */
    private val TAG = javaClass.simpleName

    val itemInfo = MutableLiveData<CommodityData>()
    val itemInfoFail = MutableLiveData<String>()
    val cartItemsCount = MutableLiveData<ShopCartItemsCountInfo>()
    val recommendCommodity = MutableLiveData<RecommendCommodity>()
    val itemPromotions = MutableLiveData<ItemPromotions>()
    val loginCouponStatus = MutableLiveData<LoginCouponStatusModel>()
    val successAddFavourCommodity = MutableLiveData<String>()
    val successRemoveFavourCommodity = MutableLiveData<String>()
    val selectedPackageData = SingleLiveEvent<SelectedPackageData>()
    /**
     * Created with an initial CartTrigger(false, ""), so an observer gets that value as soon as it
     * starts observing, before anything posts.
     */
    val cartTrigger = MutableLiveData(CartTrigger(false, ""))

    /**
     * Holds the lookup started by the latest dbIsFavourCommodity call and is replaced on each
     * call; because it is public, other code can await the same lookup.
     */
    var favourDeferred: Deferred<XProjFavour?>? = null
    /**
     * Receives whatever the lookup returns, which can include null.
     */
    val isFavour = MutableLiveData<XProjFavour>()
    val cartAddedCompleteInfo = MutableLiveData<CartAddedCompleteInfo>()
    /**
     * Only getUserPoints writes this; observers see it read-only through userPoints.
     */
    private val _userPoints = MutableLiveData<UserPoints>()
    val userPoints: LiveData<UserPoints> get() = _userPoints
    /**
     * Set by onAddToFavourClickedButNotLoginYet and read back through getPendingAddToFavourAction;
     * nothing in this class clears it except passing null.
     */
    private var pendingFavourAction: PendingActionDoAddToFavour? = null
    var reviewLikeAction: PendingActionsDoReviewLike? = null
    private var loginLiveData: MutableLiveData<Boolean>? = null

    /**
     * Creates the LiveData on first use, so every caller gets the same instance afterwards.
     */
    fun getIsLoginLiveData(): MutableLiveData<Boolean> {
        if (loginLiveData == null) loginLiveData = MutableLiveData()
        return loginLiveData!!
    }

    fun getPendingAddToFavourAction() = pendingFavourAction

    /**
     * Posts the cart count only when errCode is "0000" and data is non-null; a thrown request
     * becomes null and falls through to the final hideLoading, and the success branch does not
     * hide loading.
     */
    fun getItemsCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getCartItemCount()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }
            if (response != null) {
                if (response.errCode == "0000" && response.data != null) {
                    val data = response.data!!
                    cartItemsCount.postValue(data)
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else hideLoading()
        }
    }

    /**
     * When gmc is null the two-argument overload is called, so getItemInfo("42") requests ("42",
     * ""); any non-null gmc, even an empty string, selects the three-argument call.
     */
    fun getItemInfo(id: String, commodityId: String = "", gmc: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = if (gmc == null) {
                    ApiRepository.getItemInfo(id, commodityId)
                } else {
                    ApiRepository.getItemInfo(id, commodityId, gmc)
                }
                // Any errCode other than "0000", or null data, sends errMsg to itemInfoFail and
                // stops; success with a null commodity posts to neither LiveData.
                if (response.errCode == "0000" && response.data != null) {
                } else {
                    val errMsg = response.errMsg
                    itemInfoFail.postValue(errMsg)
                    return@launch
                }
                val data = response.data!!
                if (data.commodity != null) itemInfo.postValue(data)
            } catch (Exception: Exception) {
                hideLoading()
                handleException(Exception, false)
                Utils.handleApiExceptionText(Exception)?.let {
                    itemInfoFail.postValue(it)
                }
            }
        }
    }

    /**
     * Follows the same rules as getItemInfo, except that the item is looked up by URL; gmc again
     * chooses between the one- and two-argument request.
     */
    fun getItemInfoByUrl(url: String, gmc: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = if (gmc == null) {
                    ApiRepository.getItemInfByUrl(url)
                } else {
                    ApiRepository.getItemInfByUrl(url, gmc)
                }
                if (response.errCode == "0000" && response.data != null) {
                } else {
                    val errMsg = response.errMsg
                    itemInfoFail.postValue(errMsg)
                    return@launch
                }
                val data = response.data!!
                if (data.commodity != null) itemInfo.postValue(data)
            } catch (Exception: Exception) {
                hideLoading()
                handleException(Exception, false)
                Utils.handleApiExceptionText(Exception)?.let {
                    itemInfoFail.postValue(it)
                }
            }
        }
    }

    /**
     * Returns the data to the caller rather than posting it; response.isSuccess() decides success,
     * and both a failed response and an exception return null after loading is hidden.
     */
    suspend fun getRecommendCommodity(displayId: String): RecommendCommodity? {
        return try {
            val response = ApiRepository.getRecommend(displayId)
            if (response.isSuccess()) {
                response.data
            } else {
                hideLoading()
                showToastOrAlert(response)
                null
            }
        } catch (Exception: Exception) {
            hideLoading()
            handleException(Exception)
            null
        }
    }

    /**
     * Same contract as getRecommendCommodity, but against the customization endpoint.
     */
    suspend fun getRecommendCustomizationCommodity(displayId: String): RecommendCommodity? {
        return try {
            val response = ApiRepository.getRecommendCustomization(displayId)
            if (response.isSuccess()) {
                response.data
            } else {
                hideLoading()
                showToastOrAlert(response)
                null
            }
        } catch (Exception: Exception) {
            hideLoading()
            handleException(Exception)
            null
        }
    }

    /**
     * Follows the same pattern as getItemsCount, posting to itemPromotions.
     */
    fun getItemPromotions(displayId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getItemPromotions(displayId)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }
            if (response != null) {
                if (response.errCode == "0000" && response.data != null) {
                    val data = response.data!!
                    itemPromotions.postValue(data)
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else hideLoading()
        }
    }

    /**
     * Success needs errCode "0000", non-null data, and a "success" entry equal to "1" in the map;
     * an empty string is then posted as the signal. Any other "success" value posts nothing and
     * leaves loading as it was.
     */
    suspend fun addFavourCommodity(id: String) {
        val response = try {
            ApiRepository.addFavourCommodity(id)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }

        response?.let { body ->
            if (body.errCode == "0000" && body.data != null) {
                val data = body.data as Map<*, *>
                if (data["success"] as String? == "1") {
                    XLog.i("addFavourCommodity", "complete: $data")

                    successAddFavourCommodity.postValue("")
                }
            } else {
                hideLoading()
                showToastOrAlert(body)
            }
        } ?: hideLoading()
    }

    /**
     * Mirror of addFavourCommodity that signals through successRemoveFavourCommodity.
     */
    suspend fun removeFavourCommodity(id: String) {
        val response = try {
            ApiRepository.removeFavourCommodity(id)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }

        response?.let { body ->
            if (body.errCode == "0000" && body.data != null) {
                val data = body.data as Map<*, *>
                if (data["success"] as String? == "1") {
                    XLog.i("removeFavourCommodity", "complete: $data")

                    successRemoveFavourCommodity.postValue("")
                }
            } else {
                hideLoading()
                showToastOrAlert(body)
            }
        } ?: hideLoading()
    }

    /**
     * Runs on viewModelScope's default main dispatcher and only hands the favour to the local
     * helper; no result or failure is reported back.
     */
    fun dbAddFavourCommodity(favour: XProjFavour, trackingId: String) {
        viewModelScope.launch {
            addFavourCommodityToDb(favour)
        }
    }

    /**
     * Sends userId, commodityId and trackingId unchanged to the local removal helper; a null
     * userId is passed through as-is.
     */
    fun dbRemoveFavourCommodity(userId: String?, commodityId: String, trackingId: String) {
        viewModelScope.launch {
            removeFavourCommodityFromDb(userId, commodityId, trackingId)
        }
    }

    /**
     * The async is awaited straight away inside the same launch, so isFavour is posted once the
     * lookup finishes; favourDeferred lets other code await that result too.
     */
    fun dbIsFavourCommodity(userId: String?, commodityId: String) {
        viewModelScope.launch {
            favourDeferred = async { fetchFavourCommodityFromDb(userId, commodityId) }
            isFavour.postValue(favourDeferred?.await())
        }
    }

    /**
     * Serialises to JSON on the calling thread before launching, so the stored text reflects
     * commodityData as it was at call time; only the write runs on IO.
     */
    fun dbAddBrowseHistory(displayId: String, commodityData: CommodityData) {
        val commodityStr = Gson().toJson(commodityData)
        viewModelScope.launch(Dispatchers.IO) {
            addBrowseHistoryToDb(displayId, commodityStr)
        }
    }

    /**
     * Logs every field of the action, then hands the whole action to the aliased review helper on
     * IO.
     */
    fun setLikeOrUnlikeReview(action: PendingActionsDoReviewLike) {
        XLog.w("doLikeReview", "reviewId=${action.reviewId} ,doLike=${action.doLike}, displayId=${action.displayId}, contractId=${action.contractId}")
        viewModelScope.launch(Dispatchers.IO) {
            likeOrUnlikeReviewInDb(action)
        }
    }

    /**
     * Returns the like or unlike result, or null after hiding loading when the response is
     * unsuccessful or the call throws.
     */
    internal suspend fun doLikeReview(
        reviewId: String,
        doLike: Boolean,
        displayId: String,
        contractId: String
    ): ReviewLikeUnlikeResponse? {
        return try {
            val response = ApiRepository.postReviewLike(
                reviewId,
                doLike,
                displayId,
                contractId
            )
            if (response.isSuccess()) {
                response.data
            } else {
                hideLoading()
                showToastOrAlert(response)
                null
            }
        } catch (Exception: Exception) {
            hideLoading()
            handleException(Exception)
            null
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread; it also creates the LiveData if no
     * one has asked for it yet.
     */
    fun setIsLoginLiveData(isLogin: Boolean) {
        getIsLoginLiveData().value = isLogin
    }

    /**
     * Follows the same pattern as getItemsCount, posting to loginCouponStatus.
     */
    fun getLoginCouponStatus(displayId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getLoginCouponStatus(displayId)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }
            if (response != null) {
                if (response.errCode == "0000" && response.data != null) {
                    val data = response.data!!
                    loginCouponStatus.postValue(data)
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else hideLoading()
        }
    }

    /**
     * Shows loading before the request, and every path hides it again. On success, any
     * toast_notice is shown, then the result is posted together with parameter.ref so the observer
     * can tell which request it belongs to.
     */
    suspend fun addToCart(parameter: PackageSelectBottomSheetViewModel.AddToCartParameter) {
        showLoading()
        val response = try {
            ApiRepository.addToCart(parameter.shopCartAddCartRequestParameter)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            hideLoading()
            null
        }
        response?.let {
            if (it.errCode == "0000" && it.data != null) {
                val data = it.data!!
                hideLoading()
                data.toast_notice?.let { toast_notice -> showToast(toast_notice) }
                cartAddedCompleteInfo.postValue(
                    CartAddedCompleteInfo(
                        data,
                        parameter.ref
                    )
                )
            } else {
                hideLoading()
                showToastOrAlert(it)
            }
        } ?: hideLoading()
    }

    /**
     * Same checks as addFavourCommodity, but success is only logged; nothing is posted, so callers
     * cannot observe the outcome.
     */
    internal suspend fun doAddFavourCommodity(id: String) {
        val response = try {
            ApiRepository.addFavourCommodity(id)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }

        response?.let { body ->
            if (body.errCode == "0000" && body.data != null) {
                val data = body.data as Map<*, *>
                if (data["success"] as String? == "1") {
                    XLog.i("addFavourCommodity", "complete: $data")
                }
            } else {
                hideLoading()
                showToastOrAlert(body)
            }
        } ?: hideLoading()
    }

    /**
     * Logging-only counterpart of removeFavourCommodity, with the same success rule.
     */
    internal suspend fun doRemoveFavourCommodity(id: String) {
        val response = try {
            ApiRepository.removeFavourCommodity(id)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }

        response?.let { body ->
            if (body.errCode == "0000" && body.data != null) {
                val data = body.data as Map<*, *>
                if (data["success"] as String? == "1") {
                    XLog.i("removeFavourCommodity", "complete: $data")
                }
            } else {
                hideLoading()
                showToastOrAlert(body)
            }
        } ?: hideLoading()
    }

    /**
     * Stores the action to replay later; passing null discards any action already stored.
     */
    fun onAddToFavourClickedButNotLoginYet(favourAction: PendingActionDoAddToFavour?) {
        pendingFavourAction = favourAction
    }

    /**
     * If the repository returns null, an empty MutableLiveData is returned, which never emits.
     */
    fun getFavourListLiveData(uid: String): LiveData<MutableList<XProjFavour>> = repository.getFavourListLiveData(uid) ?: MutableLiveData()

    /**
     * Note the argument order: the aliased helper takes doAddFavor first and the favour second.
     */
    fun addListCommodityToFavour(favour: XProjFavour, doAddFavor: Boolean) {
        XLog.d(TAG, "addToFavour, favour.userId=${favour.userId}, doAddFavor=$doAddFavor")
        viewModelScope.launch {
            addListCommodityToFavourInDb(doAddFavor, favour)
        }
    }

    /**
     * Follows the same pattern as getItemsCount, writing to the private _userPoints.
     */
    fun getUserPoints() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getUserPoints()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }
            if (response != null) {
                if (response.errCode == "0000" && response.data != null) {
                    val data = response.data!!
                    _userPoints.postValue(data)
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else hideLoading()
        }
    }

    /**
     * Lets the view model be built with a FavourRepository, since the default provider can only
     * call a no-argument constructor.
     */
    class ItemFragmentViewModelFactory(private val repository: FavourRepository) : ViewModelProvider.Factory {

        override  fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom succeeds for ItemFragmentViewModel and for any of its supertypes,
            // so requesting ViewModel::class.java also yields this view model.
            if (modelClass.isAssignableFrom(ItemFragmentViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ItemFragmentViewModel(repository) as T
            }
            // Any unrelated class, such as another ViewModel subclass, ends up here.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
