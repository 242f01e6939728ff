/*
 * Collects each favour's commodityId into a new ArrayList and sets it on the personalized item
 * adapter; a null list throws.
 */
package com.dradadex.projectx.user_dashboard

import com.dradadex.projectx.room_database.XProjFavour

private fun updateFavourCommodityIds(favours: List<XProjFavour>?, fragment: XUserDashBoardFragment) {
    favours!!.mapTo(ArrayList()) { it.commodityId }
        .also { commodityIds ->
            fragment.personalizedItemAdapter.favourCommodityIdList = commodityIds
        }
}
