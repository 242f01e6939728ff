/*
 * Extracts the commodity ids from favour records and hands them to the recommendation grid adapter
 * as its liked list.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.room_database.XProjFavour

internal class LikedReviewUpdater(private val xProjFavours: List<XProjFavour>?, private val fragment: ItemFragment) {
    fun update() {
        val tmpXProjFavours = ArrayList<String>()
        // The list must be non-null. An empty list yields an empty id list, and ids keep the input
        // order.
        xProjFavours!!.forEach { tmpXProjFavours.add(it.commodityId) }
        fragment.itemRecommendGridAdapter.updateLikedReviewList(tmpXProjFavours)
    }
}
