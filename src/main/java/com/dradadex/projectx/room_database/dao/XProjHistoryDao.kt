/*
 * Keeps search keywords and exposes the ten most recent as a Flow that emits again whenever the
 * table changes.
 */
package com.dradadex.projectx.room_database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dradadex.projectx.room_database.XProjHistory
import kotlinx.coroutines.flow.Flow

@Dao
interface XProjHistoryDao {
    @Query("SELECT keyword FROM historyTable ORDER BY timestamp DESC LIMIT 10")
    fun getSearchKeywordHistoryRecords(): Flow<List<String?>?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: XProjHistory)

    /**
     * Clears every stored keyword, after which the Flow above emits an empty list.
     */
    @Query("DELETE FROM historyTable")
    suspend fun deleteAll()

}
