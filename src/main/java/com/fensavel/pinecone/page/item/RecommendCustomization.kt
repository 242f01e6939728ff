/*
 * Suspends while the fragment's view model fetches customized recommendations for a display id,
 * and a null result passes through.
 */
package com.fensavel.pinecone.page.item

import com.dradadex.projectx.model.RecommendCommodity

internal suspend fun PconeItemFragment.loadRecommendCustomization(displayId: String): RecommendCommodity? {
    return fViewModel.getRecommendCustomizationCommodity(displayId)
}
