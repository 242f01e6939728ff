/*
 * Binds one commodity row that shows category breadcrumbs and hashtag-style tags, building both
 * sets of child views in code each time setView runs. setView fills the breadcrumb group first and
 * then the tag group; each half hides its own group and returns early when its list is null or
 * empty. Clicks go to the optional itemViewActionListener: breadcrumbs report a
 * "sectionIndex,index" string through the shared clickListener, and tags report their Int list
 * index.
 */
package com.dradadex.projectx.item

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowItemBreadcrumbBinding
import com.dradadex.projectx.model.CommodityBreadcrumb
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.setVisibleOrGone

class BreadcrumbViewHolder(val binding: RowItemBreadcrumbBinding) : ItemMainViewHolder(binding.root) {

    /**
     * One listener is shared by every breadcrumb view, so it reads the position from the clicked
     * view's tag. It depends on setTextViewTag having stored a "sectionIndex,index" string before
     * any click.
     */
    private val clickListener = View.OnClickListener {
        val tag = it.tag as String
        itemViewActionListener?.onItemViewAction(
            ItemViewAction.BreadcrumbClick(tag)
        )
    }

    /**
     * Stays null until the owner assigns it, and while null all breadcrumb and tag clicks are
     * silently dropped.
     */
    var itemViewActionListener: ItemViewActionListener? = null

    /**
     * Sets the breadcrumb and tag views.
     *
     * @param commodityData The commodity data.
     * @param showTagView Indicates whether to show the tag view.
     * @param showBottomDivider Indicates whether to show the bottom divider.
     */
    fun setView(
        commodityData: CommodityData?,
        showTagView: Boolean? = true,
        showBottomDivider: Boolean? = true
    ) {
        // The two halves do not depend on each other; each one shows or hides its own group.
        setBreadcrumbView(commodityData)
        setTagView(commodityData, showTagView, showBottomDivider)
    }

    /**
     * Sets the tag view.
     *
     * @param commodityData The commodity data.
     * @param showTagView Indicates whether to show the tag view.
     * @param showBottomDivider Indicates whether to show the bottom divider.
     */
    private fun setTagView(
        commodityData: CommodityData?,
        showTagView: Boolean? = true,
        showBottomDivider: Boolean? = true
    ) {
        binding.categoryTitleLine.setBackgroundResource(getLineDrawable())

        binding.tvItemCategoryRecommendTitle.text = if (showTagView == true) {
            "商品相關分類與推薦"
        } else {
            "商品相關分類"
        }

        // A null argument counts as true, so the divider is hidden only when false is passed.
        binding.bottomDivider.setVisibleOrGone(showBottomDivider ?: true)

        if (showTagView == false || commodityData?.commodity?.tags.isNullOrEmpty()) {
            binding.groupTag.visibility = View.GONE
            return
        }

        // Clearing first means calling setView again on the same holder replaces the tag views
        // instead of appending a second copy.
        binding.llTagParentLayout.removeAllViews()
        binding.groupTag.visibility = View.VISIBLE

        // Each tag becomes its own TextView, added in list order. Its view tag holds the list
        // position, which TagClick reports.
        commodityData?.commodity?.tags?.forEachIndexed { index, tag ->
            // create tag textview
            val tagTextView = getTagTextView(tag, index).apply {
                setPadding(0, 0, 0, Utils.dpToPx(12))
            }
            binding.llTagParentLayout.addView(tagTextView)
        }

    }

    private fun getTagTextView(tag: String, index: Int): TextView {
        val textView = TextView(itemView.context)

        val layoutParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textView.setPadding(0, 0, Utils.dpToPx(8), 0)

        textView.layoutParams = layoutParam
        textView.text = "#" + tag
        // The Int index stored here is read back with a safe cast in the click handler below, so
        // TagClick receives the tag's list position.
        textView.tag = index
        textView.textSize = 14f
        textView.setTextColor(ContextCompat.getColor(itemView.context, getColorResId()))
        textView.setOnClickListener {
            itemViewActionListener?.onItemViewAction(
                ItemViewAction.TagClick(it.tag as? Int)
            )
        }

        return textView
    }

