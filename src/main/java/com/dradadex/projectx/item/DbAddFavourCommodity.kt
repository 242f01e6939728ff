/*
 * Saves the given favour record directly through the shared favourRepo.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.PersistentDbRepository

suspend fun dbAddFavourCommodity(favour: XProjFavour) {
    PersistentDbRepository.favourRepo.addFavourCommodity(favour)
}
