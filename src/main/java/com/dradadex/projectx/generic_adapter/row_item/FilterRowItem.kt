/*
 * Binds one search filter tab row from the state the adapter writes into it: isInitSelected,
 * isExpanded, clickedFilterIndex and the SearchFilter text fields. bind turns that state into the
 * view's selected flag, the title text, and the arrow icon's visibility, tint and rotation.
 * ProjectXInitializedManager.isFromBuy123() picks the layout, resources, the icon visibility rule
 * and the click action. In one branch a click reports only the position. In the other it also
 * reports type, key, group key and section position, and toggles selection for "toggle" rows.
 */
package com.dradadex.projectx.generic_adapter.row_item

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.R
import com.dradadex.projectx.generic_adapter.GenericRowAction
import com.dradadex.projectx.generic_adapter.GenericRowItemInterface
import com.dradadex.projectx.model.SearchFilter
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone

class FilterRowItem(override var modelData: SearchFilter,
                    override var isInitSelected: Boolean? = false): GenericRowItemInterface<SearchFilter> {

    private val tag = this.javaClass.simpleName

    /**
     * Written by SearchFilterTabAdapter.updateRowItem. The arrow shows expanded only when this is
     * true and clickedFilterIndex equals the bound position.
     */
    var isExpanded = false
    private var isNowSelected = isInitSelected
    var clickedFilterIndex = -1

    /**
     * Evaluated once when the item is constructed.
     */
    override val layoutId: Int = if (ProjectXInitializedManager.isFromBuy123()) {
        R.layout.row_search_filter_item_buy123
    } else { R.layout.row_search_filter_item }

    override fun bind(view: View, position: Int, callback: GenericRowItemInterface.Callback?, lifecycleScope: LifecycleCoroutineScope?, isSelected: Boolean?) {

        // Set before the icon block because the tint below reads view.isSelected.
        view.isSelected = isInitSelected ?: false

        XLog.d(tag, "bind, position=$position, isInitSelected=$isInitSelected, modelData.name=${modelData.name}")

        //------------------------------------------------------------------//
        //Set style
        //------------------------------------------------------------------//
        //---- Background ----
        view.findViewById<ConstraintLayout>(R.id.rowSearchFilterLabelLayout)
            .setBackgroundResource(when (ProjectXInitializedManager.isFromBuy123()) {
                true -> R.drawable.selector_search_filter_drawable_buy123
                false -> R.drawable.selector_search_filter_drawable_pcone
            })


        //---- Label Name ----
        view.findViewById<TextView>(R.id.filterLabelNameTextView).let { textView ->

            val displayRowTitle = if (!modelData.displaySelectedName.isNullOrBlank()) {
                // A non-blank selected name replaces the whole title.
                modelData.displaySelectedName
            } else { "${modelData.displayTitle ?: modelData.title} ${modelData.displayCountAfterTitle ?: ""}" }

            textView.text = displayRowTitle

            textView.setTextColor(
                ContextCompat.getColorStateList(
                    textView.context, when (ProjectXInitializedManager.isFromBuy123()) {
                        true -> R.color.selector_review_list_header_category_text_color_buy123
                        false -> R.color.selector_review_list_header_category_text_color_pcone
                    }
                )
            )
        }

        //---- Label Icon ----
        view.findViewById<AppCompatImageView>(R.id.filterLabelIconImageView)?.let { imageView->

            imageView.setVisibleOrGone(
                when (ProjectXInitializedManager.isFromBuy123()) {
                    // In this branch the icon shows only for filters with options. In the other
                    // branch it shows for any type except "toggle".
                    true -> !modelData.options.isNullOrEmpty()
                    false -> modelData.type != "toggle"
                }
            )

            // Selected rows get a branch-specific tint, and unselected rows share one tint.
            val colorCode = if (view.isSelected) {
                when (ProjectXInitializedManager.isFromBuy123()) {
                    true -> "#ff974d"
                    false -> "#f97b6d"
                }
            } else { "#9B9B9B" }

            // SRC_ATOP paints the color only over the icon's opaque pixels and keeps its shape.
            imageView.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Utils.parseColor(colorCode), BlendModeCompat.SRC_ATOP
                )
            )

            // Example: clickedFilterIndex=3, isExpanded=true. Position 3 gets 90 degrees and every
            // other position gets 270. This relies on the adapter resetting isExpanded on the
            // previously clicked row.
            imageView.rotation = if (position == clickedFilterIndex && isExpanded) { 90F } else { 270F }
        }

        XLog.d(tag, "bind, clickedFilterIndex=$clickedFilterIndex, isExpanded=$isExpanded")

        XLog.w(tag, "bind, isInitSelected=$isInitSelected, isNowSelected=$isNowSelected ,view.isSelected=${view.isSelected}")
        XLog.e(tag,
            "bind, position=$position, " +
                    "modelData.title=${modelData.title}, " +
                    "displayTitle=${modelData.displayTitle}, " +
                    "displayCountAfterTitle=${modelData.displayCountAfterTitle}"
        )

        //------------------------------------------------------------------//
        //Row item interactions
        //------------------------------------------------------------------//
        view.setOnClickListener {

            // The listener uses the position captured at this bind.
            if (ProjectXInitializedManager.isFromBuy123()) {
                callback?.onRowItemClicked(
                    GenericRowAction.OnSearchFilterRowClicked(position)
                )

                // Only the view flag flips here and isInitSelected is untouched, so the next bind
                // sets the view back from isInitSelected.
                if (modelData.options.isNullOrEmpty()) {
                    view.isSelected = !view.isSelected
                }
            } else {
                callback?.onRowItemClicked(
                    GenericRowAction.OnPconeSearchFilterRowClicked(
                        position = position,
                        type = modelData.type,
                        key = modelData.name,
                        barGroupKey = modelData.barGroupKey,
                        bottomSheetSectionPosition = modelData.bottomSheetSectionPosition
                    )
                )

                // Flipping isInitSelected makes the new state survive rebinds, because bind reads
                // it first. A null value becomes true.
                if (modelData.type == "toggle") {
                    isInitSelected = isInitSelected != true // Toggle is selected status
                    view.isSelected = isInitSelected ?: false
                }
            }
        }
    }

}
