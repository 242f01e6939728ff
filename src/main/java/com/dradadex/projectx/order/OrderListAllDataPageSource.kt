package com.dradadex.projectx.order

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dradadex.projectx.model.OrdersList
import com.dradadex.projectx.model.OrdersList_Order

/**
 * Pages the "all" order list. The key is the server's paging.next cursor; the first page is
 * requested with an empty one. getOrderList returns null when the request failed (already
 * reported by the view model), which ends paging.
 */
class OrderListAllDataPageSource(
    private val getOrderList: suspend (String) -> OrdersList?
) : PagingSource<String, OrdersList_Order>() {

    override fun getRefreshKey(state: PagingState<String, OrdersList_Order>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, OrdersList_Order> {
        return try {
            val ordersList = getOrderList(params.key ?: "")
            val orders = ordersList?.orders ?: listOf()
            LoadResult.Page(
                data = orders,
                prevKey = null,
                nextKey = if (orders.isNotEmpty()) ordersList?.pageInfo?.next?.ifBlank { null } else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
