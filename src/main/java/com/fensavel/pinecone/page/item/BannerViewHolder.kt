/*
 * Binds the campaign banner section. It sets a fixed title, collects image URLs and their links
 * from the activities, and hands both lists to ItemBannerAdapter. It then styles the quote
 * background and the circle indicator colors. A banner click gives the callback a position, which
 * picks the matching link; the position and link then go to itemViewActionListener.
 */
package com.fensavel.pinecone.page.item

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.BannerCampaginBinding
import com.dradadex.projectx.item.ItemBannerAdapter
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.model.CommodityActivity
import com.dradadex.projectx.utils.ColorTransparentUtils
import com.fensavel.pinecone.R
import com.youth.banner.indicator.CircleIndicator
import org.jetbrains.anko.backgroundResource

class BannerViewHolder(val binding: BannerCampaginBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * This is read only when a banner is clicked, so it can be set after setView; while it is
     * null, clicks are ignored.
     */
    var itemViewActionListener: ItemViewActionListener? = null

    fun setView(banners: List<CommodityActivity>, lifecycleScope: LifecycleCoroutineScope) {
        binding.rowRecommendProductSectionMainTitle.text = "熱門活動"
        val image by lazy {
            arrayListOf<String>()
        }
        val links by lazy {

            arrayListOf<String>()
        }
        // Null images are skipped; a link (empty when missing) is kept for every image, so index i
        // of links matches index i of image.
        banners.map {
            it.image?.let { image.add(it) }
            if (it.image != null) links.add(it.link ?: "")
        }

        binding.bannerCampaignImage.setAdapter(
            ItemBannerAdapter(image, links).apply {
                onValueCallback = object : OnValueCallback<Int> {
                    override fun getValue(value: Int) {
                        // The value is used as an index into links, so position 1 picks the second
                        // kept image's link; this relies on the adapter giving positions within
                        // the image list.
                        value.let {
                            itemViewActionListener?.run {
                                onItemViewAction(
                                    ItemViewAction.ActivityBannerClick(links[it], it)
                                )
                            }
                        }
                    }
                }
            }
        )
        binding.blockQuote.backgroundResource = R.drawable.bg_radius_4_color_f7422f
        binding.bannerCampaignImage.setIndicator(CircleIndicator(binding.root.context))
        // The normal dot color is the string returned by ColorTransparentUtils.transparentColor,
        // parsed with Color.parseColor; the selected dot uses a red resource resolved against the
        // row's context.
        binding.bannerCampaignImage.setIndicatorNormalColor(
            Color.parseColor(
                ColorTransparentUtils.transparentColor(
                    R.color.color_black_3b,
                    10
                )
            )
        )
        binding.bannerCampaignImage.setIndicatorSelectedColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.color_red_f96859
            )
        )
    }
}
