/*
 * Stores one flash-sale reminder per remind id for a user, and splits a remind id on underscores
 * into its parts. The helpers read only their argument, not the entity's own field, and return an
 * empty string when a part is missing.
 */
package com.dradadex.projectx.room_database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = RoomConstants.table_flash_sale_reminder)
data class XProjFlashSaleRemind(

    @PrimaryKey
    @ColumnInfo(name = RoomConstants.flash_sale_remind_id)
    val flashSaleRemindId: String,

    @ColumnInfo(name = RoomConstants.flash_sale_user_id)
    val userId: Int,

    @ColumnInfo(name = RoomConstants.flash_sale_add_time)
    val addTime: String

){
    //the id value is in format of display tab id  _commodity_display_id_groupId

    fun getTabDisplayId(remindId: String): String {
        return if(remindId.split("_").isNotEmpty())
            remindId.split("_")[0] else ""
    }
    fun getDisplayId(remindId: String): String {
        // Example: "t1_c2" splits into two parts, so this returns "c2", while getGroupDisplayId on
        // the same value returns "".
        return if(remindId.split("_").isNotEmpty() && remindId.split("_").size > 1)
            remindId.split("_")[1] else ""
    }
    fun getGroupDisplayId(remindId: String): String {
        return if(remindId.split("_").isNotEmpty() && remindId.split("_").size > 2)
            remindId.split("_")[2] else ""
    }
}
