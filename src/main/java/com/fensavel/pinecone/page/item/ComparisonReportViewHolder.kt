/*
 * Binds the comparison-report row by passing the commodity and listener to comparisonReportView,
 * or hides the row through hideItem when there is no report.
 */
package com.fensavel.pinecone.page.item

import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowItemComparisonReportBinding
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.hideItem

/**
 * This holder extends RecyclerView.ViewHolder directly, unlike the other item holders here, so it
 * does not use lineDrawable or colorResId.
 */
class ComparisonReportViewHolder(val binding: RowItemComparisonReportBinding) : RecyclerView.ViewHolder(binding.root) {
    fun setView(commodityData: CommodityData?, itemViewActionListener: ItemViewActionListener?) {
        val comparisonReport = commodityData?.commodity?.comparisonReport
        XLog.e("ComparisonReportViewHolder", "ComparisonReportViewHolder, setView, comparisonReport=$comparisonReport")
        // Null commodityData or commodity also lands here, since the safe-call chain yields null.
        if (commodityData?.commodity?.comparisonReport == null) {
            hideItem(); return
        }
        binding.comparisonReportView.itemViewActionListener = itemViewActionListener
        binding.comparisonReportView.showComparePriceReportUI(commodityData)
    }
}
