/*
 * Wraps PconeReviewLikeDao for one user's likes. It exposes a LiveData of that user's liked
 * reviews, grouped one per review id, and suspend calls that add or remove a like.
 */
package com.fensavel.pinecone.room_db.repo

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.fensavel.pinecone.room_db.dao.PconeReviewLikeDao
import com.fensavel.pinecone.room_db.entity.PconeReviewLikeEntity

class PconeReviewLikeRepository(private val reviewLikeDao: PconeReviewLikeDao) {

    @WorkerThread
    fun getPconeReviewLikesLiveData(userId: String) : LiveData<List<PconeReviewLikeEntity>> {
        // Each table change re-runs the query, and the result reaches observers while they are
        // active.
        return reviewLikeDao.getPconeReviewLikesLiveData(userId)?.asLiveData() ?: MutableLiveData()
    }

    @WorkerThread
    suspend fun updateLikeReview(userId: String, reviewId: Long) {
        // The key is left null so Room generates it, which means every call adds a row, even for a
        // review this user already liked.
        reviewLikeDao.updateLikeReview(PconeReviewLikeEntity(reviewId = reviewId, userId = userId))
    }

    @WorkerThread
    suspend fun removePconeReviewLikeBy(userId: String, reviewId: Long) {
        // Removes all rows for the pair, including any duplicates added by updateLikeReview.
        reviewLikeDao.removePconeReviewLikeBy(userId, reviewId)
    }
}
