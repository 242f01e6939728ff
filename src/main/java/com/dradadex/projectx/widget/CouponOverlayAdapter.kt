/*
 * Binds each CouponForEachItem to a row inflated from RowCouponAmountBinding, handing the holder
 * the item, the listener in place at that moment and the row's position. The list is diffed by
 * plain equality, so any change to an item's fields makes it a different item.
 */
package com.dradadex.projectx.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dradadex.projectx.databinding.RowCouponAmountBinding
import com.dradadex.projectx.model.CouponForEachItem

/**
 * Coupon rows of the coupon overlay. Taps on a row's button go to couponOverlayClickListener.
 */
class CouponOverlayAdapter : ListAdapter<CouponForEachItem, CouponOverlayViewHolder>(DiffCallback) {

    /**
     * Read at bind time, so setting it later reaches only rows bound afterwards.
     */
    private var couponOverlayClickListener: CouponOverlayClickListener? = null

    fun setCouponOverlayClickListener(couponOverlayClickListener: CouponOverlayClickListener?) {
        this.couponOverlayClickListener = couponOverlayClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponOverlayViewHolder {
        // Not attached here, because the RecyclerView adds the row view itself.
        val binding = RowCouponAmountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponOverlayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CouponOverlayViewHolder, position: Int) {
        holder.bindView(getItem(position), couponOverlayClickListener, position)
    }

    companion object DiffCallback : DiffUtil.ItemCallback<CouponForEachItem>() {

        /**
         * Full equality makes an edited item count as removed and re-inserted rather than changed
         * in place.
         */
        override fun areItemsTheSame(oldItem: CouponForEachItem, newItem: CouponForEachItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CouponForEachItem, newItem: CouponForEachItem): Boolean {
            return oldItem == newItem
        }
    }
}
