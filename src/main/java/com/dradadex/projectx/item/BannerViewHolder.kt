/*
 * Binds a campaign banner carousel by building matching image and link lists from the banners and
 * giving them to ItemBannerAdapter. The adapter's position callbacks become ActivityBannerClick
 * actions on itemViewActionListener. The quote block and the circle indicator are colored
 * according to ProjectXInitializedManager.isFromBuy123(). The listener is read when a click
 * happens, so it can be set after setView.
 */
package com.dradadex.projectx.item

import android.graphics.Color

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.BannerCampaginBinding
import com.dradadex.projectx.model.CommodityActivity
import com.dradadex.projectx.utils.ColorTransparentUtils
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.youth.banner.indicator.CircleIndicator

class BannerViewHolder(val binding: BannerCampaginBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun setView(
        banners: List<CommodityActivity>,
        lifecycleScope: LifecycleCoroutineScope,
    ) {
        binding.rowRecommendProductSectionMainTitle.text = "熱門活動"

        // Images skip nulls; a link is kept for every banner with an image (empty when missing),
        // so clicks can index links by the image page.
        val listBanners = mutableListOf<String>()
        val listLinks = mutableListOf<String>()
        for (item in banners) {
            item.image?.let {
                listBanners.add(it)
            }
        }
        for (item in banners) {
            if (item.image != null) {
                listLinks.add(item.link ?: "")
            }
        }

        binding.bannerCampaignImage.setAdapter(ItemBannerAdapter(listBanners, listLinks).apply {
            setOnValueCallback(object : OnValueCallback {
                override fun getValue(t: Any?) {
                    // The callback value is treated as a Number page position and used as an index
                    // into listLinks. Both lists skip the same imageless banners, so position 1
                    // maps to the second banner that has an image.
                    val position = (t as Number).toInt()
                    itemViewActionListener?.onItemViewAction(ItemViewAction.ActivityBannerClick(listLinks[position], position))
                }
            })
        })
        binding.blockQuote.setBackgroundResource(
            when (ProjectXInitializedManager.isFromBuy123()) {
                true -> R.drawable.bg_radius_4_color_ff6b00
                else -> R.drawable.bg_radius_4_color_f7422f
            }
        )
        val indicator = CircleIndicator(binding.root.context)
        binding.bannerCampaignImage.setIndicator(indicator)
        // Unselected dots use R.color.color_black_3b passed through
        // ColorTransparentUtils.transparentColor with 10, and the string it returns is parsed by
        // Color.parseColor.
        val colorUnSelect = ColorTransparentUtils.transparentColor(R.color.color_black_3b, 10)
        binding.bannerCampaignImage.setIndicatorNormalColor(Color.parseColor(colorUnSelect))
        val color = when (ProjectXInitializedManager.isFromBuy123()) {
            true -> R.color.color_orange_f6b
            else -> R.color.color_red_f96859
        }
        binding.bannerCampaignImage.setIndicatorSelectedColor(
            ContextCompat.getColor(
                binding.root.context,
                color
            )
        )
    }

    /**
     * This stays null by default, and then banner clicks do nothing.
     */
    var itemViewActionListener : ItemViewActionListener? = null
}
