package com.fensavel.pinecone.page.item

import com.dradadex.projectx.room_database.XProjFavour

/**
 * Collects the commodity id of each favour record, in list order and keeping duplicates, and hands
 * the ids to the recommend grid adapter.
 */
internal fun PconeItemFragment.applyFavourList(xProjFavours: List<XProjFavour>) {

    val likedCids = ArrayList<String>()

    xProjFavours.forEach { favour ->
        likedCids.add(favour.commodityId)
    }

    itemRecommendGridAdapter.updateLikedReviewList(likedCids)
}
