/*
 * Groupie item that inflates item_section_theme_margin and binds no data, so the row is exactly
 * what that layout defines.
 */
package com.fensavel.pinecone.adapter

import com.fensavel.pinecone.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class KTThemeMarginItem : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}

    override fun getLayout(): Int = R.layout.item_section_theme_margin
}
