/*
 * Stores browsed commodities by browse time. The two reads share one query, capped at the ten most
 * recent rows, and return either observable LiveData or a list fetched at call time. The deletes
 * clear either everything or everything up to a cutoff time.
 */
package com.dradadex.projectx.room_database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dradadex.projectx.room_database.XProjBrowseHistory

@Dao
interface XprojBrowseHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addBrowseCommodity(browseHistory: XProjBrowseHistory)

    @Query("SELECT * FROM browseHistoryTable ORDER BY browseTime DESC LIMIT 10")
    fun getBrowseHistoryLiveData(): LiveData<List<XProjBrowseHistory>>?

    @Query("SELECT * FROM browseHistoryTable ORDER BY browseTime DESC LIMIT 10")
    fun getBrowseHistoryCommodity(): MutableList<XProjBrowseHistory>

    @Query("DELETE FROM browseHistoryTable")
    fun deleteAllBrowseHistory()

    /**
     * The cutoff is inclusive, so a row whose browseTime equals timestamp is deleted too.
     */
    @Query("DELETE FROM browseHistoryTable WHERE browseTime <= :timestamp")
    fun deleteBrowseHistoryBeforeTimestamp(timestamp: Long)


}
