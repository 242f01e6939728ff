/*
 * Serves an already-held list of recommend grid entries to Paging as a single page. Each load
 * converts the whole list and returns it with no previous or next key, so no further pages are
 * requested.
 */
package com.dradadex.projectx.item

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.dradadex.projectx.model.HomeRecommendAllItem
import com.dradadex.projectx.model.RecommendsGrid
import com.dradadex.projectx.utils.Utils

class ItemGridRecommendDataSource(
    private val recommendsGrid: List<RecommendsGrid>
) : PagingSource<Int, HomeRecommendAllItem>() {
    private val TAG = "ItemGridRecommendDataSource"

    override fun getRefreshKey(state: PagingState<Int, HomeRecommendAllItem>): Int? {
        // Falls back to key 1 when there is no anchor; load never reads the key.
        return state.anchorPosition ?: 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HomeRecommendAllItem> {
        try {
            val response = Utils.itemPageGridItemsConvertToHomeRecommendAllItemList(recommendsGrid)
            return LoadResult.Page(
                data = response,
                prevKey = null,
                nextKey = null
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
