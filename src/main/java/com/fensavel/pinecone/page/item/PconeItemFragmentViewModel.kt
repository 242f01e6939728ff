/*
 * Most loaders start a coroutine on Dispatchers.IO, call ApiRepository, and treat a response as a
 * success only when errCode is "0000" and data is non-null. A success goes to one LiveData;
 * anything else hides loading and shows the server message or the exception. The two
 * recommendation loaders and doLikeReview are suspend functions that return the data instead, and
 * null on failure. Favourites use two layers: doAdd/doRemoveFavourCommodity return a Boolean from
 * the server, and the database helpers keep local records. Sign-in-dependent taps are parked in
 * pendingAddToFavourAction and reviewLikeAction. Oversea preselection sends each SKU option click
 * through one lazily built helper and publishes its results to three LiveData.
 */
package com.fensavel.pinecone.page.item

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.item.preselect.OverseaPreselectHelper
import com.dradadex.projectx.item.preselect.PackageSelectBottomSheetViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CartAddedCompleteInfo
import com.dradadex.projectx.model.CartTrigger
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.ItemPromotions
import com.dradadex.projectx.model.LoginCouponStatusModel
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.model.RecommendCommodity
import com.dradadex.projectx.model.ReviewLikeUnlikeResponse
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.model.ShopCartItemsCountInfo
import com.dradadex.projectx.model.Sku
import com.dradadex.projectx.model.UserPoints
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.SingleLiveEvent
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.page.item.addListCommodityToFavour as addListCommodityToFavourInDb
import com.fensavel.pinecone.page.item.dbAddBrowseHistory as addBrowseHistoryToDb
import com.fensavel.pinecone.page.item.dbAddFavourCommodity as addFavourCommodityToDb
import com.fensavel.pinecone.page.item.dbIsFavourCommodity as fetchFavourCommodityFromDb
import com.fensavel.pinecone.page.item.dbRemoveFavourCommodity as removeFavourCommodityFromDb
import com.fensavel.pinecone.page.item.setLikeOrUnlikeReview as likeOrUnlikeReviewInDb
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Item page state. Network calls go through ApiRepository and post results to LiveData. Favourite
 * and history records go through the local database helpers of this package. Failures are routed
 * to BaseViewModel's hideLoading, handleException and showToastOrAlert.
 *
 * The repository has a default so that ViewModelProvider.NewInstanceFactory can build this class
 * through its no-argument constructor.
 */
