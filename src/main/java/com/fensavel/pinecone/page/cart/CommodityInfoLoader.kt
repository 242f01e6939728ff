package com.fensavel.pinecone.page.cart

import com.dradadex.projectx.model.CommodityData

/**
 * This class is used to load the [CommodityData] of the selected item
 */
internal class CommodityInfoLoader(
    private val px : CartFragmentPx,
    private val selectedItemInfo : SelectedItemInfo
) {

    suspend fun load(): CommodityData? {

        // Fetches through the view model using the selected item's SKU id and commodity id.
        return px.fViewModel.getCommodityInfo(
            selectedItemInfo.skuId,
            selectedItemInfo.commodityId
        )
    }
}
