/*
 * Renders one cart store as a sectioned list block: a header row with the store's shipment notice
 * and a single item row with the store's title, image and a store-wide checkbox. Each bind reads
 * the current `cart` and `apiCaller.isEditMode`, so the rows reflect whatever state they hold at
 * bind time. In edit mode the checkbox adds or removes the whole store on `apiCaller`'s delete
 * list. Otherwise it selects or unselects every available item through `apiCaller` for
 * `ProjectXInitializedManager.SITE`. `isOversea` only switches colours, icons and the store
 * arrow's visibility.
 */
package com.fensavel.pinecone.page.cart

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dradadex.projectx.model.Cart
import com.dradadex.projectx.tracking.CartTrackingManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * The section draws all its content from `cart` and asks `apiCaller` for mode and selection state.
 * The header and item layouts are fixed in the section parameters passed to `Section`.
 */
class CartTitleSection(
    val isOversea: Boolean,
    val source_site: String,
    var lifecycleScope: LifecycleCoroutineScope,
    var apiCaller: ApiCaller,
    var cart: Cart
) : Section(SectionParameters.builder().itemResourceId(R.layout.section_cart_title)
    .headerResourceId(R.layout.section_cart_title_shipment_notice).build())
{
    private val TAG = "CartTitleSection"
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
       return CartTitleSectionItemViewHolder(view)
    }

    /**
     * `position` is ignored because the section always has exactly one item row. Every bind
     * replaces the earlier click listeners, so a rebind after the mode or cart changes is what
     * brings the row up to date.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as CartTitleSectionItemViewHolder
        itemHolder.cart_title.setText(cart.title)
        XLog.e(TAG, "cart.image : " + cart.image);
        Glide.with(holder.itemView.context)
            .load(cart.image)
            .placeholder(R.drawable.ic_cart_default_store_icon_pcone)
            .into(itemHolder.cart_image);

        // Tapping the row opens the store's `appLink` only outside edit mode. In edit mode the tap
        // does nothing, leaving the checkbox as the only control.
        itemHolder.itemView.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                if (!apiCaller.isEditMode) {
                    DeeplinkHandler.goHandleDeeplink(itemHolder.itemView.context,cart.appLink,null)
                }
            }
        })

        if (apiCaller.isEditMode) {
            // This is computed once per bind and captured by the click listener below. A tap acts
            // on the state from the last bind, so the row has to be rebound after the delete list
            // changes before the next tap will toggle the other way.
            var checkIfAllSelectedToDelete = apiCaller.checkIfAllSelectedToDelete(cart)
            if (checkIfAllSelectedToDelete) {
                itemHolder.cart_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_pcone)
            } else {
                itemHolder.cart_checkbox.setImageResource(R.drawable.ic_cart_item_uncheckbox)
            }

            itemHolder.cart_checkbox.setOnClickListener(object:OnSingleClickListener(lifecycleScope){
                override fun onSingleClick(v: View) {
                    if (checkIfAllSelectedToDelete) {
                        apiCaller.removeAllFromDeleteList(cart)
                    } else {
                        // Tracking fires only when the store is being added, not when it is
                        // removed.
                        CartTrackingManager.SelectCartStore(cart.store_id ?: "", cart.track_type ?: "", cart.store_id ?: "")
                        apiCaller.addAllToDeleteList(cart)
                    }
                }
            })
        } else {

            // Outside edit mode the checkbox mirrors the cart's own `isAllItemsSelected` flag
            // rather than the delete list.
            if (cart.isAllItemsSelected) {
                itemHolder.cart_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_pcone)
            } else {
                itemHolder.cart_checkbox.setImageResource(R.drawable.ic_cart_item_uncheckbox)
            }

            itemHolder.cart_checkbox.setOnClickListener(object :OnSingleClickListener(lifecycleScope){
                override fun onSingleClick(v: View) {
                    // This collects the ids of available items across every group. Null groups,
                    // null items and unavailable items are skipped, while an available item with a
                    // null id is added as an empty string. For example, groups with items A
                    // (available), B (unavailable) and C (available) yield `[A, C]`.
                    val checkList = kotlin.collections.mutableListOf<String>()
                    cart.groups?.forEach{ cart_group->
                        cart_group?.items?.forEach { item->

                            if (item?.available == true) {
                                checkList.add(item.id ?: "")
                            }
                        }
                    }

                    // This toggles from the flag read at click time: if all items are selected,
                    // the collected ids are unselected, and otherwise the same ids are selected.
                    if (cart.isAllItemsSelected) {
                        apiCaller.unSelectItems(checkList, ProjectXInitializedManager.SITE)
                    } else {
                        CartTrackingManager.SelectCartStore(cart.store_id ?: "", cart.track_type ?: "", cart.store_id ?: "")
                        apiCaller.selectItems(checkList, ProjectXInitializedManager.SITE)
                    }
                }
            })
        }

        //區分海外或本地(架式化圖示)
        if (isOversea) {
            // Overseas stores hide the store arrow, and local stores show it.
            itemHolder.cart_store_arrow.visibility = View.GONE
        } else {
            itemHolder.cart_store_arrow.visibility = View.VISIBLE
        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return CartTitleSectionHeaderViewHolder(view)
    }

    /**
     * The background, the notice colour, the detail colour and the arrow icon all switch together
     * on `isOversea`, so the header is styled as either oversea or local.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val headerHolder = holder as CartTitleSectionHeaderViewHolder
        headerHolder.cartTitleHeaderConstraintLayout.setBackgroundColor(Color.parseColor(if (isOversea) "#DFE6FA" else "#fff3e8"))
        headerHolder.cart_shipment_notice.setText(cart.shipment?.notice)
        headerHolder.cart_shipment_notice.setTextColor(ContextCompat.getColor(headerHolder.itemView.context, if (isOversea) R.color.color_blue_2C50B0 else R.color.color_red_f7422f))

        headerHolder.cart_shipment_detail.setOnClickListener(object:OnSingleClickListener(lifecycleScope){
            override fun onSingleClick(v: View) {
                // The cart's `shipment` is passed as it stands and may be null.
                apiCaller.showShipmentInfo(cart.shipment)
            }
        })
        headerHolder.cart_shipment_detail.setTextColor(ContextCompat.getColor(headerHolder.itemView.context, if (!isOversea) R.color.color_red_f7422f else R.color.color_blue_2C50B0))

        headerHolder.cart_shipment_detail_arrow_down.setImageResource(if (isOversea) R.drawable.ic_shipment_detail_arrow_down_pcone_oversea_xproj  else R.drawable.ic_shipment_detail_arrow_down_pcone_xproj)
    }

    /**
     * Fixed at one, so `onBindItemViewHolder` is only ever called for position 0.
     */
    override fun getContentItemsTotal() = 1

    /**
     * This holder looks up the item row's views once per inflated view, so rebinding does not
     * repeat `findViewById`.
     */
    class CartTitleSectionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cart_checkbox: ImageView = itemView.findViewById(R.id.cart_checkbox)
        val cart_image: ImageView = itemView.findViewById(R.id.cart_image)
        val cart_title: TextView = itemView.findViewById(R.id.cart_title)
        var cart_store_arrow: ImageView = itemView.findViewById(R.id.cart_store_arrow)
        var cartTitleAlcoholKycTagLayout: ConstraintLayout = itemView.findViewById(R.id.cartTitleAlcoholKycTagLayout)
        var cartTitleAlcoholCardView: CardView = itemView.findViewById(R.id.cartTitleAlcoholCardView)
        var cartTitleAlcoholTextView: TextView = itemView.findViewById(R.id.cartTitleAlcoholTextView)
        var cartTitleAlcoholArrowImageView: ImageView = itemView.findViewById(R.id.cartTitleAlcoholArrowImageView)
    }

    /**
     * This holder caches the header row's views, namely its container, notice text, detail link
     * and arrow.
     */
    class CartTitleSectionHeaderViewHolder(headerView: View) : RecyclerView.ViewHolder(headerView) {
        val cartTitleHeaderConstraintLayout: ConstraintLayout = headerView.findViewById(R.id.cartTitleHeaderConstraintLayout)
        val cart_shipment_notice: TextView = headerView.findViewById(R.id.cart_shipment_notice)
        val cart_shipment_detail: TextView = headerView.findViewById(R.id.cart_shipment_detail)
        var cart_shipment_detail_arrow_down: ImageView = headerView.findViewById(R.id.cart_shipment_detail_arrow_down)
    }
}
