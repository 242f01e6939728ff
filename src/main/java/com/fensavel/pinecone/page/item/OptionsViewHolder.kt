package com.fensavel.pinecone.page.item

import androidx.core.content.ContextCompat
import com.dradadex.projectx.databinding.RowOptionsBinding
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.utils.showItem

/**
 * Lists the names of the commodity's options, one per line, inside the expandable layout.
 */
class OptionsViewHolder(val binding: RowOptionsBinding) : PconeItemMainViewHolder(binding.root) {

    /**
     * The adapter hides the row when the options are null or empty, so this only binds.
     */
    fun setView(commodityData: CommodityData?) {
        showItem()
        binding.optionsTitleLine.setBackgroundResource(lineDrawable)
        binding.tvItemOptionsTitle.text = "商品選項"
        // Options keep the order of the response; an option without a name is left out.
        binding.tvOptions.text = commodityData?.commodity?.options?.values
            ?.mapNotNull { it.name }
            ?.joinToString("\n")
        binding.tvSeeMoreOptions.setTextColor(ContextCompat.getColor(itemView.context, colorResId))
        setExpandSeeMoreArrow(binding.tvSeeMoreOptions)
    }
}
