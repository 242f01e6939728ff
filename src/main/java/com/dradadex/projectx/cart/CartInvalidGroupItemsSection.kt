/*
 * Shows the cart's unavailable items as one section of a sectioned RecyclerView, with a header
 * that removes them all and rows that each show an image, a name and an unavailable description.
 * Every click goes through OnSingleClickListener built on lifecycleScope, and every click does
 * nothing while apiCaller.isEditMode is true. Both delete paths end in apiCaller.deleteItems with
 * ProjectXInitializedManager.SITE. A single row goes through a confirmation dialog first, while
 * the header deletes at once. Rows and header read the mutable items list at bind or click time.
 */
package com.dradadex.projectx.cart

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.Cart_Item
import com.dradadex.projectx.tracking.CartTrackingManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.setPath
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import org.jetbrains.anko.textColor

/**
 * The section parameters fix the row and header layouts, and the library inflates them before
 * handing the views to getItemViewHolder and getHeaderViewHolder.
 */
class CartInvalidGroupItemsSection(val source_site:String, var lifecycleScope:LifecycleCoroutineScope, var apiCaller : ApiCaller, items:List<Cart_Item>?): Section(SectionParameters.builder()
    .itemResourceId(R.layout.section_cart_invalid_group_item)
    .headerResourceId(R.layout.section_cart_invalid_items_title)
    .build()) {
    private val TAG = CartInvalidGroupItemsSection::class.java.simpleName
    /**
     * This is a var, so the list can be swapped. The row count and the header's delete-all both
     * use whatever list is held at the time they run.
     */
    var items = items

    override fun getContentItemsTotal(): Int {
        // A null list gives zero rows rather than failing.
        return  items?.size ?: 0
    }
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return CartInvalidGroupItemsSectionItemViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CartInvalidGroupItemsSectionItemViewHolder

        // The position counts within this section's own content, so 0 is the first unavailable
        // item, not the first adapter row.
        val item = items?.get(position)

        setPath(holder.cart_item_image, item?.image, holder.itemView.context)
        holder.cart_group_item_name.text = item?.name
        holder.unavailable_desc.text = item?.unavailableDesc

        // A single removal only opens the confirmation dialog. The id is sent only if the user
        // confirms.
        holder.remove_item.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                if (!apiCaller.isEditMode) {
                    CartTrackingManager.DeleteCartSingleUnavailableItem()
                    showConfirmDeleteDialog(holder.itemView.context, arrayListOf(item?.id))
                }
            }
        })
        holder.find_similar_item.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                if (!apiCaller.isEditMode) {
                    CartTrackingManager.ViewSearchResult()

                    // Navigation is driven entirely by the item's appLink. The third argument is
                    // passed as null.
                    DeeplinkHandler.goHandleDeeplink(
                        holder.itemView.context,
                        item?.appLink,
                        null
                    )
                }
            }
        })

        // Both branches set the text color and background on every bind, so a recycled holder
        // never keeps styling from an earlier bind.
        if(ProjectXInitializedManager.isFromBuy123) {
            holder.remove_item.textColor = ContextCompat.getColor(holder.itemView.context, R.color.color_orange_f6b)
            holder.remove_item.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.activity_cart_coupon_not_applied_bg)

            holder.find_similar_item.textColor = ContextCompat.getColor(holder.itemView.context, R.color.color_orange_f6b)
            holder.find_similar_item.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.activity_cart_coupon_not_applied_bg)
        } else {
            holder.remove_item.textColor = ContextCompat.getColor(holder.itemView.context, R.color.color_red_f7422f)
            holder.remove_item.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.activity_cart_coupon_not_applied_pcone_bg)

            holder.find_similar_item.textColor = ContextCompat.getColor(holder.itemView.context, R.color.color_red_f7422f)
            holder.find_similar_item.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.activity_cart_coupon_not_applied_pcone_bg)
        }
    }

    class CartInvalidGroupItemsSectionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cart_item_image: ImageView = itemView.findViewById(R.id.cart_item_image)
        val cart_group_item_name: TextView = itemView.findViewById(R.id.cart_group_item_name)
        val remove_item: TextView = itemView.findViewById(R.id.remove_item)
        val find_similar_item: TextView = itemView.findViewById(R.id.find_similar_item)
        val unavailable_desc: TextView = itemView.findViewById(R.id.unavailable_desc)
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return CartInvalidGroupItemsSectionHeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val holder = holder as CartInvalidGroupItemsSectionHeaderViewHolder

        holder.invalid_items_remove_text.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                if (!apiCaller.isEditMode) {
                    CartTrackingManager.DeleteCartAllUnavailableItem()

                    // Gathers the id of every held item into one deleteItems call with no
                    // confirmation. For example, three unavailable items send a three-entry list.
                    val itemIds = arrayListOf<String?>()
                    items?.forEach {
                        itemIds.add(it.id)
                    }
                    apiCaller.deleteItems(itemIds, ProjectXInitializedManager.SITE)
                }
            }
        })
    }

    /**
     * Deletion happens only from the positive button. The negative button just dismisses the
     * dialog, so cancelling sends nothing.
     */
    fun showConfirmDeleteDialog(context: Context, itemIds: List<String?>) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("刪除商品")
        builder.setMessage("確定後將移除所選商品")

        builder.setPositiveButton("確定") { dialog, which ->
            apiCaller.deleteItems(itemIds, ProjectXInitializedManager.SITE)
        }

        builder.setNegativeButton("取消") { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

    class CartInvalidGroupItemsSectionHeaderViewHolder(headerView: View) : RecyclerView.ViewHolder(headerView) {
        val invalid_items_remove_text: TextView = headerView.findViewById(R.id.invalid_items_remove_text)
    }
}
