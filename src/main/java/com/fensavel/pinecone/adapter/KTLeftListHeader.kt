/*
 * Groupie list item that binds the layout's header text view to the name given at construction;
 * getLayout and initializeViewBinding both point at the same item_left_header layout.
 */
package com.fensavel.pinecone.adapter

import android.view.View
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.ItemLeftHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

class KTLeftListHeader(private val headerName: String) :
    BindableItem<ItemLeftHeaderBinding>() {

    override fun bind(binding: ItemLeftHeaderBinding, position: Int) {
        binding.header.text = headerName
    }

    override fun initializeViewBinding(view: View): ItemLeftHeaderBinding {
        return ItemLeftHeaderBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_left_header
    }

}
