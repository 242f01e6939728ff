/*
 * Binds one option row of a filter dropdown. It sets background and text-color resources according
 * to ProjectXInitializedManager.isFromBuy123(), shows modelData.text, and marks the view selected
 * from the private isNowSelected. Clicks are wired only when a lifecycle scope is given. Each
 * click reports the row position to the callback and then flips isNowSelected. The view's selected
 * state is written only in bind, so a toggled value shows only after the row is bound again.
 */
package com.dradadex.projectx.generic_adapter.row_item

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.R
import com.dradadex.projectx.generic_adapter.GenericRowAction
import com.dradadex.projectx.generic_adapter.GenericRowItemInterface
import com.dradadex.projectx.model.SearchFilterOption
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

class FilterDropDownCategoryRowItem(override var modelData: SearchFilterOption,
                                    override var isInitSelected: Boolean? = false) : GenericRowItemInterface<SearchFilterOption> {

    private val tag = this.javaClass.simpleName

    /**
     * Copied once from the constructor argument, so later writes to isInitSelected do not change
     * it.
     */
    private var isNowSelected = isInitSelected

    override val layoutId: Int = R.layout.row_search_filter_category_item


    override fun bind(view: View, position: Int, callback: GenericRowItemInterface.Callback?, lifecycleScope: LifecycleCoroutineScope?, isSelected: Boolean?) {

        //------------------------------------------------------------------//
        //Set style
        //------------------------------------------------------------------//
        view.findViewById<ConstraintLayout>(R.id.rowCategoryTagConstraintLayout)
            .setBackgroundResource(when (ProjectXInitializedManager.isFromBuy123()) {
                true -> R.drawable.selector_search_filter_category_drawable_buy123
                false -> R.drawable.selector_search_filter_category_drawable_pcone
            })

        //---- Label Name ----
        view.findViewById<TextView>(R.id.categoryLabelNameTextView).let { textView ->
            textView.text = modelData.text
            textView.setTextColor(
                ContextCompat.getColorStateList(
                    textView.context, when (ProjectXInitializedManager.isFromBuy123()) {
                        true -> R.color.selector_search_filter_category_text_color_buy123
                        false -> R.color.selector_search_filter_category_text_color_pcone
                    }
                )
            )
        }

        XLog.w(tag, "bind, isNowSelected=$isNowSelected ,view.isSelected=${view.isSelected}")
        // A null value counts as not selected. The state-list text color set above follows this
        // flag.
        view.isSelected = isNowSelected ?: false


        //------------------------------------------------------------------//
        //Row item interactions
        //------------------------------------------------------------------//
        if (lifecycleScope != null) {
            // OnSingleClickListener receives the lifecycle scope. With a null scope this bind
            // attaches no listener.
            view.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {

                    callback?.onRowItemClicked(
                        GenericRowAction.OnSearchFilterDropDownRowClicked(position)
                    )

                    // Runs after the callback. A null or false value becomes true, and true
                    // becomes false.
                    isNowSelected = isNowSelected != true // Toggle is selected status
                }
            })
        }
    }
}
