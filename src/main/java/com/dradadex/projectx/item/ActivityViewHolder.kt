/*
 * Binds one commodity's reward and event sections into a row, and hides each section when its list
 * is null or empty. setView fills the reward part first, then the event part. The event part
 * rebuilds the eventsList container from inflated event rows, with at most six rows. A "see more"
 * view appears only when there are more than six events.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.View

import com.dradadex.projectx.databinding.RowCommodityEventBinding
import com.dradadex.projectx.databinding.RowItemActivityInfoBinding
import com.dradadex.projectx.model.CommodityData

class ActivityViewHolder(val binding: RowItemActivityInfoBinding) : ItemMainViewHolder(binding.root) {

    fun setView(commodityData: CommodityData?) {
        setRewardView(commodityData)
        setEventView(commodityData)
    }

    private fun setRewardView(commodityData: CommodityData?) {
        val rewardsList = commodityData?.commodity?.rewards
        if (!rewardsList.isNullOrEmpty()) {
            // Only the first reward's tag and subject are shown, even when the list holds several.
            binding.tvRewardTag.text = commodityData?.commodity?.rewards?.getOrNull(0)?.tag
            binding.tvRewardDescription.text = commodityData?.commodity?.rewards?.getOrNull(0)?.subject
            binding.clRewardItem.visibility = View.VISIBLE
        } else {
            binding.clRewardItem.visibility = View.GONE
        }
    }

    private fun setEventView(commodityData: CommodityData?) {
        val eventsList = commodityData?.commodity?.events
        if (!eventsList.isNullOrEmpty()) {
            binding.clEventItem.visibility = View.VISIBLE
            // Rows from an earlier bind are cleared before the events are added
            if (binding.eventsList.childCount > 0) {
                binding.eventsList.removeAllViews()
            }
            commodityData?.commodity?.events?.forEachIndexed { index, commodityEvent ->
                if (binding.eventsList.childCount < 6) {
                    val commodityEventBinding = RowCommodityEventBinding.inflate(LayoutInflater.from(binding.root.context))
                    commodityEventBinding.tvEventTag.text = commodityEvent.tag
                    commodityEventBinding.tvEventDescription.text = commodityEvent.subject
                    // Only the first event row shows the right arrow.
                    commodityEventBinding.ivEventRightArrow.visibility = if (index == 0) View.VISIBLE else View.GONE
                    binding.eventsList.addView(commodityEventBinding.root)
                }
            }
            val eventCount = commodityData?.commodity?.events?.size ?: 0
            // This uses the full event count, not the row count, so 7 events show 6 rows plus the
            // see-more view, while exactly 6 events hide it.
            binding.tvSeeMoreEvent.visibility = if (eventCount > 6) View.VISIBLE else View.GONE
        } else {
            binding.clEventItem.visibility = View.GONE
        }
    }
}
