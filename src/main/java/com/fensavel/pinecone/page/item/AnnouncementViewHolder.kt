package com.fensavel.pinecone.page.item

import com.dradadex.projectx.databinding.RowAnnouncementBinding

/**
 * The adapter sets the message and the click listener on binding.announcementView.
 */
class AnnouncementViewHolder(val binding: RowAnnouncementBinding) : PconeItemMainViewHolder(binding.root)
