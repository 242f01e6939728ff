/*
 * Loads pages of one product's reviews from ApiRepository with a fixed sort, direction and filter.
 * Keys are page numbers held as strings. The first load uses currentPage, and each following key
 * is the page plus one until a page comes back empty, so loading only ever moves forward. While
 * loading, every image is stamped with a running index and its page number, using counters kept on
 * this instance. Any exception becomes LoadResult.Error.
 */
package com.dradadex.projectx.reviewlist.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CommodityReview_Review
import com.dradadex.projectx.utils.XLog

class ReviewListPagingSource(
    val productId: String,
    val pageSize: String,
    val currentPage: Int,
    val sorting: String,
    val direction: String,
    val filter: String
) : PagingSource<String, CommodityReview_Review>() {

    private val TAG = "ReviewListPagingSource"
    override fun getRefreshKey(state: PagingState<String, CommodityReview_Review>): String? {
        // Refresh restarts at currentPage, since earlier pages are never prepended.
        return currentPage.toString()
    }

    /**
     * The page most recently requested, overwritten at the start of each load.
     */
    var currentIndex = 0
    /**
     * Counts images across all loads of this instance and is never reset. If page 1 has 3 images
     * they get indices 0, 1 and 2, and the first image of page 2 gets 3.
     */
    var fetchedImageCount = 0
    /**
     * Replaced by each load, so it reflects the latest response, or "0" when that field is
     * missing.
     */
    var totalImagesCount = "0"
    override val keyReuseSupported: Boolean = true

    override suspend fun load(params: LoadParams<String>): LoadResult<String, CommodityReview_Review> {
        return try {
            XLog.d("MonitorReviewData777", "load: currentPage=$currentPage, currentIndex=$currentIndex, params.key=${params.key}")

            // A null or blank key, as on the first load, falls back to currentPage. A non-numeric
            // key throws inside the try and becomes an Error.
            currentIndex = if (!params.key.isNullOrBlank()) {
                params.key!!.toInt()
            } else {
                currentPage
            }

            val reviews = ApiRepository.getCommodityReviewListData(
                productId,
                pageSize,
                currentIndex.toString(),
                sorting,
                direction,
                filter
            )
            XLog.d("MonitorReviewData", "load: currentIndex=$currentIndex, filter=${reviews.data?.paging?.filter}, currentPage=${reviews.data?.paging?.currentPage} ,reviews.data?.paging?.totalReviews=${reviews.data?.paging?.totalReviews}")

            // Paging items are non-null, so null entries of the response are left out.
            val reviewList = reviews.data?.reviews?.filterNotNull()

            // add image index
            reviewList?.forEach { review ->
                review.images?.forEach {
                    XLog.e("MonitorClickedImage", "fetchedImageCount=$fetchedImageCount, review.id=${review.id} imgUrl=${it.large}" )
                    // The image objects are modified in place before they are handed to Paging.
                    it.imageIndex = fetchedImageCount
                    it.pageNumber = currentIndex
                    fetchedImageCount += 1
                }
            }

            totalImagesCount = reviews.data?.info?.imagesCount ?: "0"

            // Based on the raw list before nulls are removed. For example, page 3 with reviews
            // gives the key "4", while an empty or missing list gives null and appending stops.
            val nextKey =
                if (!reviews.data?.reviews.isNullOrEmpty()) {
                    (currentIndex + 1).toString()
                } else {
                    null
                }

            // A null prevKey means Paging never loads earlier pages.
            LoadResult.Page(
                data = reviewList ?: listOf(),
                prevKey = null,
                nextKey = nextKey

            )
        } catch (exception: Exception) {
            XLog.e("MonitorReviewData","ReviewListPagingSource, e : $exception")
            return LoadResult.Error(exception)
        }
    }
}
