/*
 * Fills a row with a reward block and an events block taken from one CommodityData. setView runs
 * the reward setup first and then the event setup, and each one hides its own container when its
 * list is null or empty. The reward block shows only the first reward's tag and subject. The event
 * block clears the rows left by an earlier bind and inflates one row per event, up to six. Only
 * the first row shows an arrow, and a see-more view appears when there are more than six events.
 */
package com.fensavel.pinecone.page.item

import android.view.LayoutInflater
import android.view.View
import com.dradadex.projectx.databinding.RowCommodityEventBinding
import com.dradadex.projectx.databinding.RowItemActivityInfoBinding
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.utils.setVisibleOrGone

class ActivityViewHolder(val binding: RowItemActivityInfoBinding) :
    PconeItemMainViewHolder(binding.root) {

    fun setView(commodityData: CommodityData?) {
        setRewardView(commodityData)
        setEventView(commodityData)
    }

    private fun setRewardView(commodityData: CommodityData?) {
        val rewards = commodityData?.commodity?.rewards

        if (rewards.isNullOrEmpty()) {
            binding.clRewardItem.setVisibleOrGone(false)
        } else {
            // The list is known to be non-empty here, so getOrNull(0) always finds the first
            // reward; any later rewards are not shown.
            binding.tvRewardTag.text = commodityData?.commodity?.rewards?.getOrNull(0)?.tag
            binding.tvRewardDescription.text =
                commodityData?.commodity?.rewards?.getOrNull(0)?.subject
            binding.clRewardItem.setVisibleOrGone(true)
        }
    }

    private fun setEventView(commodityData: CommodityData?) {
        val events = commodityData?.commodity?.events
        if (events.isNullOrEmpty()) {
            binding.clEventItem.setVisibleOrGone(false)
        } else {
            binding.clEventItem.setVisibleOrGone(true)
            // Rows from an earlier bind are cleared before the events are added.
            if (binding.eventsList.childCount > 0) {
                binding.eventsList.removeAllViews()
            }
            events.forEachIndexed { index, event ->
                if (binding.eventsList.childCount < 6) {
                    // This local binding hides the holder's field, so the holder's own binding is
                    // reached through this.binding.
                    val binding =
                        RowCommodityEventBinding.inflate(
                            LayoutInflater.from(this.binding.root.context)
                        )
                    binding.tvEventTag.text = event.tag
                    binding.tvEventDescription.text = event.subject
                    binding.ivEventRightArrow.visibility =
                        if (index == 0) View.VISIBLE else View.GONE
                    this.binding.eventsList.addView(binding.root)
                }
            }

            binding.tvSeeMoreEvent.visibility =
                if (events.size > 6) View.VISIBLE else View.GONE
        }
    }
}
