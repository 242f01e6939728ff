/*
 * Stores flash-sale reminders per integer user id. Writes suspend, and the stored ids are read
 * back newest first.
 */
package com.dradadex.projectx.room_database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dradadex.projectx.room_database.XProjFlashSaleRemind

@Dao
interface XProjFlashSaleRemindDao {
    /**
     * A conflicting row is replaced rather than raising an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addFlashSaleRemind(id: XProjFlashSaleRemind)

    @Query("DELETE FROM tableFlashSaleReminder WHERE flashSaleUserId = :userId AND flashSaleRemindId = :remindId")
    suspend fun removeFlashSaleRemind(userId: Int, remindId: String?)

    /**
     * Returns only the reminder ids, most recently added first, and an empty list when the user
     * has none.
     */
    @Query("SELECT flashSaleRemindId FROM tableFlashSaleReminder WHERE flashSaleUserId = :userId ORDER BY flashSaleAddTime DESC")
    suspend fun getRemindIdList(userId: Int) :List<String>
}
