package com.fensavel.pinecone.page.item

import android.view.View
import com.dradadex.projectx.widget.ExpandableLayoutXProj

/**
 * Swaps the see-more arrow of the options view holder between expanded/collapsed states.
 */
class OptionsExpandListener(
    private val holder: OptionsViewHolder,
) : ExpandableLayoutXProj.OnExpandListener {

    /**
     * Both callbacks ignore handle and content and only swap the arrow on tvSeeMoreOptions.
     */
    override fun onExpand(handle: View?, content: View?) {
        val tv = holder.binding.tvSeeMoreOptions
        holder.setExpandSeeMoreArrow(tv)
    }

    override fun onCollapse(handle: View?, content: View?) {
        val tv = holder.binding.tvSeeMoreOptions
        holder.setCollapseSeeMoreArrow(tv)
    }
}
