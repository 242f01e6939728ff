/*
 * Forwards each PagingData from the grid-recommend Pager flow to the fragment's
 * itemRecommendGridAdapter, suspending the collector for as long as submitData runs.
 */
package com.fensavel.pinecone.page.item

import androidx.paging.PagingData
import com.dradadex.projectx.model.HomeRecommendAllItem
import kotlinx.coroutines.flow.FlowCollector

internal class PagingDataCollector(private val fragment: PconeItemFragment) : FlowCollector<PagingData<HomeRecommendAllItem>> {
    override suspend fun emit(value: PagingData<HomeRecommendAllItem>) {
        fragment.itemRecommendGridAdapter.submitData(value)
    }
}
