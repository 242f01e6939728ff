/*
 * A spacer section for a sectioned RecyclerView adapter. Header and items share the
 * section_cart_spacing layout, but with zero content items only the header row appears. Both bind
 * methods do nothing because the layout shows no data.
 */
package com.dradadex.projectx.cart

import android.view.View
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class CartSpacingSection() : Section(
  SectionParameters.builder()
    .itemResourceId(R.layout.section_cart_spacing)
    .headerResourceId(R.layout.section_cart_spacing)
    .build()
) {
  private val TAG = "CartSpacingSection"

  /**
   * With zero items, this section's item view holder and item binding are never used.
   */
  override fun getContentItemsTotal(): Int {
    return 0
  }

  @NonNull
  override fun getItemViewHolder(@NonNull view: View): RecyclerView.ViewHolder {
    return CartSpacingItemViewHolder(view)
  }

  @NonNull
  override fun getHeaderViewHolder(@NonNull view: View): RecyclerView.ViewHolder {
    return CartSpacingHeaderViewHolder(view)
  }

  override fun onBindHeaderViewHolder(@NonNull holder: RecyclerView.ViewHolder) {
    // void
  }

  override fun onBindItemViewHolder(@NonNull holder: RecyclerView.ViewHolder, position: Int) {
    // void
  }

  class CartSpacingItemViewHolder(@NonNull itemView: View) : RecyclerView.ViewHolder(itemView) {
  }

  class CartSpacingHeaderViewHolder(@NonNull headerView: View) : RecyclerView.ViewHolder(headerView) {
  }
}
