/*
 * Suspending fetch of recommendation commodities for a fixed display id, done through the
 * fragment's view model.
 */
package com.dradadex.projectx.item

internal class RecommendsFetcher(private val fragment: ItemFragment, private val displayId: String) {
    suspend fun fetch() = fragment.fViewModel.getRecommendCommodity(displayId)
}
