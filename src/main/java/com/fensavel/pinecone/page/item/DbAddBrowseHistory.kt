/*
 * Records a browsed commodity in the persistent history store, stamped with the current time in
 * milliseconds.
 */
package com.fensavel.pinecone.page.item

import com.dradadex.projectx.room_database.XProjBrowseHistory
import com.dradadex.projectx.utils.PersistentDbRepository

suspend fun dbAddBrowseHistory(displayId: String, strJson: String) {
    val timeStamp = System.currentTimeMillis()
    val browseHistory = XProjBrowseHistory(displayId, strJson, timeStamp)
    PersistentDbRepository.browseHistoryRepo.addBrowseCommodity(browseHistory)
}
