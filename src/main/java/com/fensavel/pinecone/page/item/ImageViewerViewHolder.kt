package com.fensavel.pinecone.page.item

import com.dradadex.projectx.databinding.RowItemImageViewerBinding

/**
 * The adapter fills binding.imageViewerView and reads its visible position when the row is
 * recycled.
 */
class ImageViewerViewHolder(val binding: RowItemImageViewerBinding) : PconeItemMainViewHolder(binding.root)