class PconeItemFragmentViewModel(
    val repository: FavourRepository = PersistentDbRepository.favourRepo
) : BaseViewModel() {
    /**
     * Taken from the runtime class, so a subclass would log under its own name.
     */
    private val TAG = javaClass.simpleName

    /**
     * The getter keeps another JVM name so that getItemInfo() can hand out the same LiveData.
     */
    @get:JvmName("getItemInfoLiveData")
    val itemInfo = MutableLiveData<CommodityData>()
    /**
     * Gets the server's errMsg, or the exception text, from both getItemInfo and getItemInfoByUrl.
     */
    val itemInfoFail = MutableLiveData<String>()
    val cartItemsCount = MutableLiveData<ShopCartItemsCountInfo>()
    val recommendCommodity = MutableLiveData<RecommendCommodity>()
    val itemPromotions = MutableLiveData<ItemPromotions>()
    val loginCouponStatus = MutableLiveData<LoginCouponStatusModel>()
    val successAddFavourCommodity = MutableLiveData<String>()
    val successRemoveFavourCommodity = MutableLiveData<String>()
    val selectedPackageData = SingleLiveEvent<SelectedPackageData>()
    /**
     * Starts with a value, so an observer receives CartTrigger(false, "") as soon as it
     * subscribes.
     */
    val cartTrigger = MutableLiveData(CartTrigger(false, ""))
    /**
     * Posted only by a successful addToCart, together with the ref of the add-to-cart parameter.
     */
    val cartAddedCompleteInfo = MutableLiveData<CartAddedCompleteInfo>()

    /**
     * Replaced on every dbIsFavourCommodity call, so other code can await the lookup that call
     * started.
     */
    var favourDeferred: Deferred<XProjFavour?>? = null
    /**
     * May receive null when the database has no record for the user and commodity.
     */
    private val isFavour = MutableLiveData<XProjFavour>()
    private val _userPoints = MutableLiveData<UserPoints>()
    val userPoints: LiveData<UserPoints> get() = _userPoints

    /**
     * Set when a list commodity is favoured before login, and replayed once the user logs in.
     */
    var pendingAddToFavourAction: PendingActionDoAddToFavour? = null
        private set
    var reviewLikeAction: PendingActionsDoReviewLike? = null
        private set
    /**
     * Written with setValue, so setIsLoginLiveData must be called on the main thread.
     */
    private val _isLoginLiveData = MutableLiveData<Boolean>()
    val isLoginLiveData: LiveData<Boolean> get() = _isLoginLiveData

    /* 海外商品預選 */
    private val overseaPreselectHelper: OverseaPreselectHelper by lazy(OverseaPreselectHelperProvider)

    /**
     * Recomputed by initCheckPreselectItemEnableStatus and again after every option click.
     */
    private val _enableStatusMapLiveData = MutableLiveData<ArrayMap<String, Boolean>>()
    val enableStatusMapLiveData: LiveData<ArrayMap<String, Boolean>>
        get() = _enableStatusMapLiveData

    private val _skuGeneratedByUserInputValueLiveData = MutableLiveData<Sku>()
    val skuGeneratedByUserInputValueLiveData: LiveData<Sku>
        get() = _skuGeneratedByUserInputValueLiveData

    private val _userSelectedOptionStrLiveData = MutableLiveData<String>()
    val userSelectedOptionStrLiveData: LiveData<String>
        get() = _userSelectedOptionStrLiveData

    /**
     * The sku option image shown in the image viewer; -1 means a detail image is shown.
     */
    private val _visiblePositionLiveData = MutableLiveData<Int>()
    /**
     * Written with setValue, so setVisiblePositionLiveData must run on the main thread.
     */
    val visiblePositionLiveData: LiveData<Int>
        get() = _visiblePositionLiveData

    /**
     * Null when the current selection does not resolve to one SKU.
     */
    val skuInfoByUserInputValue: Sku?
        get() = overseaPreselectHelper.getSkuBy()

    /**
     * Returns the same object as the itemInfo property, which is why that property's getter has
     * another JVM name.
     */
    fun getItemInfo(): LiveData<CommodityData> = itemInfo

    fun isFavour(): LiveData<XProjFavour> = isFavour

    /**
     * Does not show loading itself. Only a success with data posts to cartItemsCount, and a server
     * error shows the message instead.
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
     * A successful response whose data has no commodity posts to neither itemInfo nor
     * itemInfoFail, so the page hears nothing back.
     */
    fun getItemInfo(id: String, commodityId: String = "", gmc: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiRepository.getItemInfo(id, commodityId, gmc)
                // Only errCode "0000" with data counts as success. Otherwise the server's errMsg is
                // posted to itemInfoFail.
                if (response.errCode == "0000" && response.data != null) {
                    val data = response.data!!
                    if (data.commodity != null) itemInfo.postValue(data)
                } else {
                    itemInfoFail.postValue(response.errMsg)
                }
            } catch (e: Exception) {
                hideLoading()
                handleException(e, false)
                // Posts to itemInfoFail only when Utils produces a text for the exception.
                Utils.handleApiExceptionText(e)?.let {
                    itemInfoFail.postValue(it)
                }
            }
        }
    }

    /**
     * Follows the same success, failure and exception paths as getItemInfo, but looks the
     * commodity up by url.
     */
    fun getItemInfoByUrl(url: String, gmc: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiRepository.getItemInfByUrl(url, gmc)
                if (response.errCode == "0000" && response.data != null) {
                    val data = response.data!!
                    if (data.commodity != null) itemInfo.postValue(data)
                } else {
                    itemInfoFail.postValue(response.errMsg)
                }
            } catch (e: Exception) {
                hideLoading()
                handleException(e, false)
                Utils.handleApiExceptionText(e)?.let {
                    itemInfoFail.postValue(it)
                }
            }
        }
    }

    /**
     * Runs in the caller's coroutine context because it launches nothing. The error is shown
     * before null is returned.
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
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            null
        }
    }

    /**
     * Behaves like getRecommendCommodity, but calls the customization endpoint.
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
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            null
        }
    }

    /**
     * Uses the errCode "0000"-with-data check rather than isSuccess, the same as getItemsCount.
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
                    itemPromotions.postValue(response.data!!)
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else hideLoading()
        }
    }

    /**
     * A failure leaves loginCouponStatus at its last value.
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
                    loginCouponStatus.postValue(response.data!!)
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else hideLoading()
        }
    }

    /**
     * This is the only writer of _userPoints.
     */
    fun fetchUserPoints() {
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
                    _userPoints.postValue(response.data!!)
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else hideLoading()
        }
    }

    /**
     * The empty string carries nothing; observers only react to the event itself.
     */
    suspend fun addFavourCommodity(id: String) {
        if (doAddFavourCommodity(id)) successAddFavourCommodity.postValue("")
    }

    suspend fun removeFavourCommodity(id: String) {
        if (doRemoveFavourCommodity(id)) successRemoveFavourCommodity.postValue("")
    }

    /**
     * Same request as addFavourCommodity without posting the success event. Only the string "1" in
     * data["success"] counts as success.
     */
    internal suspend fun doAddFavourCommodity(id: String): Boolean {
        // The catch yields null, and the elvis then returns false, so an exception never reaches
        // the success check.
        val response = try {
            ApiRepository.addFavourCommodity(id)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        } ?: run {
            hideLoading()
            return false
        }
        if (response.errCode == "0000" && response.data != null) {
            // For example, data {"success": "1"} returns true, while {"success": "0"} or data
            // without that key returns false.
            val data = response.data as Map<*, *>
            XLog.i("addFavourCommodity", "complete: $data")
            return data["success"] as String? == "1"
        }
        hideLoading()
        showToastOrAlert(response)
        return false
    }

    /**
     * Same request as removeFavourCommodity without posting the success event.
     */
    internal suspend fun doRemoveFavourCommodity(id: String): Boolean {
        // Follows the same null-on-exception path as doAddFavourCommodity.
        val response = try {
            ApiRepository.removeFavourCommodity(id)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        } ?: run {
            hideLoading()
            return false
        }
        if (response.errCode == "0000" && response.data != null) {
            val data = response.data as Map<*, *>
            XLog.i("removeFavourCommodity", "complete: $data")
            return data["success"] as String? == "1"
        }
        hideLoading()
        showToastOrAlert(response)
        return false
    }

    /**
     * trackingId is only logged by the database helper.
     */
    fun dbAddFavourCommodity(favour: XProjFavour, trackingId: String) {
        XLog.d(TAG, "dbAddFavourCommodity, commodityId=${favour.commodityId}, trackingId=$trackingId")
        // Runs on the viewModelScope's default dispatcher; any switch to a background thread is
        // left to the database helper.
        viewModelScope.launch {
            addFavourCommodityToDb(favour)
        }
    }

    /**
     * A null userId is stored and matched as "", like FavourRepository does.
     */
    fun dbRemoveFavourCommodity(userId: String?, commodityId: String, trackingId: String) {
        viewModelScope.launch {
            removeFavourCommodityFromDb(userId ?: "", commodityId, trackingId)
        }
    }

    /**
     * A null userId is looked up as "".
     */
    fun dbIsFavourCommodity(userId: String?, commodityId: String) {
        viewModelScope.launch {
            // The deferred is awaited right away; storing it also lets other code await the same
            // lookup.
            favourDeferred = async { fetchFavourCommodityFromDb(userId ?: "", commodityId) }
            // Can post null when no favourite record is found.
            isFavour.postValue(favourDeferred?.await())
        }
    }

    fun dbAddBrowseHistory(displayId: String, commodityData: CommodityData) {
        // The JSON is built before the coroutine starts, so it captures the commodity as it is at
        // call time.
        val commodityStr = Gson().toJson(commodityData)
        viewModelScope.launch(Dispatchers.IO) {
            addBrowseHistoryToDb(displayId, commodityStr)
        }
    }

    /**
     * When the repository returns null, this hands back an empty MutableLiveData that never emits.
     */
    fun getFavourListLiveData(uid: String): LiveData<MutableList<XProjFavour>> =
        repository.getFavourListLiveData(uid) ?: MutableLiveData()

    /**
     * The database helper writes the record, sends the favour request and clears the pending
     * action.
     */
    fun addListCommodityToFavour(favour: XProjFavour, doAddFavor: Boolean) {
        XLog.d(TAG, "addToFavour, favour.userId=${favour.userId}, doAddFavor=$doAddFavor")
        viewModelScope.launch {
            // The helper takes the flag first and then the record, the reverse of this method's
            // parameter order.
            addListCommodityToFavourInDb(doAddFavor, favour)
        }
    }

    /**
     * Holds the action until the user logs in. Passing null clears it.
     */
    fun onAddToFavourClickedButNotLoginYet(favourAction: PendingActionDoAddToFavour?) {
        // Overwrites any earlier pending action, so only the last tap before login is kept.
        pendingAddToFavourAction = favourAction
    }

    fun setIsLoginLiveData(isLogin: Boolean) {
        _isLoginLiveData.value = isLogin
    }

    /**
     * Passing null clears the pending like.
     */
    fun setReviewLikeAction(action: PendingActionsDoReviewLike?) {
        reviewLikeAction = action
    }

    /**
     * Runs on IO; the database helper stores the like, sends the request and clears
     * reviewLikeAction.
     */
    fun setLikeOrUnlikeReview(action: PendingActionsDoReviewLike) {
        XLog.w("doLikeReview", "reviewId=${action.reviewId} ,doLike=${action.doLike}, displayId=${action.displayId}, contractId=${action.contractId}")
        viewModelScope.launch(Dispatchers.IO) {
            // The helper receives this view model, not just the action.
            likeOrUnlikeReviewInDb(this@PconeItemFragmentViewModel, action)
        }
    }

    /**
     * Returns null on a server error or an exception, after the error has been shown.
     */
    internal suspend fun doLikeReview(
        reviewId: String,
        doLike: Boolean,
        displayId: String,
        contractId: String
    ): ReviewLikeUnlikeResponse? {
        // Same contract as getRecommendCommodity: the data on success, and null after the error is
        // shown.
        return try {
            val response = ApiRepository.postReviewLike(reviewId, doLike, displayId, contractId)
            if (response.isSuccess()) {
                response.data
            } else {
                hideLoading()
                showToastOrAlert(response)
                null
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            null
        }
    }

    suspend fun addToCart(parameter: PackageSelectBottomSheetViewModel.AddToCartParameter) {
        // Loading is shown here, so every path below ends in hideLoading.
        showLoading()
        // An exception hides loading here, and the elvis at the end hides it again.
        val response = try {
            ApiRepository.addToCart(parameter.shopCartAddCartRequestParameter)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }
        response?.let {
            // Loading is hidden before the optional toast and before the completion info is
            // posted.
            if (it.errCode == "0000" && it.data != null) {
                val data = it.data!!
                hideLoading()
                // The toast appears only when the response carries a toast_notice.
                data.toast_notice?.let { toastNotice -> showToast(toastNotice) }
                cartAddedCompleteInfo.postValue(CartAddedCompleteInfo(data, parameter.ref))
            } else {
                hideLoading()
                showToastOrAlert(it)
            }
        } ?: hideLoading()
    }

    fun setVisiblePositionLiveData(position: Int) {
        _visiblePositionLiveData.value = position
    }

    /**
     * Passes the commodity, which may be null, to the same lazily built helper that the check and
     * click methods use.
     */
    fun initOverseaPreselectHelper(commodity: Commodity?) {
        overseaPreselectHelper.initOverseaPreselectHelper(commodity)
    }

    fun initCheckPreselectItemEnableStatus() {
        // Launched on the viewModelScope's main dispatcher, which is what allows setValue here.
        viewModelScope.launch {
            _enableStatusMapLiveData.value = overseaPreselectHelper.checkProcess()
        }
    }

    /**
     * Runs synchronously and uses setValue, so it must be called on the main thread. The
     * selected-option text is published first, then the enable map, then the resolved SKU. That
     * SKU may be null when the selection does not yet resolve to one.
     */
    fun onOverseaPreselectItemClicked(sectionPosition: Int, position: Int, propertyId: Int?, valueId: Int?) {
        val map = overseaPreselectHelper.onPreselectItemClicked(sectionPosition, position, propertyId, valueId)
        _userSelectedOptionStrLiveData.value = overseaPreselectHelper.getUserSelectedOptionStr(map)
        _enableStatusMapLiveData.value = overseaPreselectHelper.checkProcess()
        _skuGeneratedByUserInputValueLiveData.value = overseaPreselectHelper.getSkuBy()
    }
}
