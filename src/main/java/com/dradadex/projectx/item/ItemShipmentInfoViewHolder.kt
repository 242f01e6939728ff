package com.dradadex.projectx.item

import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowItemShipmentInfoBinding
import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * One shipment method row of the shipping info sheet; the adapter fills the binding.
 */
class ItemShipmentInfoViewHolder(val binding: RowItemShipmentInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * A color resource id for the platform, not a resolved color.
     */
    val colorResId: Int
        get() = if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_f6b else R.color.color_red_f7422f
}
