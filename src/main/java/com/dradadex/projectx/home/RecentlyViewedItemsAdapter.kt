/*
 * Binds a nullable list of recently viewed commodities into RecyclerView rows, each showing name,
 * image, current price and a struck-through original price. Every bind reads the item with
 * getOrNull(position), so a missing list or an out-of-range position gives null values instead of
 * an exception. A row click goes through OnSingleClickListener, which is tied to the lifecycle
 * coroutine scope. The click is reported to homeViewActionListener as one of two
 * HomepageClickAction types, chosen by isLightweightRecommend.
 */
package com.dradadex.projectx.home

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.databinding.RowMainRecentlyViewedItemBinding
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.model.RecentlyViewedCommodity
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * isLightweightRecommend is nullable; only an exact true selects the lightweight action, so null
 * acts like the false default.
 */
class RecentlyViewedItemsAdapter(
    val recentlyViewedItems: MutableList<RecentlyViewedCommodity>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val homeViewActionListener: HomeViewActionListener? = null,
    val isLightweightRecommend: Boolean? = false
): RecyclerView.Adapter<RecentlyViewedItemsAdapter.ViewHolder>(){
    class ViewHolder(val binding: RowMainRecentlyViewedItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowMainRecentlyViewedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with (holder) {
            binding.rowRecentlyViewedItemName.text = recentlyViewedItems?.getOrNull(position)?.name
            // The Images passed to the view gets null as its first argument and copies only frames
            // and small from the item's images.
            binding.rowRecentlyViewedItemImage.setData(
                images = Images(
                    null,
                    frames = recentlyViewedItems?.getOrNull(position)?.images?.frames,
                    small = recentlyViewedItems?.getOrNull(position)?.images?.small,
                ),
                isFromBuy123 = ProjectXInitializedManager.isFromBuy123(),
            )
            binding.rowRecentlyViewedItemPriceText.text = recentlyViewedItems?.getOrNull(position)?.display_price
            binding.rowRecentlyViewedItemOriginalPriceText.text = recentlyViewedItems?.getOrNull(position)?.display_original_price
            // Adds strike-through to the paint's existing flags.
            binding.rowRecentlyViewedItemOriginalPriceText.paintFlags =
                binding.rowRecentlyViewedItemOriginalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // A new listener is set on each bind and replaces the one a recycled holder had, so a
            // click reports the position and link of the item bound last.
            itemView.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
                override fun onSingleClick(v: View) {
                    // Comparing with true is needed because the flag is Boolean?; false and null
                    // both take the recently-viewed branch.
                    if (isLightweightRecommend == true){
                        homeViewActionListener?.onHomepageViewAction(HomepageClickAction.LightweightRecommendItemClickAction(
                            deepLink = recentlyViewedItems?.getOrNull(position)?.link?.app,
                            position = position
                        ))
                    }
                    else{
                        homeViewActionListener?.onHomepageViewAction(HomepageClickAction.RecentlyViewedItemClickAction(
                            deepLink = recentlyViewedItems?.getOrNull(position)?.link?.app,
                            position = position
                        ))
                    }
                }
            })
        }
    }

    override fun getItemCount(): Int {
        // A null list shows zero rows, matching the null-safe reads in onBindViewHolder.
        return recentlyViewedItems?.size ?: 0
    }
}
