/*
 * Tells DiffUtil how to match search result commodities between list updates, using displayId as
 * the key.
 */
package com.dradadex.projectx.search.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dradadex.projectx.model.XProjSearchResultDataCommodity

class SearchedCommoditiesDiffCallback : DiffUtil.ItemCallback<XProjSearchResultDataCommodity>() {

    override fun areItemsTheSame(
        oldSearchedCommodity: XProjSearchResultDataCommodity,
        newSearchedCommodity: XProjSearchResultDataCommodity
    ): Boolean {
        return oldSearchedCommodity.displayId == newSearchedCommodity.displayId
    }

    override fun areContentsTheSame(
        oldSearchedCommodity: XProjSearchResultDataCommodity,
        newSearchedCommodity: XProjSearchResultDataCommodity
    ): Boolean {
        // Contents count as equal whenever displayId matches, so changed fields on the same item
        // do not trigger a rebind.
        return oldSearchedCommodity.displayId == newSearchedCommodity.displayId
    }
}
