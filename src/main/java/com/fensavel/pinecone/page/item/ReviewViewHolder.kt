package com.fensavel.pinecone.page.item

import com.dradadex.projectx.databinding.RowItemReviewBlockBinding

/**
 * The adapter binds the reviews into binding.customizedReviewView.
 */
class ReviewViewHolder(val binding: RowItemReviewBlockBinding) : PconeItemMainViewHolder(binding.root)
