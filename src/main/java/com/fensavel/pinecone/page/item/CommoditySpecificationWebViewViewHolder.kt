/*
 * Binds a product-specification row: it hands the HTML to the web view and colors the "see more"
 * text and its icons with colorResId.
 */
package com.fensavel.pinecone.page.item

import androidx.core.content.ContextCompat
import com.dradadex.projectx.databinding.RowCommoditySpecificationWebviewBinding

class CommoditySpecificationWebViewViewHolder(val binding: RowCommoditySpecificationWebviewBinding) : PconeItemMainViewHolder(binding.root) {
    fun setView(holder: CommoditySpecificationWebViewViewHolder, htmlString: String) {
        binding.categoryTitleLine.setBackgroundResource(lineDrawable)
        binding.commoditySpecificationWebview.setDataAndFakeLoading(htmlString)
        // The color is read through the passed holder's context rather than this holder's own.
        binding.tvSeeMore.setTextColor(ContextCompat.getColor(holder.itemView.context, colorResId))
        // Compound drawables come as start, top, end and bottom; empty slots are null and skipped,
        // so only icons that exist get tinted.
        binding.tvSeeMore.compoundDrawablesRelative.forEachIndexed { index, drawable ->
            if (drawable != null) {
                binding.tvSeeMore.compoundDrawablesRelative[index].setTint(
                    ContextCompat.getColor(
                        holder.itemView.context, colorResId
                    )
                )
            }
        }
    }
}
