/*
 * Suspends while the view model fetches recommendations for a display id, and a null result passes
 * through.
 */
package com.fensavel.pinecone.page.item

import com.dradadex.projectx.model.RecommendCommodity

internal suspend fun PconeItemFragment.loadRecommends(displayId: String): RecommendCommodity? {
    return fViewModel.getRecommendCommodity(displayId)
}
