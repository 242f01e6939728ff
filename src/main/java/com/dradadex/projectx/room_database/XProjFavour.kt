/*
 * Defines a favour row that links a user id to a commodity id. The key starts null so Room assigns
 * it on insert, and the add time may be left empty.
 */
package com.dradadex.projectx.room_database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = RoomConstants.table_favour)
data class XProjFavour (

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = RoomConstants.tag_favour_id)
    val favourId: Int? = null,

    @ColumnInfo(name = RoomConstants.tag_user_id)
    val userId: String,

    @ColumnInfo(name = RoomConstants.tag_commodity_id)
    val commodityId: String,

    @ColumnInfo(name = RoomConstants.tag_add_time)
    val addTime: String? = null

)
