/*
 * Stores a browse-history record for displayId with its JSON and the current wall-clock time in
 * milliseconds as its timestamp.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.room_database.XProjBrowseHistory
import com.dradadex.projectx.utils.PersistentDbRepository

suspend fun dbAddBrowseHistory(displayId: String, strJson: String) {
    PersistentDbRepository.browseHistoryRepo.addBrowseCommodity(
        XProjBrowseHistory(
            displayId, strJson, System.currentTimeMillis()
        )
    )
}
