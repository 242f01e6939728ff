/*
 * Supplies the Pager's source factory: each invoke builds a new ItemGridRecommendDataSource over
 * the same recommendsGrid list, because a PagingSource cannot be reused after invalidation.
 */
package com.fensavel.pinecone.page.item

import androidx.paging.PagingSource
import com.dradadex.projectx.item.ItemGridRecommendDataSource
import com.dradadex.projectx.model.HomeRecommendAllItem
import com.dradadex.projectx.model.RecommendsGrid

internal class GridRecommendsSourceFactory(
    private val recommendsGrid: List<RecommendsGrid>
) : () -> PagingSource<Int, HomeRecommendAllItem> {
    override fun invoke(): PagingSource<Int, HomeRecommendAllItem> {
        return ItemGridRecommendDataSource(recommendsGrid)
    }
}
