/*
 * Lists business icons as one section in a sectioned RecyclerView. Each entry uses the
 * row_product_type_bottom_general layout, and the item count is the size of the supplied list.
 * Binding adds a freshly loaded 22dp-high icon to the row's LinearLayout and fills in the title
 * and description. It then passes the holder to showItem or hideItem, depending on the entry's
 * display flag.
 */
package com.dradadex.projectx.order.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import com.dradadex.projectx.utils.BusinessIcon
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.hideItem
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.showItem

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class ProductTypeBottomDialogSection (
    private val businessIcons: List<BusinessIcon>,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.row_product_type_bottom_general)
        .build()
) {

    /**
     * Looks up the row's views once per holder, so binds can reach them without searching again.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainTitle: TextView = itemView.findViewById(R.id.product_type_general_main_title)
        val description : TextView = itemView.findViewById(R.id.product_type_general_description)
        val linearLayout : LinearLayout = itemView.findViewById(R.id.product_type_bottom_linear)
    }

    override fun getContentItemsTotal(): Int {
        return businessIcons.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        // Recycled rows still hold the icon from their last bind, so the view tagged
        // "business_icon" is removed before a new one is added. Without this step, icons would
        // stack up in the row.
        holder.linearLayout.findViewWithTag<View>("business_icon")?.let { holder.linearLayout.removeView(it) }
        val icon = ImageView(holder.itemView.context)
        icon.tag = "business_icon"
        icon.setPath(businessIcons[position]?.url, holder.itemView.context)
        // Width wraps and height is fixed at 22dp, and adjustViewBounds lets the width follow the
        // image's aspect ratio.
        icon.layoutParams = ConstraintLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Utils.dpToPx(22))
        icon.adjustViewBounds = true
        holder.linearLayout.addView(icon)
        holder.mainTitle.text = businessIcons[position]?.fullTitle
        holder.description.text = businessIcons[position]?.description
        // Only an explicit true shows the item. A false or null display flag hides it.
        if (businessIcons[position]?.display == true){
            showItem(holder)
        }else{
            hideItem(holder)
        }
    }
}
