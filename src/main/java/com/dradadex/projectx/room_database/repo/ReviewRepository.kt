/*
 * Turns like and unlike actions on reviews into inserts and deletes of like rows, and answers
 * whether a review has any like row.
 */
package com.dradadex.projectx.room_database.repo

import androidx.lifecycle.LiveData
import com.dradadex.projectx.room_database.XProjReviewLike
import com.dradadex.projectx.room_database.dao.XProjReviewDao

class ReviewRepository(private val reviewDao: XProjReviewDao) {

    /**
     * A null id is searched as the empty string. Because EXISTS returns 1 or 0, only 1 maps to
     * true.
     */
    fun isThisReviewLikedRecordExist(reviewId: String?) : Boolean {
        // 檢查這個 DB 有沒有關於此次評論的記錄
        return if (reviewDao.getReviewLikedRecordExist(reviewId ?: "") == 1) {
            true
        } else {
            false
        }
    }
    /**
     * Does nothing when reviewId is null. Liking stores a row stamped with the current time and
     * saves a null productId as the empty string. Unliking deletes every row for the review, not
     * only this user's.
     */
    fun setLikeThisReview(reviewId:String?, productId : String?, userId:String?, site:String?, doLike: Boolean)  {

        if (reviewId != null) {
            if (doLike) {
                val createLikeReview = XProjReviewLike(
                    reviewId,
                    productId ?: "",
                    userId,
                    site,
                    System.currentTimeMillis()// 紀錄在資料庫的現在時間戳
                )
                reviewDao.setLikeThisReview(createLikeReview)
            } else {
                reviewDao.setUnlikeThisReview(reviewId)
            }
        }
    }

    fun getLikedReviewsLiveData(productId:String) : LiveData<List<XProjReviewLike>> {
        return reviewDao.getLikedReviewsLiveData(productId)
    }
}
