/*
 * Deletes the favour for userId and commodityId through favourRepo, then logs trackingId at error
 * level once the deletion returns.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.XLog

suspend fun dbRemoveFavourCommodity(userId: String?, commodityId: String, trackingId: String) {
    PersistentDbRepository.favourRepo.removeFavourCommodity(userId, commodityId)
    XLog.e("TrackingId", "tracking_id -> $trackingId")
}
