package com.dradadex.projectx.limited_campaign

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowLimitCampaignScheduleBinding
import com.dradadex.projectx.databinding.RowLimitTimeBinding
import com.dradadex.projectx.model.FlashSaleTab
import com.dradadex.projectx.utils.getThemeColor
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource

/**
 * The schedule row of the flash sale list: one tab per schedule entry, with a golden tab laid over
 * tab 0 when the first entry is the limited one. The styling follows the sticky tab bar of
 * FlashSaleFragment.
 */
class LimitCampaignScheduleViewHolder(val binding: RowLimitCampaignScheduleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * tabs ends with the placeholder entry, which shows only its title and cannot be picked. Tabs
     * are added unselected, so building them fires no tab listener.
     */
    fun createTabView(tabs: List<FlashSaleTab>) {
        val context = binding.root.context
        val firstTab = tabs.firstOrNull()
        if (firstTab?.type == FlashSaleAdapter.LIMITED) {
            binding.clGoldenTab.visibility = View.VISIBLE
            binding.tvTime.text = firstTab.title
            binding.tvSubtitle.text = firstTab.subtitle
            // FlashSaleAdapter treats a theme-coloured subtitle as "the golden tab is shown".
            binding.tvSubtitle.textColor = context.getThemeColor()
        } else {
            binding.clGoldenTab.visibility = View.GONE
        }

        // More than three entries scroll, three to a screen; fewer share the width evenly.
        binding.tabLayout.tabMode = if (tabs.size > 3) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        val columnWidth = context.resources.displayMetrics.widthPixels / tabs.size.coerceIn(1, 3)

        tabs.forEachIndexed { index, flashSaleTab ->
            val isLastTab = index == tabs.lastIndex
            val tabBinding = RowLimitTimeBinding.inflate(LayoutInflater.from(context))
            tabBinding.root.layoutParams =
                ViewGroup.LayoutParams(columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            tabBinding.tvTime.text = flashSaleTab.title
            tabBinding.tvTime.textColorResource = R.color.color_gray_9b9b9b
            tabBinding.tvWording.text = flashSaleTab.subtitle
            tabBinding.tvWording.textColorResource = R.color.color_gray_9b9b9b
            if (isLastTab) {
                tabBinding.tvWording.visibility = View.GONE
            }

            val newTab = binding.tabLayout.newTab()
            newTab.customView = tabBinding.root
            if (isLastTab) {
                newTab.view.isEnabled = false
            }
            binding.tabLayout.addTab(newTab, false)
        }
    }

    fun setLimitedTabSelectView() {
        binding.tvTime.textColor = binding.root.context.getThemeColor()
        binding.tvTime.typeface = Typeface.DEFAULT_BOLD
        binding.tvSubtitle.typeface = Typeface.DEFAULT_BOLD
    }

    fun setLimitedTabUnselectView() {
        binding.tvTime.textColorResource = R.color.color_gray_9b9b9b
        binding.tvTime.typeface = Typeface.DEFAULT
        binding.tvSubtitle.typeface = Typeface.DEFAULT
    }

    fun setFlashSaleTabSelectView(tab: TabLayout.Tab?) {
        val tabBinding = tab?.customView?.let { RowLimitTimeBinding.bind(it) } ?: return
        val themeColor = binding.root.context.getThemeColor()
        tabBinding.tvTime.textColor = themeColor
        tabBinding.tvTime.typeface = Typeface.DEFAULT_BOLD
        tabBinding.tvWording.textColor = themeColor
        tabBinding.tvWording.typeface = Typeface.DEFAULT_BOLD
        tabBinding.tabIndicator.backgroundColor = themeColor
    }

    fun setFlashSaleTabUnselectView(position: Int?) {
        val tab = position?.let { binding.tabLayout.getTabAt(it) }
        val tabBinding = tab?.customView?.let { RowLimitTimeBinding.bind(it) } ?: return
        tabBinding.tvTime.textColorResource = R.color.color_gray_9b9b9b
        tabBinding.tvTime.typeface = Typeface.DEFAULT
        tabBinding.tvWording.textColorResource = R.color.color_gray_9b9b9b
        tabBinding.tvWording.typeface = Typeface.DEFAULT
        tabBinding.tabIndicator.backgroundResource = R.color.white
    }
}
