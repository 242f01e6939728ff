package com.fensavel.pinecone.page.item

import android.view.View
import com.dradadex.projectx.widget.ExpandableLayoutXProj

/**
 * Swaps the see-more arrow of the specification webview view holder between
 * expanded/collapsed states.
 */
class SpecificationExpandListener(
    private val holder: CommoditySpecificationWebViewViewHolder,
) : ExpandableLayoutXProj.OnExpandListener {

    /**
     * Both callbacks ignore handle and content. Only the arrow on tvSeeMore changes, through the
     * holder's own helpers.
     */
    override fun onExpand(handle: View?, content: View?) {
        val tv = holder.binding.tvSeeMore
        holder.setExpandSeeMoreArrow(tv)
    }

    override fun onCollapse(handle: View?, content: View?) {
        val tv = holder.binding.tvSeeMore
        holder.setCollapseSeeMoreArrow(tv)
    }
}
