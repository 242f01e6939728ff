/*
 * Binds the alcohol verification entrance row. It sets the entrance text from the alcohol CTA text
 * and the description from the alcohol wording. When a lifecycle scope is given, it also attaches
 * a single-click listener to the whole row. That listener reports AlcoholVerifyEntranceClick with
 * the CTA link.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowCommodityAlcoholVerfyEntranceBinding
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.utils.OnSingleClickListener

class AlcoholEntranceViewHolder(val binding: RowCommodityAlcoholVerfyEntranceBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun setView(
        commodityData: CommodityData?,
        lifecycleScope: LifecycleCoroutineScope?,
        itemViewActionListener: ItemViewActionListener? = null
    ) {
        binding.alcoholVerifyEntrance.text = commodityData?.commodity?.alcohol?.cta?.text
        binding.alcoholVerifyDes.text = commodityData?.commodity?.alcohol?.wording
        // When lifecycleScope is null, no listener is set in this call, so the root keeps any
        // listener it already had.
        lifecycleScope?.run {
            binding.root.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    itemViewActionListener?.run {
                        // A missing link is sent as an empty string, and a null listener makes the
                        // click do nothing.
                        onItemViewAction(ItemViewAction.AlcoholVerifyEntranceClick(commodityData?.commodity?.alcohol?.cta?.link ?: ""))
                    }
                }
            })
        }
    }
}
