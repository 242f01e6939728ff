/*
 * Reads and writes per-user review "like" records through PconeReviewLikeRepository. Queries
 * return the repository's LiveData directly. Like and unlike changes run as coroutines in
 * viewModelScope, so a write still pending when the ViewModel is cleared is cancelled. The nested
 * factory supplies the repository and Application when a ViewModelProvider creates this ViewModel.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.room_db.entity.PconeReviewLikeEntity
import com.fensavel.pinecone.room_db.repo.PconeReviewLikeRepository
import kotlinx.coroutines.launch

class KTMerchantReviewViewModel(
    val repository: PconeReviewLikeRepository,
    application: Application
) : AndroidViewModel(application) {
    private val tag = this::class.java.simpleName

    /**
     * 以userId查詢LikeReview Entity淺在Db中，
     * 即使無偵測到改變也會以Live Data形式發佈，
     * 需要再額外比較資料是否有變更，才進行更新動作。
     */
    fun queryLikeReviewByUserId(userId:String):LiveData<List<PconeReviewLikeEntity>>{
        return repository.getPconeReviewLikesLiveData(userId)
    }

    /**
     * 更新資料庫中的評論喜歡狀態。
     * @param userId 登入者識別ID
     * @param reviewId 評論ID
     */
    fun updateLikeReview(userId: String, reviewId: Long,isLike: Boolean) {
        viewModelScope.launch{
            XLog.d("MerchantReviewActivity2222", "updateLikeReview, userId=$userId, reviewId=$reviewId, isLike=$isLike")
            // true calls the repository's updateLikeReview; false removes the record for this user
            // and review pair.
            if (isLike) {
                // 如果是喜歡狀態，則更新喜歡
                repository.updateLikeReview(userId, reviewId)
            } else {
                // 如果不是喜歡狀態，則移除喜歡
                repository.removePconeReviewLikeBy(userId, reviewId)
            }
        }
    }


    class KTMerchantReviewViewModelFactory(
        private val repository: PconeReviewLikeRepository,
        private val application: Application
    ) : ViewModelProvider.Factory{
        /**
         * Accepts KTMerchantReviewViewModel or any supertype of it. Any other requested class
         * throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(KTMerchantReviewViewModel::class.java)){
                @Suppress("UNCHECKED_CAST")
                return KTMerchantReviewViewModel(repository, application) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
