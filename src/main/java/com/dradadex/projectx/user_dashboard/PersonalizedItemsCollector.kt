/*
 * Receives each PagingData emission from a flow, keeps only items whose type is "commodity", and
 * submits the filtered data to the fragment's personalized item adapter, so no other item types
 * reach that list.
 */
package com.dradadex.projectx.user_dashboard

import androidx.paging.PagingData
import androidx.paging.filter

import com.dradadex.projectx.model.HomeRecommendAllItem

import kotlinx.coroutines.flow.FlowCollector

private class PersonalizedItemsCollector(private val fragment: XUserDashBoardFragment) : FlowCollector<PagingData<HomeRecommendAllItem>> {
    override suspend fun emit(data: PagingData<HomeRecommendAllItem>) {
        // Only commodity items are shown in the personalized list
        val filteredData = data.filter {
            it.type == "commodity"
        }
        fragment.personalizedItemAdapter.submitData(filteredData)
    }
}
