/*
 * A RecyclerView adapter with a fixed list of two pages: a coupon list at position 0 and package
 * info at position 1. Setting group or commodity calls notifyItemChanged for the matching page,
 * and its holder then rebuilds its content from the adapter's current fields. banner has no
 * setter, so it only shows after the coupon page is bound again, for example when group is set
 * after it. On every bind the coupon page builds a new SectionedRecyclerViewAdapter with a single
 * CouponListBottomSheetSection.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.databinding.CouponListBottomSheetBinding
import com.dradadex.projectx.databinding.CouponListPackageInfoBinding
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CouponBanner
import com.dradadex.projectx.model.ItemCouponListItem

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

class CouponListViewPagerAdapter(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    var couponActionListener: CouponActionListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These constants are both view types and positions in mList, so
     * notifyItemChanged(COUPON_LIST) only works because COUPON_LIST is stored at index 0.
     */
    companion object {
        const val COUPON_LIST = 0
        const val PACKAGE_LIST_INFO = 1
    }

    private var mList = listOf(COUPON_LIST, PACKAGE_LIST_INFO)
    var banner: CouponBanner? = null
    var group: List<ItemCouponListItem>? = null
        set(value) {
            field = value
            notifyItemChanged(COUPON_LIST)
        }
    var commodity: Commodity? = null
        set(value) {
            field = value
            notifyItemChanged(PACKAGE_LIST_INFO)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than COUPON_LIST inflates the package info page.
        return when(viewType) {
            COUPON_LIST -> {
                CouponListBottomSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                    CouponListViewHolder(it)
                }
            }
            else -> {
                CouponListPackageInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                    PackageListInfoHolder(it)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(mList[position]) {
            COUPON_LIST -> COUPON_LIST
            else -> PACKAGE_LIST_INFO
        }
    }

    /**
     * The holder's class picks which setView runs. Any other holder type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is CouponListViewHolder -> {
                holder.setView(banner, group, lifecycleCoroutineScope)
            }
            is PackageListInfoHolder -> {
                holder.setView(commodity)
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class CouponListViewHolder(val binding: CouponListBottomSheetBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun setView(
            banner: CouponBanner?,
            group: List<ItemCouponListItem>?,
            lifecycleCoroutineScope: LifecycleCoroutineScope
        ) {
            // A new adapter and section are made on every bind, so the list always shows the
            // banner and group that are current at bind time.
            val sectionAdapter = SectionedRecyclerViewAdapter()
            CouponListBottomSheetSection(banner,
                group, lifecycleCoroutineScope, couponActionListener).also { couponListSection ->
                sectionAdapter.addSection(couponListSection)
                // The header is shown only when there is a banner. The footer is shown only when
                // there is a banner and group is null or empty. For example, a banner with an
                // empty group shows the header and the empty-state footer but no rows, while no
                // banner with an empty group shows nothing.
                if (banner == null) {
                    couponListSection.setHasHeader(false)
                } else {
                    couponListSection.setHasHeader(true)
                }
                if (banner != null) {
                    if (group.isNullOrEmpty()) {
                        couponListSection.setHasFooter(true)
                    } else {
                        couponListSection.setHasFooter(false)
                    }
                } else {
                    couponListSection.setHasFooter(false)
                }
                binding.couponListBottomSheetRecy.adapter = sectionAdapter
                binding.couponListBottomSheetRecy.invalidate()
                // This sets the listener again, although it was already passed to the constructor.
                couponListSection.couponActionListener = couponActionListener
            }
        }
    }

    inner class PackageListInfoHolder(val binding: CouponListPackageInfoBinding): RecyclerView.ViewHolder(binding.root) {
        fun setView(commodity: Commodity?) {
            // The view is hidden first, so a null commodity leaves it hidden even if this holder
            // showed data before.
            binding.itemPackageView.visibility = View.GONE
            commodity?.let {
                binding.itemPackageView.visibility = View.VISIBLE
                binding.itemPackageView.setData(it, null)
            }
            // Scrolling goes back to the top on every bind, so each new commodity starts at the
            // top.
            binding.nestedScrollView.scrollY = 0
            binding.root.invalidate()
        }
    }
}
