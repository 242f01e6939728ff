/*
 * Groupie grid item that shows one category menu entry. ResUtil loads its thumbnail from the
 * parsed thumb string, the name fills the title, and a tap on the row passes the id and name to
 * the click listener.
 */
package com.fensavel.pinecone.adapter

import android.net.Uri
import android.view.View
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.ItemSectionCategoryItemBinding
import com.fensavel.pinecone.listener.KTCatClickListener
import com.fensavel.pinecone.model.CategoryMenu
import com.fensavel.pinecone.util.ResUtil
import com.xwray.groupie.viewbinding.BindableItem

open class KTCatSectionItem(private val catItem: CategoryMenu, private val listener: KTCatClickListener) : BindableItem<ItemSectionCategoryItemBinding>() {

    override fun bind(binding: ItemSectionCategoryItemBinding, position: Int) {
        ResUtil.loadCatImage(binding.imageView, Uri.parse( catItem.thumb))
        binding.categoryTitle.text = catItem.name
        binding.root.setOnClickListener {
            listener.onItemSelect(catItem.id, catItem.name)
        }
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Integer division: 12 spans gives 4, so three items per row. A span count that is not a
        // multiple of three leaves spare columns, e.g. 4 spans gives 1.
        return spanCount/3
    }

    override fun initializeViewBinding(view: View): ItemSectionCategoryItemBinding {
        return ItemSectionCategoryItemBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_section_category_item

}
