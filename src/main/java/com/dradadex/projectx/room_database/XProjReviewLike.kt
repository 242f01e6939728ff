/*
 * Records one liked review per review id, together with its product and an optional user, site and
 * time; the user and timestamp columns reuse names from the favour and history tables.
 */
package com.dradadex.projectx.room_database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = RoomConstants.table_liked_review)
class XProjReviewLike(

    @PrimaryKey
    @ColumnInfo(name = RoomConstants.tag_review_id)
    val reviewId: String,

    @ColumnInfo(name = RoomConstants.tag_product_id)
    val productId: String,

    @ColumnInfo(name = RoomConstants.tag_user_id)
    val userId: String?,

    @ColumnInfo(name = RoomConstants.tag_site)
    val site: String?,

    @ColumnInfo(name = RoomConstants.tag_timestamp)
    val timestamp: Long?

)
