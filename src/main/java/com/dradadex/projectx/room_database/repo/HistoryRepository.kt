/*
 * Adds and clears search keywords, and exposes the recent-keyword Flow as LiveData.
 */
package com.dradadex.projectx.room_database.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dradadex.projectx.room_database.XProjHistory
import com.dradadex.projectx.room_database.dao.XProjHistoryDao

class HistoryRepository(private val historyDao: XProjHistoryDao) {
    suspend fun insert(word: XProjHistory) {
        historyDao.insert(word)
    }

    suspend fun clearAll() {
        historyDao.deleteAll()
    }

    /**
     * Built once when the repository is created. asLiveData collects the Flow only while the
     * LiveData has active observers.
     */
    val searchKeywordHistoryRecords: LiveData<List<String?>?>? =
        historyDao.getSearchKeywordHistoryRecords()?.asLiveData()

}
