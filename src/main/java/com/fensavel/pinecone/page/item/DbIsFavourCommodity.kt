/*
 * Returns the favourite record the repository finds for this user and commodity, or null.
 */
package com.fensavel.pinecone.page.item

import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.PersistentDbRepository

suspend fun dbIsFavourCommodity(userId: String, commodityId: String): XProjFavour? {
    return PersistentDbRepository.favourRepo.isFavourCommodity(userId, commodityId)
}
