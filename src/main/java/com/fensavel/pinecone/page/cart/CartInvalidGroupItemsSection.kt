/*
 * Shows cart items that can no longer be bought as one section of a sectioned RecyclerView, with a
 * header action that removes all of them at once. Each row shows the item's image, name and
 * unavailability text, plus two buttons: one removes that item after a confirmation dialog, and
 * the other opens the item's app link. Every click goes through OnSingleClickListener bound to
 * lifecycleScope and does nothing while apiCaller.isEditMode is true. Deletions are sent to
 * apiCaller.deleteItems with ProjectXInitializedManager.SITE. Button colors and backgrounds depend
 * on ProjectXInitializedManager.isFromBuy123().
 */
package com.fensavel.pinecone.page.cart

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.model.Cart_Item
import com.dradadex.projectx.tracking.CartTrackingManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.setPath
import com.fensavel.pinecone.R
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * The section builder sets the layouts for rows and the header. A null items list is treated as an
 * empty section rather than an error.
 */
class CartInvalidGroupItemsSection(val source_site: String, var lifecycleScope: LifecycleCoroutineScope,
                          var apiCaller: ApiCaller,  var items: List<Cart_Item>?): Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.section_cart_invalid_group_item)
        .headerResourceId(R.layout.section_cart_invalid_items_title)
        .build()
) {

    /**
     * The section library uses this count to size the section, so a null list gives 0 rows and a
     * list of 3 items gives 3.
     */
    override fun getContentItemsTotal(): Int {
        return  this.items?.count()?:0
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return CartInvalidGroupItemsSectionItemViewHolder(view)
    }

    private val TAG = CartInvalidGroupItemsSection::class.java.simpleName

    /**
     * Looks up the row's child views once per inflated view, so rebinding a recycled row does not
     * search the view tree again.
     */
    class CartInvalidGroupItemsSectionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cart_item_image = itemView.findViewById<ImageView>(R.id.cart_item_image)
        val cart_group_item_name = itemView.findViewById<TextView>(R.id.cart_group_item_name)
        val remove_item = itemView.findViewById<TextView>(R.id.remove_item)
        val find_similar_item = itemView.findViewById<TextView>(R.id.find_similar_item)
        val unavailable_desc = itemView.findViewById<TextView>(R.id.unavailable_desc)
    }

    /**
     * The position is relative to this section, so it indexes straight into items.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CartInvalidGroupItemsSectionItemViewHolder).apply {
            // The click closures below capture this item. Each rebind sets new listeners, so a
            // recycled row always acts on the item it currently shows.
            var item = this@CartInvalidGroupItemsSection.items?.get(position)

            cart_item_image.setPath(item?.image,holder.itemView.context)
            cart_group_item_name.text = item?.name
            unavailable_desc.text = item?.unavailableDesc

            holder.remove_item.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    if (!apiCaller.isEditMode) {
                        CartTrackingManager.DeleteCartSingleUnavailableItem()

                        // The single id is wrapped in a list so that one removal uses the same
                        // deleteItems path as the header's remove-all action.
                        val itemsIds = arrayListOf<String?>()
                        itemsIds.add(item?.id)
                        // The item is only deleted after the user confirms in the dialog.
                        showConfirmDeleteDialog(holder.itemView.context,itemsIds)
                    }
                }
            })
            holder.find_similar_item.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    if (!apiCaller.isEditMode) {
                        CartTrackingManager.ViewSearchResult()

                        // Opens the item's appLink through DeeplinkHandler and leaves the cart
                        // unchanged.
                        DeeplinkHandler.goHandleDeeplink(holder.itemView.context, item?.appLink, null)
                    }
                }
            })

            // Both branches set colors and backgrounds on both buttons, so a recycled row never
            // keeps the other branch's style.
            if (ProjectXInitializedManager.isFromBuy123()) {
                holder.remove_item.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_orange_f6b))
                holder.remove_item.setBackground(ContextCompat.getDrawable(holder.itemView.context, R.drawable.activity_cart_coupon_not_applied_bg))

                holder.find_similar_item.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_orange_f6b))
                holder.find_similar_item.setBackground(ContextCompat.getDrawable(holder.itemView.context, R.drawable.activity_cart_coupon_not_applied_bg))
            } else {
                holder.remove_item.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_red_f7422f))
                holder.remove_item.setBackground(ContextCompat.getDrawable(holder.itemView.context, R.drawable.activity_cart_coupon_not_applied_pcone_bg))

                holder.find_similar_item.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_red_f7422f))
                holder.find_similar_item.setBackground(ContextCompat.getDrawable(holder.itemView.context, R.drawable.activity_cart_coupon_not_applied_pcone_bg))
            }
        }

    }


    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return CartInvalidGroupItemsSectionHeaderViewHolder(view)
    }


    class CartInvalidGroupItemsSectionHeaderViewHolder(headerView: View) :
        RecyclerView.ViewHolder(headerView) {
        val invalid_items_remove_text = headerView.findViewById<TextView>(R.id.invalid_items_remove_text)
    }

    /**
     * The header has no data of its own. Binding it only attaches the remove-all click handler.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as CartInvalidGroupItemsSectionHeaderViewHolder).apply {
            holder.invalid_items_remove_text.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    if (!apiCaller.isEditMode) {
                        CartTrackingManager.DeleteCartAllUnavailableItem()

                        val itemsIds = arrayListOf<String?>()
                        // Gathers the id of every row, including null ids. A null or empty items
                        // list still reaches deleteItems, as an empty list.
                        this@CartInvalidGroupItemsSection.items?.forEachIndexed { _, item ->
                            itemsIds.add(item?.id)
                        }
                        // Unlike single removal, this deletes everything straight away with no
                        // confirmation dialog.
                        apiCaller.deleteItems(itemsIds, ProjectXInitializedManager.SITE)
                    }
                }
            })
        }
    }

    /**
     * The positive button sends the given ids to deleteItems. The negative button only dismisses
     * the dialog, so nothing is deleted on cancel.
     */
    fun showConfirmDeleteDialog(context: Context, itemIds: List<String?>) {
        AlertDialog.Builder(context)
            .setTitle("刪除商品")
            .setMessage("確定後將移除所選商品")
            .setPositiveButton("確定") { _, _ ->
                apiCaller.deleteItems(itemIds, ProjectXInitializedManager.SITE)
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
