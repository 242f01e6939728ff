/*
 * Thin suspend pass-through to the flash-sale reminder DAO, keyed by an integer user id.
 */
package com.dradadex.projectx.room_database.repo

import com.dradadex.projectx.room_database.XProjFlashSaleRemind
import com.dradadex.projectx.room_database.dao.XProjFlashSaleRemindDao

class FlashSaleRemindRepository(private val xProjFlashSaleRemindDao: XProjFlashSaleRemindDao) {

    suspend fun addFlashSaleRemind(flashSaleRemind: XProjFlashSaleRemind) {
        xProjFlashSaleRemindDao.addFlashSaleRemind(flashSaleRemind)
    }

    /**
     * Deletes only that user's reminder, so other users' rows with the same reminder id stay.
     */
    suspend fun removeFlashSaleRemind(userId: Int, remind: String?) {
        xProjFlashSaleRemindDao.removeFlashSaleRemind(userId, remind)
    }

    /**
     * Ids come back newest added first.
     */
    suspend fun getRemindIdList(userId: Int) :List<String> {
        return xProjFlashSaleRemindDao.getRemindIdList(userId)
    }
}
