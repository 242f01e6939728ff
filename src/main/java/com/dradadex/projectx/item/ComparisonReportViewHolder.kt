/*
 * Binds a comparison report row in a RecyclerView. When the commodity carries a report, the holder
 * passes the action listener into ComparisonReportView and renders it; otherwise it calls
 * hideItem. Null data leaves the row untouched.
 */
package com.dradadex.projectx.item

import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.databinding.RowItemComparisonReportBinding
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.utils.hideItem

class ComparisonReportViewHolder(val binding: RowItemComparisonReportBinding) : RecyclerView.ViewHolder(binding.root) {
    fun setView(commodityData: CommodityData?, itemViewActionListener: ItemViewActionListener?) {
        if (commodityData != null) {
            if (commodityData.commodity?.comparisonReport != null) {
                binding.comparisonReportView.itemViewActionListener = itemViewActionListener
                binding.comparisonReportView.showComparePriceReportUI(commodityData)
            } else {
                hideItem()
            }
        }
    }
}
