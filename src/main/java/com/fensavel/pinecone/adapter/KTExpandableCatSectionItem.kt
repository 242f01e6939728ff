/*
 * Binds one expandable-category cell that shows a CategoryMenu's thumbnail and name, and passes
 * the category's id and name to onItemSelect when tapped. The class is open so other section items
 * can extend it.
 */
package com.fensavel.pinecone.adapter

import android.net.Uri
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.ItemSectionCategoryItemBinding
import com.fensavel.pinecone.listener.KTExpandableCatClickListener
import com.fensavel.pinecone.model.CategoryMenu
import com.fensavel.pinecone.util.ResUtil

open class KTExpandableCatSectionItem(private val catItem: CategoryMenu, private val listener: KTExpandableCatClickListener): KTCatSectionItem(catItem, listener) {
    /**
     * The title is fixed at 12 sp and two lines for every cell.
     */
    override fun bind(binding: ItemSectionCategoryItemBinding, position: Int) {
        ResUtil.loadExpandableCatImage(binding.imageView, Uri.parse(catItem.thumb), false)
        binding.apply {
            categoryTitle.textSize = 12f
            categoryTitle.maxLines = 2
            categoryTitle.text = catItem.name
            root.setOnClickListener { listener.onItemSelect(catItem.id, catItem.name) }
        }

    }

    override fun getLayout() = R.layout.item_section_category_item
    /**
     * Each cell takes a third of the row. For example, a spanCount of 6 gives 2 spans, so three
     * cells fit per row.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount / 3
}
