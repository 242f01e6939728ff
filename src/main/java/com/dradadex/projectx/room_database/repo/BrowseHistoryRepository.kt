/*
 * Passes browse-history calls straight to the DAO, and adds a pruning step that drops entries more
 * than thirty days older than the current clock.
 */
package com.dradadex.projectx.room_database.repo

import androidx.lifecycle.LiveData
import com.dradadex.projectx.room_database.XProjBrowseHistory
import com.dradadex.projectx.room_database.dao.XprojBrowseHistoryDao

class BrowseHistoryRepository(private val browseHistoryDao: XprojBrowseHistoryDao) {
    suspend fun addBrowseCommodity(browseHistory: XProjBrowseHistory) {
        browseHistoryDao.addBrowseCommodity(browseHistory)
    }
    suspend fun deleteAllBrowseHistory() {
        browseHistoryDao.deleteAllBrowseHistory()
    }

    /**
     * Runs the query on the calling thread and returns the ten most recent rows at that moment,
     * not an observable.
     */
    fun getBrowseHistoryWithJava(): MutableList<XProjBrowseHistory> {
        return browseHistoryDao.getBrowseHistoryCommodity()
    }

    fun getBrowseHistoryLiveData(): LiveData<List<XProjBrowseHistory>>? {
        return browseHistoryDao.getBrowseHistoryLiveData()
    }


    /**
     * The 30L keeps the product a Long. 30*24*60*60*1000 is 2,592,000,000 ms, which is above Int's
     * 2,147,483,647, so Int arithmetic would overflow. With now = 3,000,000,000 the cutoff is
     * 408,000,000, and rows at or before it are removed.
     */
    fun clearBrowseHistoryOver30Days() {
        // Calculate the timestamp for 30 days ago
        val thirtyDaysAgo = System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000 // 30 days in milliseconds

        // Delete all entries older than 30 days
        browseHistoryDao.deleteBrowseHistoryBeforeTimestamp(thirtyDaysAgo)

    }
}
