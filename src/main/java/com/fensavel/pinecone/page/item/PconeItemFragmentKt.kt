package com.fensavel.pinecone.page.item

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.dradadex.projectx.model.RecommendsGrid

const val CLICK_DISCOUNT = "click_discount"

const val NO_DISCOUNT = "no_discount"

const val SHOW_DISCOUNT = "show_discount"

/**
 * Login request code of the item page; PconeItemActivity checks the favourite again on its result.
 */
const val REQUEST_CODE_LOGIN_ITEM_PAGE = 201

internal suspend fun PconeItemFragment.applyGridRecommends(recommendsGrid: List<RecommendsGrid>) {
    // Page size 40, prefetch 14, placeholders on, initial load 50, null initial key; collect
    // suspends while the pager keeps emitting.
    Pager(
        PagingConfig(40, 14, true, 50),
        null,
        GridRecommendsSourceFactory(recommendsGrid)
    ).flow.collect(PagingDataCollector(this))
}
