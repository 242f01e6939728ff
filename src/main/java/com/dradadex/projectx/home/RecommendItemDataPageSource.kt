/*
 * Loads home recommendation items page by page for one device hash through ApiRepository. Each
 * load turns a null key into initialPage, requests that page and returns a Page with no previous
 * key. The next key is page + 1 while a page has items, and an empty page ends paging. Any
 * exception is returned as LoadResult.Error instead of being thrown.
 */
package com.dradadex.projectx.home

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.HomeRecommendAllItem
import com.dradadex.projectx.model.HomeRecommendItem

class RecommendItemDataPageSource constructor(
    private val deviceHash: String
): PagingSource<Int, HomeRecommendAllItem>() {
    private val TAG = "RecommendItemDataPageSource"
    /**
     * Each load overwrites this field, so it holds the last page requested, and a later load with
     * a null key reuses that page.
     */
    var initialPage = 1

    override fun getRefreshKey(state: PagingState<Int, HomeRecommendAllItem>): Int? {
        // Refresh restarts at page 1, since earlier pages are never prepended.
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HomeRecommendAllItem> {
        return try {
            // For example, key 3 requests page 3, and the first load with key null requests page
            // 1.
            initialPage = if (params.key == null) {
                initialPage
            }
            else {
                params.key!!
            }
            val recommendItems: List<HomeRecommendAllItem>

            val response =
                ApiRepository.getHomeRecommendCommodity(
                    deviceHash,
                    initialPage
                )

            // A null data object, null items or an empty items list all become an empty list, so
            // the response is never read past the null checks.
            recommendItems =
                if (response.data?.items?.isEmpty() == true || response.data?.items == null) {
                    ArrayList()
                }
                else {
                    (response.data as HomeRecommendItem).items!!
                }

            // For example, page 2 with ten items gives nextKey 3, and an empty page 3 gives
            // nextKey null, which stops appending.
            LoadResult.Page(
                data = recommendItems,
                prevKey = null,
                nextKey = if (recommendItems.isNotEmpty()) initialPage + 1 else null
            )
        }
        catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
