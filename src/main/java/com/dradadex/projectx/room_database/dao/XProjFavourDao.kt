/*
 * Reads and writes the favourites table, where rows are found by user and commodity. Writes and
 * single lookups suspend, while a user's whole list is observed as LiveData ordered by add time,
 * newest first.
 */
package com.dradadex.projectx.room_database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dradadex.projectx.room_database.XProjFavour

@Dao
interface XProjFavourDao {
    /**
     * A row that conflicts on a key is replaced rather than raising an error, so re-adding a
     * favourite overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addFavourCommodity(id: XProjFavour)

    @Query("DELETE FROM table_favour WHERE user_id = :userId AND commodity_id = :commodityId")
    suspend fun removeFavourCommodity(userId: String?, commodityId: String?)

    /**
     * Returns null when the pair has no row. A null argument is compared with = in SQL and so
     * matches no row.
     */
    @Query("SELECT * FROM table_favour WHERE user_id = :userId AND commodity_id = :commodityId")
    suspend fun isFavourCommodity(userId: String?, commodityId: String?): XProjFavour?

    @Query("SELECT * FROM table_favour WHERE user_id = :userId ORDER BY add_time DESC")
    fun getFavourListLiveData(userId : String) : LiveData<MutableList<XProjFavour>>

    /**
     * Matches on productId only, so it can return a row of any user. Null when no row matches.
     */
    @Query("SELECT * FROM table_favour WHERE commodity_id = :displayId")
    fun getFavourCommodityBy(displayId: String): XProjFavour?
}
