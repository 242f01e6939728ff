package com.fensavel.pinecone.page.item

import com.dradadex.projectx.databinding.RowBannerBinding

/**
 * Fallback row for a module without its own view holder; it binds nothing.
 */
class EmptyViewHolder(val binding: RowBannerBinding) : PconeItemMainViewHolder(binding.root)
