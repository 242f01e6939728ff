/*
 * A Groupie header row for a collapsible category: it shows the category name, mirrors the group's
 * expanded state in the arrow's selected state, and toggles the group when tapped. Groupie calls
 * setExpandableGroup when this item becomes a group's header. bind depends on that call having
 * happened first, because expandableGroup is lateinit.
 */
package com.fensavel.pinecone.view

import android.view.View
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.ItemSectionExpandableCategoryHeaderBinding
import com.fensavel.pinecone.listener.KTExpandableCatClosingListener
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

class KTExpandableCatHeaderItem constructor(
    val catId: Int,
    private val catName: String,
    private val listener: KTExpandableCatClosingListener
) :
    BindableItem<ItemSectionExpandableCategoryHeaderBinding>(), ExpandableItem {

    private lateinit var expandableGroup: ExpandableGroup

    override fun getLayout() = R.layout.item_section_expandable_category_header

    override fun initializeViewBinding(view: View) =
        ItemSectionExpandableCategoryHeaderBinding.bind(view)

    override fun bind(viewBinding: ItemSectionExpandableCategoryHeaderBinding, position: Int) {

        viewBinding.expandArrowIcon.apply {
            isSelected = expandableGroup.isExpanded
        }

        viewBinding.categoryTitle.text = catName

        // The arrow is updated in place after the toggle, so it matches the new state without
        // waiting for a rebind.
        viewBinding.root.setOnClickListener {

            expandableGroup.isExpanded = !expandableGroup.isExpanded

            viewBinding.expandArrowIcon.apply {
                isSelected = expandableGroup.isExpanded
            }

            // The listener hears only about collapses; expanding calls nothing.
            if (!expandableGroup.isExpanded) {
                listener.onExpandableCatClosing(catId, catName)
            }
        }
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }
}
