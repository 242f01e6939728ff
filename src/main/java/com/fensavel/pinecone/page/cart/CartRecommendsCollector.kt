/*
 * A Flow collector that hands each emitted PagingData of recommendations to the fragment's
 * adapter. emit suspends for as long as submitData runs.
 */
package com.fensavel.pinecone.page.cart

import androidx.paging.PagingData
import com.dradadex.projectx.model.HomeRecommendAllItem
import kotlinx.coroutines.flow.FlowCollector

class CartRecommendsCollector(private val fragment:CartFragmentPx): FlowCollector<PagingData<HomeRecommendAllItem>> {
    override suspend fun emit(value: PagingData<HomeRecommendAllItem>) {
        fragment.cartRecommendCommoditiesAdapter.submitData(value)
    }
}
