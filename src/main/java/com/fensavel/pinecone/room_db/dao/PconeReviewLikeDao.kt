package com.fensavel.pinecone.room_db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fensavel.pinecone.room_db.PconeRoomConstants
import com.fensavel.pinecone.room_db.entity.PconeReviewLikeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PconeReviewLikeDao {
    // 確認 like的 review list
    @Query("SELECT * FROM ${PconeRoomConstants.table_pcone_review_like} GROUP BY ${PconeRoomConstants.tag_pcone_review_id}")
    fun getPconeReviewLikes() : Flow<List<PconeReviewLikeEntity>>

    // 確認 like的 review list
    @Query("SELECT * FROM ${PconeRoomConstants.table_pcone_review_like} WHERE ${PconeRoomConstants.tag_pcone_user_id}=:userId GROUP BY ${PconeRoomConstants.tag_pcone_review_id}")
    fun getPconeReviewLikesLiveData(userId: String) : Flow<List<PconeReviewLikeEntity>>

    /**
     * Matches any user and returns only the first row found, or null when no one has liked this
     * review.
     */
    @Query("SELECT * FROM ${PconeRoomConstants.table_pcone_review_like} WHERE ${PconeRoomConstants.tag_pcone_review_id}=:reviewId LIMIT 1")
    suspend fun getPconeReviewLikeBy(reviewId: String) : PconeReviewLikeEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertReviewLike(reviewLike: PconeReviewLikeEntity)

    /**
     * Deletes every row for this user and review pair, so repeated likes of the same pair are all
     * removed.
     */
    @Query("DELETE FROM ${PconeRoomConstants.table_pcone_review_like} WHERE ${PconeRoomConstants.tag_pcone_user_id}=:userId AND ${PconeRoomConstants.tag_pcone_review_id}=:reviewId")
    suspend fun removePconeReviewLikeBy(userId: String, reviewId: Long)

    /**
     * REPLACE only conflicts on the primary key. An entity built with a null key is always
     * inserted as a new row rather than updating an existing like.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateLikeReview(reviewLike: PconeReviewLikeEntity)

    /**
     * Clears likes for every user, not just the current one.
     */
    @Query("DELETE FROM ${PconeRoomConstants.table_pcone_review_like}")
    suspend fun deleteAll()
}
