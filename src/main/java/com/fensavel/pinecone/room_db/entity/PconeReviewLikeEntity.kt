package com.fensavel.pinecone.room_db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fensavel.pinecone.room_db.PconeRoomConstants

/**
 * Leaving the key null lets Room assign the next autoincrement value on insert.
 */
@Entity(tableName = PconeRoomConstants.table_pcone_review_like)
class PconeReviewLikeEntity (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = PconeRoomConstants.tag_pcone_review_likes_hash)
    val reviewILikeHash: Int? = null,
    @ColumnInfo(name = PconeRoomConstants.tag_pcone_review_id)
    val reviewId : Long,
    @ColumnInfo(name = PconeRoomConstants.tag_pcone_user_id)
    val userId: String
)
