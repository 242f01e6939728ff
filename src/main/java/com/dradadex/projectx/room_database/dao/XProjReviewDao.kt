/*
 * Records which reviews were liked. Liking inserts a row and unliking deletes the rows for a
 * review id, while the queries check existence, count rows or stream a product's likes as
 * LiveData. All calls are plain blocking calls.
 */
package com.dradadex.projectx.room_database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dradadex.projectx.room_database.XProjReviewLike

@Dao
interface XProjReviewDao {

    /**
     * EXISTS yields 1 when at least one row matches and 0 otherwise.
     */
    @Query("SELECT EXISTS(SELECT * FROM likedReviewTable WHERE reviewId = :reviewId)")
    fun getReviewLikedRecordExist(reviewId : String?) : Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setLikeThisReview(reviewLike : XProjReviewLike)

    @Query("DELETE FROM likedReviewTable WHERE reviewId = :reviewId")
    fun setUnlikeThisReview(reviewId: String?)

    /**
     * Counts all rows for the review id, whoever liked it, and hands the count back as a String.
     */
    @Query("SELECT COUNT(*) FROM likedReviewTable WHERE reviewId = :reviewId")
    fun getReviewLikedRecordCount(reviewId: String?) : String

    /**
     * xproj_review 記錄用戶在這個 App 中對商品評論的按讚紀錄
     */
    @Query("SELECT * FROM likedReviewTable WHERE productId = :productId")
    fun getLikedReviewsLiveData(productId: String?): LiveData<List<XProjReviewLike>>


}
