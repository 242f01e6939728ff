package com.fensavel.pinecone.page.item

import com.dradadex.projectx.model.Sku
import com.dradadex.projectx.utils.XLog

/**
 * Builds the [OverseaSkuOptionImageAdapter] input from the incoming SKUs.
 *
 * `images` is filled in place, one item per SKU in order; a missing image becomes an empty string.
 */
class SkuOptionImagesCollector(
    private val skus: List<Sku>?,
    private val images: ArrayList<OverseaSkuOptionImageAdapter.OverseaSkuOptionImageItem>,
) {
    fun collect() {
        // A null SKU list adds nothing. Items are appended and never cleared, so calling this
        // twice duplicates every entry.
        skus?.forEachIndexed { index, sku ->
            XLog.d("initSkuOptionImages", "index=$index, sku.image=${sku.image}")
            images += OverseaSkuOptionImageAdapter.OverseaSkuOptionImageItem(sku.image ?: "", sku.name)
        }
    }
}
