/*
 * Adds a blank gap to a sectioned cart list. The section reports zero content items, so only its
 * header row is shown, inflated from section_cart_spacing. Nothing is bound because the layout
 * carries no data.
 */
package com.fensavel.pinecone.page.cart

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.fensavel.pinecone.R

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class CartSpacingSection : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.section_cart_spacing)
        .headerResourceId(R.layout.section_cart_spacing)
        .build()
) {

    private val TAG = "CartSpacingSection"

    class CartSpacingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class CartSpacingHeaderViewHolder(headerView: View) : RecyclerView.ViewHolder(headerView)

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {

        return CartSpacingItemViewHolder(view)
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {

        return CartSpacingHeaderViewHolder(view)
    }

    /**
     * With zero items, the library never creates or binds item rows for this section.
     */
    override fun getContentItemsTotal(): Int {
        return 0
    }

    /**
     * Left empty because the spacing header has nothing to fill in.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
