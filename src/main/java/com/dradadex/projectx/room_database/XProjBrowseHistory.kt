package com.dradadex.projectx.room_database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

//use display_id as the key

@Entity(tableName = RoomConstants.table_browse_history)
data class XProjBrowseHistory (

    @PrimaryKey
    @ColumnInfo(name = RoomConstants.tag_display_id)
    val display_id: String,

    @ColumnInfo(name = RoomConstants.tag_commodity_json_data)
    val commodityJsonData: String,  //json format

    @ColumnInfo(name = RoomConstants.tag_browse_time)
    var browseTime: Long

)
