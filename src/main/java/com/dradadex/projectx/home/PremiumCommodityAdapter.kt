/*
 * Shows a possibly null list of premium commodities as RecyclerView rows that repeat without end:
 * the item count is huge, and each position wraps onto the list by modulo. Binding a row sets a
 * countdown header from the item's end timestamp and the current clock. It also loads the image,
 * fills the text fields and sets a click listener that passes the link and wrapped index to the
 * optional action listener. The coroutine scope is only handed to that click listener.
 */
package com.dradadex.projectx.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowPremiumCommodityBinding
import com.dradadex.projectx.model.PremiumCommodity
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath

class PremiumCommodityAdapter(
    private val commodities: List<PremiumCommodity>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val homeViewActionListener: HomeViewActionListener? = null,
) : RecyclerView.Adapter<PremiumCommodityAdapter.ViewHolder>() {

    companion object {
        private const val TAG = "PremiumCommodityAdapter"
    }

    class ViewHolder(
        val binding: RowPremiumCommodityBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Passes false for attachToRoot because the RecyclerView attaches the row view itself.
         */
        val binding = RowPremiumCommodityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        XLog.i(TAG, "onBindViewHolder, position=$position")
        if (commodities.isNullOrEmpty()) return
        // Maps the large adapter position back into the list, e.g. with 3 commodities, position 7
        // becomes index 1.
        val infiniteListPosition = position % commodities.size
        // After the modulo the index is always in range, so the getOrNull fallback does not
        // trigger for a non-empty list.
        val commodity = commodities.getOrNull(infiniteListPosition) ?: return
        holder.binding.premiumCommodityCountDownHeaderTv.text = generateCountDownHeaderWording(
            commodity.endTs
        )

        XLog.w(
            TAG,
            "onBindViewHolder, it.endTs=${commodity.endTs}, generateCountDownHeaderWording=${
                generateCountDownHeaderWording(
                    commodity.endTs
                )
            }"
        )

        holder.binding.premiumCommodityImageView.setPath(
            commodity.image,
            holder.binding.premiumCommodityImageView.context
        )
        holder.binding.premiumCommodityMerchantNameTv.text = commodity.merchantName
        holder.binding.premiumCommodityRatingTv.text = commodity.merchantReviewsAvg
        holder.binding.premiumCommodityNameTv.text = commodity.name
        holder.binding.premiumCommodityPricePrefixTv.text = commodity.prefixText
        holder.binding.premiumCommodityPriceTv.text = commodity.displayPrice

        // A new listener is set on every bind, so a recycled row always reports the commodity and
        // index it currently shows.
        holder.itemView.setOnClickListener(object : OnSingleClickListener(
            lifecycleCoroutineScope
        ) {
            override fun onSingleClick(view: View) {
                // With no action listener supplied, a click does nothing.
                homeViewActionListener?.onHomepageViewAction(
                    HomepageClickAction.PremiumCommodityClickAction(
                        commodity.link,
                        infiniteListPosition,
                        "a_main_premiumCommodities_$infiniteListPosition"
                    )
                )
            }
        })
    }

    private fun generateCountDownHeaderWording(endTimestamp: Int?): String {
        // A null end timestamp skips this block, and the header is left as an empty string.
        endTimestamp?.let {
            // Converts to epoch seconds to match endTimestamp, which is then widened to Long in
            // the subtraction.
            val currentTimeSec: Long = System.currentTimeMillis()/1000
            val remainingTsSec = it - currentTimeSec
            XLog.d(TAG, "generateCountDownHeaderWording, endTimestamp=$it, remainingTsSec=$remainingTsSec")
            if (remainingTsSec > 0) {
                val remainingDay = remainingTsSec / 24 / 3600
                // These are total hours and minutes, not remainders; the day check runs first, so
                // hours only show under one day. For example, 7200 s left gives 0 days, 2 hours,
                // and 90 s gives 1 minute; 30 s gives 0 minutes and falls through to the last
                // branch.
                val remainingHour = remainingTsSec / 3600
                val remainingMin = remainingTsSec / 60
                XLog.w(TAG, "generateCountDownHeaderWording, remainingDay=$remainingDay, remainingHour=$remainingHour, remainingMin=$remainingMin")
                return if (remainingDay > 0) {
                    "倒數 ${remainingDay} 天"
                } else if (remainingHour > 0) {
                    "倒數 ${remainingHour} 小時"
                } else if (remainingMin > 0) {
                    "倒數 ${remainingMin} 分鐘"
                } else {
                    "即將結束"
                }
            } else {
                // A timestamp at or before now takes this branch.
                return "已結束"
            }
        }
        return ""
    }

    // Effectively endless list: positions wrap around the commodities in onBindViewHolder.
    override fun getItemCount(): Int = if (commodities.isNullOrEmpty()) 0 else Int.MAX_VALUE

}
