/*
 * Holds the state behind a gallery screen of commodity images and review images, and hands out
 * LiveData objects that are created on first read for the visible position, position text, current
 * review, login state and loaded review list. Review images are paged through a Pager whose
 * factory builds a ReviewImageDataPagingSource and remembers the newest one. A like or unlike
 * tapped before login is stored with its review index and replayed later through
 * setLikeOrUnlikeReview. The replay sends a tracking event, writes the choice to the local review
 * repository and then posts it to the API on the IO dispatcher. Read reviewItemListLiveData before
 * calling setReviewItemListLiveData or either lookup, because those use the lateinit field
 * directly.
 */
package com.dradadex.projectx.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.gallery.adapter.ReviewImageDataPagingSource
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CommodityReviewsInfo
import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.model.ReviewLikeUnlikeResponse
import com.dradadex.projectx.model.XGalleryDataXImageViewer
import com.dradadex.projectx.model.XGalleryReviewItem
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class XGalleryViewModel : BaseViewModel() {
    /**
     * Stays null until commodityImageUrlListLiveData is first read, which creates it.
     */
    private var _imageUrlListLiveData: MutableLiveData<XGalleryDataXImageViewer?>? = null

    var xGalleryFragmentImageList: ArrayList<String>? = null
    var xGalleryFragmentDescList: ArrayList<String>? = null
    var productDisplayId: String? = null
    var productContractId: String? = null
    var clickedImageIndex: Int = 0
    var totalImageCount: String = "0"
    var reviewInfo: CommodityReviewsInfo? = null

    private var _visiblePositionLiveData: MutableLiveData<Int>? = null
    private var _positionTextLiveData: MutableLiveData<String>? = null
    private var _currentVisibleReviewLiveData: MutableLiveData<XGalleryReviewItem>? = null

    /**
     * Overwritten each time the pager factory runs, so it holds the source built most recently.
     */
    private var pagingSource: ReviewImageDataPagingSource? = null

    // user has clicked the "like" button, but is not yet log in, so keep it for later performing
    private var _reviewLikeAction: PendingActionsDoReviewLike? = null
    /**
     * Index of the review whose like was deferred. It becomes the tracking label suffix when the
     * pending action is replayed.
     */
    private var clickedReviewIndex: Int = 0

    private var _isLoginLiveData: MutableLiveData<Boolean>? = null

    /**
     * "all" is also the fallback when setSelectedFilterType receives null.
     */
    private var _filterType: String = "all"

    private var _currentPage: Int = 1

    private var _clickedImageId: String = ""

    /**
     * Only the reviewItemListLiveData getter initializes this. Touching it before that getter runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _reviewItemListLiveData: MutableLiveData<List<XGalleryReviewItem>>

    val commodityImageUrlListLiveData: MutableLiveData<XGalleryDataXImageViewer?>
        get() {
            // The first read creates the instance, and later reads return the same one, so
            // observers and setters share a single object.
            if (_imageUrlListLiveData == null) {
                _imageUrlListLiveData = MutableLiveData()
            }
            return _imageUrlListLiveData!!
        }

    fun setCommodityImageUrlListLiveData(imageViewerData: XGalleryDataXImageViewer?) {
        // A null argument is ignored, so the previous value stays published instead of being
        // cleared.
        imageViewerData?.let {
            commodityImageUrlListLiveData.value = imageViewerData
        }
    }

    val visiblePositionLiveData: MutableLiveData<Int>
        get() {
            if (_visiblePositionLiveData == null) {
                _visiblePositionLiveData = MutableLiveData()
            }
            return _visiblePositionLiveData!!
        }

    val positionTextLiveData: MutableLiveData<String>
        get() {
            if (_positionTextLiveData == null) {
                _positionTextLiveData = MutableLiveData()
            }
            return _positionTextLiveData!!
        }

    val currentVisibleReviewLiveData: MutableLiveData<XGalleryReviewItem>
        get() {
            if (_currentVisibleReviewLiveData == null) {
                _currentVisibleReviewLiveData = MutableLiveData()
            }
            return _currentVisibleReviewLiveData!!
        }

    fun setVisiblePositionLiveData(position: Int) {
        // Negative positions are clamped, for example -1 is published as 0.
        visiblePositionLiveData.value = if (position >= 0) position else 0
    }

    fun setPositionTextLiveData(positionText: String) {
        positionTextLiveData.value = positionText
    }

    fun setCurrentVisibleReviewLiveData(galleryReviewItem: XGalleryReviewItem?) {
        // Unlike the commodity setter, a null item is published as is.
        currentVisibleReviewLiveData.value = galleryReviewItem
    }

    /**
     * Each call builds a new Pager and so a separate data stream. With pageSize 10, the first load
     * asks for 12 items, and the next page is requested once the list is within one item of the
     * loaded end. The page size reaches the source as a string.
     */
    fun getReviewImagesLiveData(
        productId: String,
        pageSize: Int,
        currentPage: Int,
        sorting: String,
        direction: String,
        filter: String,
        clickedImageId: String,
        reviewInfo: CommodityReviewsInfo?
    ): LiveData<PagingData<XGalleryReviewItem>> {
        // The factory builds a new source for every load generation, and only the latest source
        // is kept in this view model.
        return Pager(
            PagingConfig(
                pageSize = pageSize,
                prefetchDistance = 1,
                enablePlaceholders = true,
                initialLoadSize = pageSize + 2
            ),
            pagingSourceFactory = {
                ReviewImageDataPagingSource(
                    productId,
                    pageSize.toString(),
                    currentPage,
                    sorting,
                    direction,
                    filter,
                    clickedImageId,
                    reviewInfo
                ).also { pagingSource = it }
            }
        ).liveData
    }

    ///////////////////////////////////////////////////
    //
    //  User has clicked like/dislike, but not login yet, so keep them for later performing
    //
    ///////////////////////////////////////////////////
    val reviewLikeAction: PendingActionsDoReviewLike?
        get() = _reviewLikeAction

    /**
     * Only records the action and does not send it. A second call replaces both the stored action
     * and the index.
     */
    fun onLikeReviewClickedButNotLoginYet(
        clickedReviewIndex: Int,
        action: PendingActionsDoReviewLike
    ) {
        this.clickedReviewIndex = clickedReviewIndex
        _reviewLikeAction = action
    }

    // for the case that the user clicked the "like" button before logging in
    fun setLikeOrUnlikeReview(action: PendingActionsDoReviewLike) {
        // Uses the index saved by onLikeReviewClickedButNotLoginYet, or 0 if nothing has been
        // saved yet.
        setLikeOrUnlikeReview(clickedReviewIndex, action)
    }

    private fun setLikeOrUnlikeReview(
        index: Int,
        action: PendingActionsDoReviewLike
    ) {
        XLog.w(
            "doLikeReview",
            "reviewId=${action.reviewId} ,doLike=${action.doLike}, displayId=$productDisplayId, contractId=${action.contractId}"
        )
        // The tracking label carries the index, for example index 3 gives "a_itemRating_3".
        if (action.doLike) {
            ItemTrackingManager.sendClickToVote(
                action.reviewId, "itemRating", "a_itemRating_${index}"
            )
        } else {
            ItemTrackingManager.sendClickToUnVote(
                action.reviewId, "itemRating", "a_itemRating_${index}"
            )
        }

        // The local write and the network call run on IO within viewModelScope, so they are
        // cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // The like state is saved locally before the API call and whatever its result. An
            // empty user id is used when no cookie manager exists.
            PersistentDbRepository.reviewRepo.setLikeThisReview(
                action.reviewId,
                action.displayId,
                ProjectXInitializedManager.xCookieManager?.uId ?: "",
                ProjectXInitializedManager.SITE,
                action.doLike
            )

            // The async block is awaited at once, so the request runs after the local write
            // completes. Its result is only logged.
            async {
                doLikeReview(
                    action.reviewId,
                    action.doLike,
                    action.displayId,
                    action.contractId
                )
            }.await()?.let { reviewActionResponse ->
                XLog.d("doLikeReview", "reviewActionResponse.count=${reviewActionResponse.count}")
            }
        }
    }

    /**
     * Returns the response data on success. For an unsuccessful response or any thrown exception,
     * it hides loading, reports through the base class handlers and returns null.
     */
    private suspend fun doLikeReview(
        reviewId: String,
        doLike: Boolean,
        displayId: String,
        contractId: String
    ): ReviewLikeUnlikeResponse? = try {
        val response = ApiRepository.postReviewLike(
            review_id = reviewId,
            doLike = doLike,
            displayId = displayId,
            contractId = contractId
        )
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

    val isLoginLiveData: MutableLiveData<Boolean>
        get() {
            if (_isLoginLiveData == null) {
                _isLoginLiveData = MutableLiveData()
            }
            return _isLoginLiveData!!
        }

    fun setIsLoginLiveData(isLogin: Boolean) {
        isLoginLiveData.value = isLogin
    }

    val selectedFilterType: String
        get() = _filterType

    fun setSelectedFilterType(filterType: String?) {
        // A null filter resets the value to "all".
        _filterType = filterType ?: "all"
    }

    val currentPage: Int
        get() = _currentPage

    fun setCurrentPage(currentPage: Int?) {
        // A null page falls back to 1.
        _currentPage = currentPage ?: 1
    }

    val clickedImageId: String
        get() = _clickedImageId

    fun setClickedImageId(clickedImageId: String?) {
        // A null id becomes an empty string.
        _clickedImageId = clickedImageId ?: ""
    }

    val reviewItemListLiveData: MutableLiveData<List<XGalleryReviewItem>>
        get() {
            // Creates the LiveData on the first read, guarded by the lateinit check.
            if (!::_reviewItemListLiveData.isInitialized) {
                _reviewItemListLiveData = MutableLiveData()
            }
            return _reviewItemListLiveData
        }

    fun setReviewItemListLiveData(reviewItemList: List<XGalleryReviewItem>?) {
        // Writes the backing field directly, so the getter must have run at least once. A null
        // list is published as is.
        _reviewItemListLiveData.value = reviewItemList
    }

    /**
     * Linear search that returns the first index whose imageId matches. For ids [a, b, c] and "c",
     * it returns 2. It also returns 0 when there is no match, no list or a null id, so "not found"
     * looks the same as the first item.
     */
    fun getIndexValueForHeaderByImageId(imageId: String?): Int {
        val reviewItemList = _reviewItemListLiveData.value
        var indexVal = 0;
        if (reviewItemList != null && imageId != null) {
            for (imageIndex in reviewItemList.indices) {
                if (reviewItemList[imageIndex].imageId == imageId) {
                    indexVal = imageIndex;
                    break;
                }
            }
        }
        return indexVal;
    }

    fun getImageIdByIndexInLazyLoadingList(index: Int): String? {
        val reviewItemList = _reviewItemListLiveData.value
        // The result is null only when no list has been set. An index outside the list makes get
        // throw IndexOutOfBoundsException.
        return reviewItemList?.get(index)?.imageId
    }
}