    /**
     * Set breadcrumb views.
     *
     * Each section of breadcrumbs becomes one row, its items separated by arrows:
     *   生鮮 > 水生動物類 > 甲殼類
     *
     * Each breadcrumb is tagged "sectionIndex,index" for the click listener.
     */
    private fun setBreadcrumbView(commodityData: CommodityData?) {
        // Either a null chain or an empty outer list hides the whole category group.
        if (commodityData?.commodity?.categories?.breadcrumbs.isNullOrEmpty()) {
            binding.groupCategory.visibility = View.GONE
            return
        }

        // Removes the rows left from an earlier bind, so repeated setView calls do not stack
        // duplicates.
        binding.llCategoryParentLayout.removeAllViews()
        binding.groupCategory.visibility = View.VISIBLE

        // one row per section
        commodityData?.commodity?.categories?.breadcrumbs?.forEachIndexed { sactionIndex, section ->

            val lastTagIndex = section?.size ?: 0

            // create linear layout
            val categoryLinearLayout = getCategoryLinearLayout()

            // breadcrumbs of this section
            section?.forEachIndexed { index, commodityBreadcrumb ->
                val breadcrumbTextView = getBreadcrumbTextView(commodityBreadcrumb)
                // A fresh arrow view is built on every pass, but only the non-last items attach
                // theirs. For a section of 3, lastTagIndex is 3, so arrows follow indices 0 and 1.
                val breadcrumbImageView = getBreadcrumbImageView()
                // Tags the view with its position, for example "1,2" for the third item of the
                // second section, before the shared listener is attached.
                setTextViewTag(sactionIndex, index, breadcrumbTextView)

                breadcrumbTextView.setOnClickListener(clickListener)

                categoryLinearLayout.addView(breadcrumbTextView)

                // arrow after every item except the last one in the section
                if (index != lastTagIndex - 1) {
                    categoryLinearLayout.addView(breadcrumbImageView)
                }
            }

            // Each section's row is added in section order, with one row per inner list, stacked
            // in llCategoryParentLayout.
            binding.llCategoryParentLayout.addView(categoryLinearLayout)

        }

    }

    private fun getCategoryLinearLayout(): LinearLayout {
        val categoryLinearLayout = LinearLayout(itemView.context)
        // The LinearLayout keeps its default horizontal orientation, so texts and arrows line up
        // in one row, and centering aligns the 9dp-tall arrow with the text. The 12dp bottom
        // margin separates consecutive section rows.
        categoryLinearLayout.verticalGravity = Gravity.CENTER
        val linearLayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, Utils.dpToPx(12))
            }
        categoryLinearLayout.layoutParams = linearLayoutParams

        return categoryLinearLayout
    }

    private fun getBreadcrumbImageView(): ImageView {
        val breadcrumbImageView = ImageView(itemView.context)
        val imageViewParams =
            LinearLayout.LayoutParams(Utils.dpToPx(6), Utils.dpToPx(9)).apply {
                setMargins(0, 0, Utils.dpToPx(8), 0)
            }
        breadcrumbImageView.layoutParams = imageViewParams
        breadcrumbImageView.background =
            ContextCompat.getDrawable(itemView.context, R.drawable.ic_right_arrow)

        return breadcrumbImageView
    }

    private fun getBreadcrumbTextView(commodityBreadcrumb: CommodityBreadcrumb): TextView {
        val breadcrumbTextView = TextView(itemView.context)

        val textViewParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The 8dp right margin spaces the text from the arrow that follows it, matching
                // the arrow's own 8dp right margin.
                setMargins(0, 0, Utils.dpToPx(8), 0)
            }

        breadcrumbTextView.layoutParams = textViewParams
        breadcrumbTextView.textSize = 14f
        // The text color comes from the inherited getColorResId, the same call the tag text views
        // use.
        breadcrumbTextView.setTextColor(ContextCompat.getColor(itemView.context, getColorResId()))
        breadcrumbTextView.text = commodityBreadcrumb.name

        return breadcrumbTextView
    }

    private fun setTextViewTag(sactionIndex: Int, index: Int, textView: TextView) {
        val tag = "$sactionIndex,$index"
        textView.tag = tag
    }

}
