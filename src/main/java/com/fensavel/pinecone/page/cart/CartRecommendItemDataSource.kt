/*
 * Supplies cart recommendation items to Paging as one page. load fetches every item for
 * source_site in a single request. It returns no previous or next key, so Paging never asks for
 * more.
 */
package com.fensavel.pinecone.page.cart

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.HomeRecommendAllItem

class CartRecommendItemDataSource(
    private val source_site: String
) : PagingSource<Int, HomeRecommendAllItem>() {

    private val TAG = "CartRecommendItemDataSource"

    override fun getRefreshKey(state: PagingState<Int, HomeRecommendAllItem>): Int? {

        // load never reads the key, and every call requests the same data, so anchorPosition or 1
        // gives the same result.
        return state.anchorPosition ?: 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HomeRecommendAllItem> {

        return try {

            val response = ApiRepository.getCartRecommend(source_site)
            val recommend_home_page_data = response.data
            // Stays empty when the response data or its items are null, or when items is empty.
            // That gives an empty page instead of an error.
            var dataList: List<HomeRecommendAllItem> = arrayListOf()

            recommend_home_page_data?.items?.let {
                if (it.isNotEmpty()) {
                    dataList = it
                }
            }

            LoadResult.Page(
                data = dataList,
                prevKey = null,
                nextKey = null  // Always get all data.
            )

        } catch (e: Exception) {

            // Any exception from the request is returned as LoadResult.Error instead of a page.
            LoadResult.Error(e)
        }
    }
}
