/*
 * Pushes the commodity ids of the favourite records into the search-result adapter, which uses
 * them for the like icons.
 */
package com.dradadex.projectx.search

import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.XLog

// 會給按讚圖示用的
internal class LikedReviewUpdater (
    private val xProjFavours: List<XProjFavour>?,
    private val fragment: XProjSearchFragment
) {
    suspend fun update() {
        // A null or empty list is skipped, so the adapter keeps whatever liked list it already had
        // instead of being cleared.
        if (!xProjFavours.isNullOrEmpty()) {
            val commodityIdList = ArrayList<String>().apply { addAll(xProjFavours.map { it.commodityId }) }
            XLog.d(fragment.tag,"initFavourListLiveDataIfNecessary, commodityIdList.size=${commodityIdList.size}, commodityIdList=${commodityIdList}")
            fragment.xSearchResultAdapter.updateLikedReviewList(commodityIdList)
        }
    }
}
