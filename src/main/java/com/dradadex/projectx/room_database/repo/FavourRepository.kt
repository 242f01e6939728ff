/*
 * Passes favourite operations to the DAO, and turns a null user id into an empty string for the
 * per-pair delete and lookup.
 */
package com.dradadex.projectx.room_database.repo

import androidx.lifecycle.LiveData
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.dao.XProjFavourDao

class FavourRepository(private val favourDao: XProjFavourDao) {

    suspend fun addFavourCommodity(favour: XProjFavour) {
        favourDao.addFavourCommodity(favour)
    }

    suspend fun removeFavourCommodity(userId: String?, commodityId: String?) {
        // With a null userId, only rows whose user_id is the empty string can match. A null
        // commodityId is passed on as is and matches no row.
        favourDao.removeFavourCommodity(userId?:"", commodityId)
    }

    suspend fun isFavourCommodity(userId: String?, commodityId: String?) : XProjFavour? {
        return favourDao.isFavourCommodity(userId ?: "", commodityId)
    }

    fun getFavourListLiveData(userId: String) :LiveData<MutableList<XProjFavour>>{
        return favourDao.getFavourListLiveData(userId)
    }

    /**
     * Blocking lookup on the commodity id alone.
     */
    fun getFavourCommodityBy(displayId: String): XProjFavour? {
        return favourDao.getFavourCommodityBy(displayId)
    }
}
