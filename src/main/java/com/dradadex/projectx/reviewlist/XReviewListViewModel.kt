/*
 * Holds the state behind a product review list: the review data and login flag as LiveData, the
 * product's display and contract ids, and a paged flow of reviews. Each paging source the pager
 * builds is stored in pagingSource, so currentPage and totalReviewCount read from the newest one.
 * A like tapped before login stores its index and action; afterwards the single-argument
 * setLikeOrUnlikeReview replays it. A like or unlike sends tracking, records the like locally,
 * then posts it to the server on the IO dispatcher.
 */
package com.dradadex.projectx.reviewlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CommodityReview
import com.dradadex.projectx.model.CommodityReview_Review
import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.model.ReviewLikeUnlikeResponse
import com.dradadex.projectx.reviewlist.adapter.ReviewListPagingSource
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class XReviewListViewModel : BaseViewModel() {
    /**
     * Created on first use by either the setter or the getter, so observers and writers share one
     * instance whichever runs first.
     */
    private var reviewDataLiveDataOrNull: MutableLiveData<CommodityReview>? = null
    private var displayId: String? = null
    private var contractId: String? = null
    private var isLoginLiveDataOrNull: MutableLiveData<Boolean>? = null

    var pagingSource: ReviewListPagingSource? = null

    var clickedReviewIndex = 0
        private set
    private var clickedReviewAction: PendingActionsDoReviewLike? = null

    fun setReviewDataLiveData(initReviewData: CommodityReview?) {
        if (initReviewData != null) {
            if (reviewDataLiveDataOrNull == null) {
                reviewDataLiveDataOrNull = MutableLiveData()
            }
            // postValue can be called from any thread and delivers the value later on the main
            // thread; a null argument is ignored, leaving the previous value.
            reviewDataLiveDataOrNull!!.postValue(initReviewData)
        }
    }

    val reviewDataLiveData: MutableLiveData<CommodityReview>
        get() {
            if (reviewDataLiveDataOrNull == null) {
                reviewDataLiveDataOrNull = MutableLiveData()
            }
            return reviewDataLiveDataOrNull!!
        }

    fun setProductDisplayId(displayId: String?) {
        this.displayId = displayId
    }

    val productDisplayId: String?
        get() = displayId

    fun setProductContractId(contractId: String?) {
        this.contractId = contractId
    }

    val productContractId: String?
        get() = contractId

    fun setIsLoginLiveData(isLogin: Boolean) {
        if (isLoginLiveDataOrNull == null) {
            isLoginLiveDataOrNull = MutableLiveData()
        }
        // setValue delivers the value at once, so per LiveData rules this must be called on the
        // main thread, unlike postValue above.
        isLoginLiveDataOrNull!!.setValue(isLogin)
    }

    val isLoginLiveData: MutableLiveData<Boolean>
        get() {
            if (isLoginLiveDataOrNull == null) {
                isLoginLiveDataOrNull = MutableLiveData()
            }
            return isLoginLiveDataOrNull!!
        }

    suspend fun getCommodityReviewListData(
        displayId: String, pageSize: String, page: String,
        sorting: String, direction: String, filter: String,
    ): CommodityReview? {
        try {
            val reviewListResponse = ApiRepository.getCommodityReviewListData(
                displayId,
                pageSize,
                page,
                sorting,
                direction,
                filter
            )
            // A non-success response hides loading, shows the server message and returns null; a
            // thrown exception is handled the same way and also returns null.
            if (reviewListResponse.isSuccess()) {
                return reviewListResponse.data
            } else {
                hideLoading()
                showToastOrAlert(reviewListResponse)
            }
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception)
        }
        return null
    }

    fun getReviewListLiveData(
        productId: String,
        pageSize: Int,
        currentPage: Int,
        sorting: String,
        direction: String,
        filter: String,
    ): Flow<PagingData<CommodityReview_Review>> {
        // Kept so currentPage and totalReviewCount read from the newest source. Each call, and each
        // refresh of the pager, replaces the previous one.
        val newPagingSource = {
            ReviewListPagingSource(
                productId,
                pageSize.toString(),
                currentPage,
                sorting,
                direction,
                filter
            ).also { pagingSource = it }
        }
        // The source built here eagerly gives currentPage and totalReviewCount something to read
        // straight away; Pager calls the factory again when the flow is first collected, so that
        // call's source replaces this one.
        newPagingSource()
        // With pageSize 10 the first load asks for 15 items, and later pages of 10 are requested
        // once the list is within 6 items of a loaded edge.
        val pagingConfig = PagingConfig(
            pageSize = pageSize,
            prefetchDistance = 6,
            enablePlaceholders = true,
            initialLoadSize = pageSize + 5
        )

        // The factory builds a new paging source each time it is invoked and keeps it as the current one
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = newPagingSource
        ).flow
    }

    val currentPage: Int
        get() {
            // Reports page 1 until a paging source exists.
            return if(pagingSource != null) {
                pagingSource!!.currentIndex
            } else {
                1
            }
        }

    /**
     * Falls back to "0" when there is no paging source or its totalImagesCount is null.
     */
    val totalReviewCount: String
        get() = pagingSource?.totalImagesCount ?: "0"

    fun onLikeReviewClickedButNotLoginYet(
        clickedReviewIndex: Int,
        action: PendingActionsDoReviewLike
    ) {
        // Remembered so that after login the single-argument setLikeOrUnlikeReview can replay the
        // action on the same list position; reviewLikeAction exposes it.
        this.clickedReviewIndex = clickedReviewIndex
        this.clickedReviewAction = action
    }

    val reviewLikeAction: PendingActionsDoReviewLike?
        get() = clickedReviewAction



    /**
     * Uses the index saved by onLikeReviewClickedButNotLoginYet, which is 0 if that was never
     * called.
     */
    fun setLikeOrUnlikeReview(action: PendingActionsDoReviewLike) {
        setLikeOrUnlikeReview(
            clickedReviewIndex,
            action
        )
    }

    fun setLikeOrUnlikeReview(
        clickedReviewIndex: Int,
        action: PendingActionsDoReviewLike
    ) {
        XLog.w(
            "doLikeReview",
            "setLikeOrUnlikeReview, clickedReviewIndex=$clickedReviewIndex" +
                    " ,reviewId=" + action.reviewId +
                    " ,doLike=" + action.doLike +
                    ", displayId=" + action.displayId +
                    ", contractId=" + action.contractId
        )
        // Tracking is sent before any database or network work; index 3, for example, gives the
        // label "a_itemRating_3".
        if (action.doLike) {
            ItemTrackingManager.sendClickToVote(
                action.reviewId,
                "itemRating",
                "a_itemRating_$clickedReviewIndex"
            )
        } else {
            ItemTrackingManager.sendClickToUnVote(
                action.reviewId,
                "itemRating",
                "a_itemRating_$clickedReviewIndex"
            )
        }
        // The local like record is written before the server call and stays in place whatever the
        // server returns.
        viewModelScope.launch(Dispatchers.IO) {
            // First to fetch database repo
            val reviewRepository = PersistentDbRepository.reviewRepo
            val reviewId = action.reviewId
            val doLike = action.doLike
            val displayId = action.displayId
            val contractId = action.contractId


            // An empty uId is stored when there is no cookie manager or it holds no uId.
            val uId =
                ProjectXInitializedManager.xCookieManager?.uId ?: ""
            reviewRepository.setLikeThisReview(
                reviewId, displayId, uId,
                ProjectXInitializedManager.SITE, doLike
            )


            // Then to post doLike to server
            val deferredActionResult = async {
                doLikeReview(
                    reviewId,
                    doLike,
                    displayId, contractId
                )
            }
            // Awaiting straight after async makes this behave like a plain sequential call; the
            // result is only logged.
            val reviewActionResponse = deferredActionResult.await()
            if (reviewActionResponse != null) {
                XLog.d(
                    "doLikeReview",
                    "reviewActionResponse.count=" + reviewActionResponse.count
                )
            }
        }
    }

    /**
     * Follows the same pattern as getCommodityReviewListData: it returns the response data on
     * success, and otherwise hides loading, reports the error and returns null.
     */
    suspend fun doLikeReview(
        reviewId: String,
        doLike: Boolean,
        displayId: String,
        contractId: String
    ): ReviewLikeUnlikeResponse? {
        try {
            val reviewLikeResponse = ApiRepository.postReviewLike(
                reviewId, doLike,
                displayId, contractId
            )
            if (reviewLikeResponse.isSuccess()) {
                return reviewLikeResponse.data
            } else {
                hideLoading()
                showToastOrAlert(reviewLikeResponse)
            }
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception)
        }
        return null
    }
}
