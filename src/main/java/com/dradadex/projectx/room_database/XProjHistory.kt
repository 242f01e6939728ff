/*
 * Search history row keyed by keyword; timestamp is nullable to match the column that migration 1
 * to 2 adds without NOT NULL.
 */
package com.dradadex.projectx.room_database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = RoomConstants.table_history)
class XProjHistory(

    @PrimaryKey
    @ColumnInfo(name = RoomConstants.tag_keyword)
    val keyword: String,

    @ColumnInfo(name = RoomConstants.tag_timestamp)
    val timestamp: Long?

)
