/*
 * Collects paged recommendation data from a flow and forwards each emitted PagingData into the
 * fragment's recommendation grid adapter.
 */
package com.dradadex.projectx.item

import androidx.paging.PagingData

import com.dradadex.projectx.model.HomeRecommendAllItem

import kotlinx.coroutines.flow.FlowCollector

internal class GridRecommendsCollector<T>(private val fragment: ItemFragment) : FlowCollector<PagingData<HomeRecommendAllItem>> {
    override suspend fun emit(value: PagingData<HomeRecommendAllItem>) {
        fragment.itemRecommendGridAdapter.submitData(value)
    }
}
