package com.dradadex.projectx.item

import android.view.View
import com.dradadex.projectx.databinding.RowItemDiscountInfoBinding
import com.dradadex.projectx.model.CommodityData

class DiscountViewHolder(
    val binding: RowItemDiscountInfoBinding
) : ItemMainViewHolder(binding.root) {

    /**
     * Shows up to two discount tags. With no discounts, the first tag shows the limited wording
     * instead, or empty text when that is null. Null data leaves every view as it was.
     */
    fun setView(commodityData: CommodityData?, adapter: ItemMainAdapter) {
        commodityData?.let {
            val discounts = it?.commodity?.discountInfo?.discounts
            binding.tvSecondTag.text = ""
            if (discounts.isNullOrEmpty().not()) {
                binding.tvFirstTag.text = commodityData?.commodity?.discountInfo?.discounts?.getOrNull(0)
                setTextViewTagColor(binding.tvFirstTag)

                val discountSize = commodityData?.commodity?.discountInfo?.discounts?.size ?: 0
                // The second tag is set only for two or more discounts. A single discount leaves
                // its text empty.
                if (discountSize > 1) {
                    binding.tvSecondTag.text = commodityData?.commodity?.discountInfo?.discounts?.getOrNull(1)
                    setTextViewTagColor(binding.tvSecondTag)
                }
            }
            else {
                binding.tvFirstTag.text = it?.commodity?.discountInfo?.limitedWording.orEmpty()
            }

            // Only the "no_discount" type hides the arrow, and every other type shows it.
            if (it?.commodity?.priceDiscountType == "no_discount") {
                binding.ivRightArrow.visibility = View.GONE
            } else {
                binding.ivRightArrow.visibility = View.VISIBLE
            }
        }
    }

}
