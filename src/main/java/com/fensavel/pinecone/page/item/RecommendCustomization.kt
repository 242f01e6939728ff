package com.fensavel.pinecone.page.item

import com.dradadex.projectx.model.RecommendCommodity

/**
 * Suspends on the view model call; callers must handle a null result.
 */
private suspend fun PconeItemFragment.recommendCustomization(displayId: String): RecommendCommodity? {
    return fViewModel.getRecommendCustomizationCommodity(displayId)
}
