/*
 * Binds the view-all cell of an expandable category section. It reuses the category cell layout,
 * shows viewAllText instead of the category name, and sends the category's id and name to
 * onViewAllSelect when tapped.
 */
package com.fensavel.pinecone.adapter

import android.net.Uri
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.ItemSectionCategoryItemBinding
import com.fensavel.pinecone.listener.KTExpandableCatClickListener
import com.fensavel.pinecone.model.CategoryMenu
import com.fensavel.pinecone.util.ResUtil

class KTExpandableCatViewAllSectionItem (private val catItem: CategoryMenu, private val listener: KTExpandableCatClickListener, private val viewAllText: String): KTCatSectionItem(catItem, listener) {
    override fun bind(binding: ItemSectionCategoryItemBinding, position: Int) {
        // Differs from the regular cell's image load only by passing true.
        ResUtil.loadExpandableCatImage(binding.imageView, Uri.parse(catItem.thumb), true)
        binding.apply {
            categoryTitle.textSize = 12f
            categoryTitle.maxLines = 2
            categoryTitle.text = viewAllText
            root.setOnClickListener { listener.onViewAllSelect(catItem.id, catItem.name) }
        }

    }

    override fun getLayout() = R.layout.item_section_category_item
    /**
     * Same one-third width as the regular category cells, so a spanCount of 3 gives one span per
     * cell.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount / 3
}
