/*
 * Binds a product row that shows category breadcrumb paths and tag labels, building all child
 * views in code on each bind. setView fills the breadcrumb section first and then the tag section.
 * Each section either clears its container and rebuilds it, or hides its group when there is no
 * data. Clicks are reported through itemViewActionListener, which the owner sets; while it is
 * null, clicks do nothing. A breadcrumb click carries a "path,position" string tag, and a tag
 * click carries the tag's index.
 */
package com.fensavel.pinecone.page.item

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dradadex.projectx.databinding.RowItemBreadcrumbBinding
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.model.CommodityBreadcrumb
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.setVisibleOrGone
import com.fensavel.pinecone.R

class BreadcrumbViewHolder(val binding: RowItemBreadcrumbBinding) : PconeItemMainViewHolder(binding.root) {
    var itemViewActionListener: ItemViewActionListener? = null
    fun setView(commodityData: CommodityData?, showTagView: Boolean? = true, showBottomDivider: Boolean? = true) {
        setBreadcrumbView(commodityData)
        setTagView(commodityData, showTagView, showBottomDivider)
    }

    private fun setTagView(commodityData: CommodityData?, showTagView: Boolean? = true, showBottomDivider: Boolean? = true) {
        binding.categoryTitleLine.setBackgroundResource(lineDrawable)
        // Only true picks the title that mentions recommendations; null picks the shorter title,
        // yet the tag list below still shows for null because only false hides it.
        binding.tvItemCategoryRecommendTitle.text = if (showTagView == true) {
            "商品相關分類與推薦"
        } else {
            "商品相關分類"
        }
        // A null flag keeps the divider visible.
        binding.bottomDivider.setVisibleOrGone(showBottomDivider ?: true)
        if (showTagView == false) {
            binding.groupTag.setVisibleOrGone(false); return
        }
        if (commodityData?.commodity?.tags.isNullOrEmpty()) {
            binding.groupTag.setVisibleOrGone(false); return
        }
        // The holder is reused for other rows, so old tag views are removed before new ones are
        // added; otherwise tags would pile up across binds.
        binding.llTagParentLayout.removeAllViews()
        binding.groupTag.setVisibleOrGone(true)
        commodityData?.commodity?.tags?.forEachIndexed { index, tag ->
            getTagTextView(tag, index).apply {
                // This setPadding replaces all four sides set in getTagTextView, so each tag ends
                // up with only a 12dp bottom padding.
                setPadding(0, 0, 0, Utils.dpToPx(12))
            }.let {
                binding.llTagParentLayout.addView(it)
            }
        }
    }

    private fun getTagTextView(tag: String, index: Int): TextView {
        return TextView(itemView.context).apply {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, 0, Utils.dpToPx(8), 0)
            layoutParams = params
            text = "#$tag"
            // The position in the tag list is stored as the view tag and read back on click; a tag
            // that is not an Int would send null.
            this.tag = index
            textSize = 14f
            setTextColor(ContextCompat.getColor(itemView.context, colorResId))
            setOnClickListener { v ->
                itemViewActionListener?.onItemViewAction(ItemViewAction.TagClick(v?.tag as? Int))
            }
        }
    }

    private fun setBreadcrumbView(commodityData: CommodityData?) {
        if (commodityData?.commodity?.categories?.breadcrumbs.isNullOrEmpty()) {
            binding.groupCategory.setVisibleOrGone(false); return
        }
        binding.llCategoryParentLayout.removeAllViews()
        binding.groupCategory.setVisibleOrGone(true)
        // Each outer entry is one category path, drawn as its own horizontal row, so two paths
        // give two stacked rows.
        commodityData?.commodity?.categories?.breadcrumbs?.forEachIndexed { sectionIndex, breadcrumbs ->
            val breadcrumbsCount = breadcrumbs?.count() ?: 0
            getCategoryLinearLayout().apply {
                breadcrumbs?.forEachIndexed { index, commodityBreadcrumb ->
                    val category = getBreadcrumbTextView(commodityBreadcrumb)
                    val arrow = getBreadcrumbImageView()
                    setTextViewTag(sectionIndex, index, category)
                    category.setOnClickListener(clickListener)
                    addView(category)
                    // Arrows go between crumbs but not after the last: three crumbs A, B, C give A
                    // > B > C, since count is 3 and index 2 gets no arrow.
                    if (index != breadcrumbsCount - 1) addView(arrow)
                }
            }.let {
                binding.llCategoryParentLayout.addView(it)
            }
        }
    }

    private fun getCategoryLinearLayout(): LinearLayout {
        return LinearLayout(itemView.context).apply {
            setVerticalGravity(Gravity.CENTER)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, Utils.dpToPx(12))
            }
        }
    }

    private fun getBreadcrumbImageView(): ImageView {
        return ImageView(itemView.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                Utils.dpToPx(6), Utils.dpToPx(9)
            ).apply {
                setMargins(0, 0, Utils.dpToPx(8), 0)
            }
            background = ContextCompat.getDrawable(itemView.context, R.drawable.ic_right_arrow)
        }
    }

    private fun getBreadcrumbTextView(commodityBreadcrumb: CommodityBreadcrumb): TextView {
        return TextView(itemView.context).also { tv ->
            tv.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, Utils.dpToPx(8), 0)
            }
            tv.textSize = 14f
            tv.setTextColor(ContextCompat.getColor(itemView.context, colorResId))
            tv.text = commodityBreadcrumb.name
        }
    }

    private fun setTextViewTag(sectionIndex: Int, index: Int, textView: TextView) {
        // Encodes both positions, so the second crumb of the first path gets "0,1"; clickListener
        // casts this back to String.
        textView.tag = "${sectionIndex},$index"
    }

    /**
     * One listener is shared by every breadcrumb view; its String cast relies on setTextViewTag
     * having tagged the clicked view.
     */
    private val clickListener = View.OnClickListener { v ->
        val tag = v.tag as String
        itemViewActionListener?.onItemViewAction(ItemViewAction.BreadcrumbClick(tag))
    }
}
