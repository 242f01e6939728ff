/*
 * Shows the search filter tabs as FilterRowItem rows and lets the owning fragment change them
 * after they are drawn. Each bind passes the fragment's callback and lifecycle scope to the row.
 * Each update method first changes a field on the row item or its SearchFilter model, then calls
 * notifyItemChanged so the row is bound again and shows the new value. For the dropdown arrow,
 * lastClickedFilterIndex remembers which row was last expanded, so that row can be collapsed
 * before the new one is opened.
 */
package com.dradadex.projectx.generic_adapter

import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.generic_adapter.row_item.FilterRowItem
import com.dradadex.projectx.model.SearchFilter
import com.dradadex.projectx.utils.XLog

/**
 * @param dataset
 * @param callback Component fragment implement the callback and pass it to here to use. Since we use this class to implement the GenericAdapter interface
 */
class SearchFilterTabAdapter(dataset: ArrayList<FilterRowItem>, private var callback: GenericRowItemInterface.Callback? = null,
                             private var lifecycleScope: LifecycleCoroutineScope? = null):
    GenericAdapter<SearchFilter, FilterRowItem>(dataset) {

    private val tag = this.javaClass.simpleName
    /**
     * A value of -1 means no filter has been clicked yet. The first collapse step then targets -1,
     * and the bounds check in updateRowItem skips it.
     */
    private var lastClickedFilterIndex = -1

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {

        XLog.i(tag, "onBindViewHolder, super.dataset.size=${super.dataset.size}, position=$position")

        // Positions outside the dataset are ignored rather than indexed, so a stale position does
        // not throw.
        if (super.dataset.isNotEmpty() && position >= 0 && position < super.dataset.size) {
            dataset[position].let {
                it.bind(holder.itemView, position, callback, lifecycleScope)
            }
        }
    }


    /**
     * @param [clickedFilterIndex] Not to be confused with adapter's row item position.
     * @param [isExpanded] Filter options dropdown menu expand status, either open or closed.
     */
    fun updateDropDownArrowIcon(clickedFilterIndex: Int, isExpanded: Boolean) {
        // Collapses the previously clicked row first. Example: last=2, click 5 with
        // isExpanded=true. Row 2 gets isExpanded=false and clickedFilterIndex=5, and row 5 gets
        // true and 5. Only row 5's arrow then turns.
        updateRowItem(lastClickedFilterIndex, clickedFilterIndex, isExpanded = false)

        // If the same index is clicked again, this second call overrides the collapse from the
        // line above, so that row ends up with the requested isExpanded.
        updateRowItem(clickedFilterIndex, clickedFilterIndex, isExpanded)

        lastClickedFilterIndex = clickedFilterIndex
    }


    /**
     * Copies both values into the row at targetIndex. FilterRowItem.bind compares its own bind
     * position to clickedFilterIndex and reads isExpanded to set the arrow rotation.
     */
    private fun updateRowItem(targetIndex: Int, clickedFilterIndex: Int, isExpanded: Boolean) {

        XLog.i(tag, "updateRowItem, targetIndex=$targetIndex, clickedFilterIndex=$clickedFilterIndex, isExpanded=$isExpanded")

        if (super.dataset.isNotEmpty() && targetIndex >= 0 && targetIndex < super.dataset.size) {
            dataset[targetIndex].let {
                // Reset the expand status of last clicked filter position, and set the new one for new clicked.
                it.isExpanded = isExpanded
                it.clickedFilterIndex = clickedFilterIndex

                XLog.v(tag, "updateRowItem, isInitSelected=${dataset[targetIndex].isInitSelected}, isExpanded=${dataset[targetIndex].isExpanded}")

                // Rebinding is what applies the new rotation. The fields alone do not change the
                // view.
                notifyItemChanged(targetIndex)
            }
        }
    }


    /**
     * Directly update [row item] data!
     */
    fun updateRowItemSelectedStatus(position: Int, isSelected: Boolean) {

        XLog.i(tag, "updateRowItemSelectedStatus, position=$position")

        // An out-of-range position returns without any change or notification.
        val updatedRowItem = dataset.getOrNull(position) ?: return

        // FilterRowItem.bind sets view.isSelected from isInitSelected, so this value takes effect
        // on the rebind below.
        updatedRowItem.isInitSelected = isSelected

        val isInitSelected = updatedRowItem.isInitSelected
        val displayTitle = updatedRowItem.modelData.displayTitle

        XLog.d(tag, "updateRowItemSelectedStatus, new.isInitSelected=$isInitSelected, position=$position, displayTitle=$displayTitle")

        notifyItemChanged(position)
    }


    /**
     * bind shows this count after the title only while displaySelectedName is blank or null.
     */
    fun updateRowItemDisplayCount(position: Int, displayCountAfterTitle: String) {
        val updatedRowItem = dataset.getOrNull(position) ?: return

        // The first log shows the value before the assignment, and the second log shows it after.
        XLog.v(tag, "updateRowItemText, new.modelData.displayCountAfterTitle=${updatedRowItem.modelData.displayCountAfterTitle}, position=$position")

        updatedRowItem.modelData.displayCountAfterTitle = displayCountAfterTitle

        XLog.d(tag, "updateRowItemText, new.modelData.displayCountAfterTitle=${updatedRowItem.modelData.displayCountAfterTitle}, position=$position")

        notifyItemChanged(position)
    }


    /**
     * bind uses a non-blank displaySelectedName as the whole row text in place of title plus
     * count. A blank string brings back the title form.
     */
    fun updateRowItemDisplaySelectedName(position: Int, displaySelectedName: String) {
        val updatedRowItem = dataset.getOrNull(position) ?: return

        XLog.v(tag, "updateRowItemText, new.modelData.displaySelectedName=${updatedRowItem.modelData.displaySelectedName}, position=$position")

        updatedRowItem.modelData.displaySelectedName = displaySelectedName

        XLog.d(tag, "updateRowItemText, new.modelData.displaySelectedName=${updatedRowItem.modelData.displaySelectedName}, position=$position")

        notifyItemChanged(position)
    }
}
