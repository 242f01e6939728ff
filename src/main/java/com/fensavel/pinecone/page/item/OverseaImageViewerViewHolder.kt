package com.fensavel.pinecone.page.item

import com.dradadex.projectx.databinding.RowItemSkuOptionsImageViewerBinding

/**
 * The row of sku option images; the adapter attaches an [OverseaSkuOptionImageAdapter] to
 * binding.skuOptionsImageRv.
 */
class OverseaImageViewerViewHolder(val binding: RowItemSkuOptionsImageViewerBinding) : PconeItemMainViewHolder(binding.root)
