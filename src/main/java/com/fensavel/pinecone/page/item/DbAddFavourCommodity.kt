/*
 * Adds a favourite record to the persistent favourite repository, passing it through unchanged.
 */
package com.fensavel.pinecone.page.item

import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.PersistentDbRepository

suspend fun dbAddFavourCommodity(favour: XProjFavour) {
    PersistentDbRepository.favourRepo.addFavourCommodity(favour)
}
