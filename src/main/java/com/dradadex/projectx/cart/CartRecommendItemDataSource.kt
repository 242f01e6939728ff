/*
 * Pages cart recommendations for one source site. Each load fetches the whole list from
 * ApiRepository in one request and returns it as a single page with no previous or next key, so
 * Paging never asks for more.
 */
package com.dradadex.projectx.cart

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.HomeRecommendAllItem

class CartRecommendItemDataSource(private val source_site: String) :
  PagingSource<Int, HomeRecommendAllItem>() {
  private val TAG = "CartRecommendItemDataSource"

  override fun getRefreshKey(state: PagingState<Int, HomeRecommendAllItem>): Int? {
    return state.anchorPosition ?: 1
  }

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HomeRecommendAllItem> {
    try {
      val response = ApiRepository.getCartRecommend(source_site)
      var listData: List<HomeRecommendAllItem>
      // Null data, null items and an empty list all give an empty page, not an error.
      if (response.data?.items.isNullOrEmpty()) {
        listData = ArrayList<HomeRecommendAllItem>()
      }else{
        listData=response.data?.items!!
      }
      return LoadResult.Page(listData, null, null)
    } catch (e: Exception) {
      return LoadResult.Error(e)
    }
  }

}
