/*
 * Returns whatever favour record favourRepo gives for userId and commodityId; both the userId and
 * the result may be null.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.PersistentDbRepository

suspend fun dbIsFavourCommodity(userId: String?, commodityId: String): XProjFavour? {
    return PersistentDbRepository.favourRepo.isFavourCommodity(userId, commodityId)
}
