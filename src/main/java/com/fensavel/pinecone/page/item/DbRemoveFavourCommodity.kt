/*
 * Removes a user's favourite commodity from the persistent store, then logs the tracking id at
 * error level.
 */
package com.fensavel.pinecone.page.item

import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.XLog

suspend fun dbRemoveFavourCommodity(userId: String, commodityId: String, trackingId: String) {
    PersistentDbRepository.favourRepo.removeFavourCommodity(userId, commodityId)
    XLog.e("TrackingId","tracking_id -> $trackingId")
}
