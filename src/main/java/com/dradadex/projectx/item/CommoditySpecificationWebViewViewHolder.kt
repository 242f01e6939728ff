/*
 * Binds a row that shows commodity specification HTML in a web view, along with a title line and a
 * "see more" text tinted with the holder's colour.
 */
package com.dradadex.projectx.item

import androidx.core.content.ContextCompat
import com.dradadex.projectx.databinding.RowCommoditySpecificationWebviewBinding

class CommoditySpecificationWebViewViewHolder(val binding: RowCommoditySpecificationWebviewBinding) :
    ItemMainViewHolder(binding.root){

    /**
     * Colours are resolved through the passed holder's context. Each non-null compound drawable of
     * tvSeeMore gets the same tint as its text, and null slots are skipped.
     */
    fun setView(holder: CommoditySpecificationWebViewViewHolder, htmlString: String){
        binding.categoryTitleLine.setBackgroundResource(getLineDrawable())
        binding.commoditySpecificationWebview.setDataAndFakeLoading(htmlString)
        binding.tvSeeMore.setTextColor(ContextCompat.getColor(holder.itemView.context, getColorResId()))
        binding.tvSeeMore.compoundDrawablesRelative.forEachIndexed { i, drawable ->
            drawable?.setTint(
                ContextCompat.getColor(
                    holder.itemView.context,
                    getColorResId()
                )
            )
        }
    }
}
