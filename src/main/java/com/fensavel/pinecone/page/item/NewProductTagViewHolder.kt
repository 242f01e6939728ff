/*
 * Builds the new product tag section of an item page each time it is bound. setView resets the
 * section, then calls getTagRow once per tag. getTagRow builds a horizontal row whose first label
 * is the tag title and whose following labels are the options, each label made by getTextView.
 * Each option's click listener reads the listener field when it is tapped, so
 * setItemViewActionListener can also be called after binding.
 */
package com.fensavel.pinecone.page.item

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dradadex.projectx.databinding.RowItemNewProductTagBinding
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.NewProductTag
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.showItem
import com.fensavel.pinecone.R

/**
 * Shows the commodity's new product tags, one row per tag: its title followed by its options.
 * A click on an option is reported as [ItemViewAction.NewProductTagClick].
 */
class NewProductTagViewHolder(val binding: RowItemNewProductTagBinding) : PconeItemMainViewHolder(binding.root) {
    /**
     * While this is null, taps on options report nothing.
     */
    private var itemViewActionListener: ItemViewActionListener? = null

    fun setItemViewActionListener(itemViewActionListener: ItemViewActionListener?) {
        this.itemViewActionListener = itemViewActionListener
    }

    /**
     * The adapter hides the row when there are no tags. A null showBottomDivider keeps the divider
     * visible.
     */
    fun setView(commodityData: CommodityData?, showBottomDivider: Boolean? = true) {
        showItem()
        binding.productTagTitleLine.setBackgroundResource(lineDrawable)
        binding.tvNewProductTagTitle.text = "新品標籤"
        binding.bottomDivider.setVisibleOrGone(showBottomDivider ?: true)
        binding.groupTag.setVisibleOrGone(true)
        // Cleared before adding, so a reused holder does not keep the rows of the previous item.
        binding.llTagParentLayout.removeAllViews()
        // This is read once per bind and captured by every option's click listener, so a tap
        // reports the commodity that was shown when the row was built.
        val displayId = commodityData?.commodity?.displayId
        // sectionIndex is the tag's position in newProductTags; with a null commodity or null
        // tags, the container stays empty after clearing.
        commodityData?.commodity?.newProductTags?.forEachIndexed { sectionIndex, newProductTag ->
            binding.llTagParentLayout.addView(getTagRow(displayId, newProductTag, sectionIndex))
        }
    }

    private fun getTagRow(displayId: String?, newProductTag: NewProductTag, sectionIndex: Int): LinearLayout {
        return LinearLayout(itemView.context).apply {
            orientation = LinearLayout.HORIZONTAL
            setVerticalGravity(Gravity.CENTER)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The 12dp bottom margin separates consecutive tag rows.
                setMargins(0, 0, 0, Utils.dpToPx(12))
            }
            // A null title still adds an empty label before the options.
            addView(getTextView(newProductTag.title ?: "").apply {
                setTextColor(ContextCompat.getColor(itemView.context, R.color.color_gray_9b9b9b))
            })
            newProductTag.options?.forEachIndexed { index, option ->
                addView(getTextView(option).apply {
                    setPadding(Utils.dpToPx(8), Utils.dpToPx(2), Utils.dpToPx(8), Utils.dpToPx(2))
                    setTextViewTagColor(false, this)
                    setOnClickListener {
                        // For example, tapping the second option of the first tag reports
                        // sectionIndex 0 and index 1, together with the tag key and the option
                        // text.
                        itemViewActionListener?.onItemViewAction(
                            ItemViewAction.NewProductTagClick(
                                displayId,
                                newProductTag.key,
                                sectionIndex,
                                index,
                                option,
                            )
                        )
                    }
                })
            }
        }
    }

    private fun getTextView(text: String): TextView {
        return TextView(itemView.context).also { tv ->
            tv.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The 8dp right margin spaces the title and each option apart.
                setMargins(0, 0, Utils.dpToPx(8), 0)
            }
            // The textSize setter takes scaled pixels, so this is 14sp.
            tv.textSize = 14f
            tv.text = text
        }
    }
}
