/*
 * Suspending fetch of customized recommendation commodities for one fixed display id, done through
 * the fragment's view model.
 */
package com.dradadex.projectx.item

internal class RecommendCustomizationFetcher(private val fragment: ItemFragment, private val displayId: String) {
    suspend fun fetch() = fragment.fViewModel.getRecommendCustomizationCommodity(displayId)
}
