/*
 * Binds an alcohol verification entrance row by showing the CTA text and wording from the
 * commodity's alcohol data. When a lifecycle scope is given, a click on the whole row is reported
 * to the listener along with the CTA link.
 */
package com.dradadex.projectx.item

import android.view.View

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.databinding.RowCommodityAlcoholVerfyEntranceBinding
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.utils.OnSingleClickListener

class AlcoholEntranceViewHolder(val binding: RowCommodityAlcoholVerfyEntranceBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setView(
        commodityData: CommodityData?,
        lifecycleScope: LifecycleCoroutineScope?,
        itemViewActionListener: ItemViewActionListener? = null
    ) {
        // 顯示文字
        binding.alcoholVerifyEntrance.text = commodityData?.commodity?.alcohol?.cta?.text
        binding.alcoholVerifyDes.text = commodityData?.commodity?.alcohol?.wording

        // entrance點擊事件
        lifecycleScope?.let {
            binding.root.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    // A missing link is sent as an empty string rather than null.
                    itemViewActionListener?.onItemViewAction(
                        ItemViewAction.AlcoholVerifyEntranceClick(commodityData?.commodity?.alcohol?.cta?.link ?: ""))
                }
            })
        }

    }


}
