/*
 * Wraps the RowItemCorpNameBinding root as an item holder with no bind logic.
 */
package com.fensavel.pinecone.page.item

import com.dradadex.projectx.databinding.RowItemCorpNameBinding

class CorpNameViewHolder(val binding: RowItemCorpNameBinding) : PconeItemMainViewHolder(binding.root)
