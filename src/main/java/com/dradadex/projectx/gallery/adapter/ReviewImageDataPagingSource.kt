/*
 * Loads pages of review images for one product as Paging data, turning each image into one
 * XGalleryReviewItem that carries its review's details. With reviewInfo absent, each load fetches
 * the page named by the string key from ApiRepository. With reviewInfo given, it turns those
 * preloaded reviews into a single page with no previous or next key. pageNumber persists between
 * loads and stands in for a missing key.
 */
package com.dradadex.projectx.gallery.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CommodityReview
import com.dradadex.projectx.model.CommodityReview_Review
import com.dradadex.projectx.model.CommodityReviewsInfo
import com.dradadex.projectx.model.XGalleryReviewItem
import com.dradadex.projectx.utils.XLog

class ReviewImageDataPagingSource(
    val productId: String,
    val pageSize: String,
    currentPage:Int,
    val sorting: String,
    val direction: String,
    val filter: String,
    val clickedImageId: String,
    val reviewInfo: CommodityReviewsInfo?,
) : PagingSource<String, XGalleryReviewItem>() {

    /**
     * Paging treats a repeated key as an error unless this is true.
     */
    override val keyReuseSupported: Boolean = false

    var currentPage = currentPage

    /**
     * Page last requested; it starts at currentPage and is reused when a load arrives with no key.
     */
    var pageNumber = currentPage

    private val tag  = "ReviewImageDataPagingSource"

    override fun getRefreshKey(state: PagingState<String, XGalleryReviewItem>): String? {
        // Returns the page of the anchor position as the key, or "1" when there is no anchor.
        val anchorPage = state.anchorPosition?.let { state.closestPageToPosition(it) }
        return (anchorPage?.prevKey?.toInt()?.plus(1)
            ?: anchorPage?.nextKey?.toInt()?.minus(1)
            ?: 1).toString()
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, XGalleryReviewItem> {
       return try {
           // 現在讀到第幾頁
           XLog.d(tag, "load params.key=${params.key} ," +
                   "currentPage=$currentPage ," +
                   "pageNumber=$pageNumber, clickedImageId=$clickedImageId")

           val paramsKey = params.key
           // A non-numeric key throws NumberFormatException here, which the catch turns into
           // LoadResult.Error.
           pageNumber = if (paramsKey.isNullOrBlank()) {
               pageNumber
           } else {
               paramsKey.toInt()
           }
           // 接收api回來的資料
           var response: BaseResponse<CommodityReview>? = null
           val reviewImageList = ArrayList<XGalleryReviewItem>()

           if (reviewInfo == null) {
               XLog.d(tag, "list.isNullOrEmpty() == false ELSE")
               response = ApiRepository.getCommodityReviewListData(productId, pageSize, pageNumber.toString(), sorting, direction, filter)
               val reviewData = response.data
               reviewImageList.addAll(getGalleryImageList(reviewData?.reviews?.filterNotNull(), params))
           } else {
               XLog.d(tag, "list.isNullOrEmpty() == false")
               // This branch leaves response null, so nextKey below is null and only this one page
               // is produced.
               reviewImageList.addAll(getGalleryImageList(reviewInfo.reviews, params))
           }
           val responseData = response?.data
           /* 還有上一頁:true 沒有上一頁:false */
           val prevKey = (paramsKey?.toInt() ?: pageNumber).let{
               // For example, key "3" gives prevKey "2" while key "1" gives none; with reviewInfo
               // set there is never a previous page.
               if (it > 1 && reviewInfo == null) {
                   (it - 1).toString()
               } else {
                   null
               }
           }
           /* 還有下一頁:true 沒有下一頁:false */
           val nextKey = if (responseData?.reviews.isNullOrEmpty()) {
               null
           } else {
               ((paramsKey?.toInt() ?: pageNumber) + 1).toString()
           }
           XLog.i(tag, "before LoadResult, prevKey=$prevKey ,nextKey=$nextKey , reviewImageList: $reviewImageList")
           LoadResult.Page(
               data = reviewImageList,
               prevKey = prevKey,
               nextKey = nextKey
           )
        } catch (e: Exception) {
            XLog.e(tag, "e : $e")
            LoadResult.Error(e)
        }
    }

    /**
     * Flattens reviews into one item per image, in review then image order; reviews without images
     * add nothing, and a null list gives an empty result. Each item records the requested key as
     * its page, which is null on a keyless initial load.
     */
    private fun getGalleryImageList(reviewsList: List<CommodityReview_Review>?, params: LoadParams<String>): ArrayList<XGalleryReviewItem> {
        val reviewImageList = arrayListOf<XGalleryReviewItem>()
        reviewsList?.forEach { review ->
            review.images?.forEach { image->
                XLog.i(tag , "load, image.large=${image.large}")
                // 藉由 "review" 和 "image" 物件來達到組合初始集合的目的
                val data = XGalleryReviewItem(
                    image.id,
                    review.id,
                    review.userName,
                    review.userImage,
                    review.createTime,
                    image.large,
                    review.comment,
                    review.rating ,
                    review.likesCount,
                    params.key?.toInt() ,
                    review.imageFrames ?: emptyList()
                )
                reviewImageList.add(data)
            }
        }
        return reviewImageList
    }
}
