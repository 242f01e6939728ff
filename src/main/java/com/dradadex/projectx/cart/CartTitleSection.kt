/*
 * Renders one store's title block in a sectioned cart list: a header with the shipment notice and
 * a details link, and one item row with the store image, title, a select-all checkbox and an
 * alcohol verification tag. Each bind reads the current Cart and the isFromBuy123 flag to pick
 * site-specific drawables and colors, and sends clicks to ApiCaller. The checkbox behaves
 * differently depending on apiCaller.isEditMode(): in edit mode it adds or removes the cart's
 * items in a delete list, otherwise it selects or unselects the available items through ApiCaller.
 * Every item bind ends by refreshing the alcohol tag from cart.extra.
 */
package com.dradadex.projectx.cart

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.model.Cart
import com.dradadex.projectx.model.Cart_Extra
import com.dradadex.projectx.tracking.CartTrackingManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager.SITE
import com.dradadex.projectx.utils.ProjectXInitializedManager.isFromBuy123
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * Listeners created during binding read the cart property when clicked, not when bound, so
 * replacing cart changes what the next click acts on.
 */
class CartTitleSection (val source_site: String,
                        var lifecycleScope: LifecycleCoroutineScope,
                        var apiCaller: ApiCaller,
                        var cart: Cart) :
    Section(SectionParameters.builder()
        .headerResourceId(R.layout.section_cart_title_shipment_notice)
        .itemResourceId(R.layout.section_cart_title)
        .build()
    ) {

    val TAG = "CartTitleSection"

    /**
     * The section always has exactly one content row, the store title; the header row comes from
     * the headerResourceId set in the parameters.
     */
    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return CartTitleSectionItemViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only for holders created by getItemViewHolder.
        val itemHolder = holder as CartTitleSectionItemViewHolder
        itemHolder.cart_title.text = cart.title
        XLog.e(TAG, "cart.image : " + cart.image)
        Glide.with(holder.itemView.context)
            .load(cart.image).placeholder(
                if (isFromBuy123()) R.drawable.ic_cart_default_store_icon_buy123 else R.drawable.ic_cart_default_store_icon_pcone
            ).into(itemHolder.cart_image)

        // On Buy123 the listener is cleared explicitly because holders are recycled; without this,
        // a reused view could keep a navigation listener from an earlier bind.
        if (isFromBuy123()) {
            itemHolder.itemView.setOnClickListener(null)
        }else {
            itemHolder.itemView.setOnClickListener(object: OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    // Edit mode is checked at click time, so entering edit mode blocks navigation
                    // even before the row is rebound.
                    if (!apiCaller.isEditMode()) {
                        DeeplinkHandler.goHandleDeeplink(itemHolder.itemView.context, cart.appLink, null)
                    }
                }
            })
        }

        if (apiCaller.isEditMode()) {
            // This value is computed at bind time and captured by the listener below, so the click
            // toggles according to the state of the last bind; the section must be rebound after
            // the delete list changes for the next click to go the other way.
            var isAllItemsSelected = apiCaller.checkIfAllSelectedToDelete(cart)
            if (isAllItemsSelected) {
                if (isFromBuy123()) {
                    itemHolder.cart_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_buy123)
                }else {
                    itemHolder.cart_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_pcone)
                }
            }else {
                itemHolder.cart_checkbox.setImageResource(R.drawable.ic_cart_item_uncheckbox)
            }
            itemHolder.cart_checkbox.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    // When every item is already marked, the click unmarks them all; otherwise it
                    // marks them all and fires a tracking event, so tracking happens only when
                    // selecting.
                    if (isAllItemsSelected) {
                        apiCaller.removeAllFromDeleteList(cart)
                    }else {
                        // The third tracking argument is track_type on Buy123 and store_id
                        // elsewhere; for example, with store_id "s1" and track_type null on the
                        // other site, the call is SelectCartStore("s1", "", "s1").
                        var track_type: String? =
                            if (isFromBuy123()) cart.track_type else cart.store_id
                        CartTrackingManager.SelectCartStore(
                            cart.store_id ?: "", cart.track_type ?: "", track_type ?: "")
                        apiCaller.addAllToDeleteList(cart)
                    }
                }
            })
        } else {
            // Outside edit mode, the selection state comes from the cart itself and is read again
            // at click time, unlike the captured value in edit mode.
            if (cart.isAllItemsSelected()) {
                if (isFromBuy123()) {
                    itemHolder.cart_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_buy123)
                }else {
                    itemHolder.cart_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_pcone)
                }
            }else {
                itemHolder.cart_checkbox.setImageResource(R.drawable.ic_cart_item_uncheckbox)
            }

            itemHolder.cart_checkbox.setOnClickListener(object: OnSingleClickListener(lifecycleScope) {

                override fun onSingleClick(v: View) {
                    // Only items with available == true are collected, so unavailable items are
                    // never selected or unselected from here; an item with a null id adds an empty
                    // string, and a cart with no groups yields an empty list.
                    val selected_item_list: MutableList<String> = ArrayList<String>()
                    cart.groups?.forEach { group ->
                        group?.items?.forEach { item ->
                            if (item?.available == true)
                                selected_item_list.add(item?.id?:"")
                        }
                    }

                    // If all items are already selected, the same list of available ids is
                    // unselected; otherwise it is selected after tracking the store.
                    if (cart.isAllItemsSelected()) {
                        apiCaller.unSelectItems(selected_item_list, SITE)
                    }else {
                        var track_type: String? =
                            if (isFromBuy123()) cart.track_type else cart.store_id
                        CartTrackingManager.SelectCartStore(
                            cart.store_id?:"", cart.track_type?:"", track_type?:"")
                        apiCaller.selectItems(selected_item_list, SITE)
                    }
                }
            })
        }

        // The arrow is shown only on the site where tapping the title row navigates to the store.
        if (isFromBuy123()) {
            itemHolder.cart_store_arrow.visibility = View.GONE
        }else {
            itemHolder.cart_store_arrow.visibility = View.VISIBLE
        }

        refreshAlcoholKycStatusTag(itemHolder, cart.extra)
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return CartTitleSectionHeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val headerHolder: CartTitleSectionHeaderViewHolder = holder as
                CartTitleSectionHeaderViewHolder

        // A missing shipment or notice leaves the notice text empty.
        headerHolder.cart_shipment_notice.text = cart.shipment?.notice

        if (isFromBuy123()) {
            headerHolder.cart_shipment_notice.setTextColor(
                ContextCompat.getColor(headerHolder.itemView.context, R.color.color_orange_f6b)
            )
        } else {
            headerHolder.cart_shipment_notice.setTextColor(
                ContextCompat.getColor(headerHolder.itemView.context, R.color.color_red_f7422f)
            )
        }

        // The shipment is read when clicked, so it reflects the cart held at that moment and may
        // be null.
        headerHolder.cart_shipment_detail.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                apiCaller.showShipmentInfo(cart.shipment)
            }
        })

        if (isFromBuy123()) {
            headerHolder.cart_shipment_detail.setTextColor(
                ContextCompat.getColor(headerHolder.itemView.context, R.color.color_orange_f6b)
            )
        } else {
            headerHolder.cart_shipment_detail.setTextColor(
                ContextCompat.getColor(headerHolder.itemView.context, R.color.color_red_f7422f)
            )
        }

        if (isFromBuy123()) {
            headerHolder.cart_shipment_detail_arrow_down.setImageResource(R.drawable.ic_shipment_detail_arrow_down_buy123_xproj)
        } else {
            headerHolder.cart_shipment_detail_arrow_down.setImageResource(R.drawable.ic_shipment_detail_arrow_down_pcone_xproj)
        }
    }

    /**
     * The card appears only when the verification wording is non-blank, and the arrow only for the
     * "not_found" and "reject" statuses; the click listener is attached either way.
     */
    private fun refreshAlcoholKycStatusTag(itemHolder: CartTitleSectionItemViewHolder, extra: Cart_Extra?) {
        itemHolder.cartTitleAlcoholCardView.setVisibleOrGone(!extra?.alcohol?.verificationWording.isNullOrBlank())
        itemHolder.cartTitleAlcoholTextView.text = extra?.alcohol?.verificationWording
        itemHolder.cartTitleAlcoholArrowImageView.setVisibleOrGone(
            extra?.alcohol?.verificationStatus == "not_found" ||  extra?.alcohol?.verificationStatus == "reject")

        itemHolder.cartTitleAlcoholKycTagLayout.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                XLog.d(TAG, "cartTitleAlcoholKycTagLayout clicked")
                apiCaller.onGoToKycVerifyClicked()
            }
        })

        // Colors are resolved from the card's own context; when that context is null, the colors
        // from an earlier bind are left unchanged.
        val ctx: Context? = itemHolder.cartTitleAlcoholCardView.context
        ctx?.run {
            // Only "approved" (green) and "pending" (yellow background, orange text) get their own
            // colors; "reject" and every other value share the red pair.
            when (extra?.alcohol?.verificationStatus) {
                "approved" -> {
                    itemHolder.cartTitleAlcoholCardView.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.color_green_eaf9e6))
                    itemHolder.cartTitleAlcoholTextView.setTextColor(ContextCompat.getColorStateList(ctx, R.color.color_green_28c500))
                }
                "pending" -> {
                    itemHolder.cartTitleAlcoholCardView.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.color_yellow_fff9dd))
                    itemHolder.cartTitleAlcoholTextView.setTextColor(ContextCompat.getColorStateList(ctx, R.color.color_orange_ff9b00))
                }
                "reject" -> {
                    itemHolder.cartTitleAlcoholCardView.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.color_red_feecea))
                    itemHolder.cartTitleAlcoholTextView.setTextColor(ContextCompat.getColorStateList(ctx, R.color.color_red_f7422f))
                }
                else -> { // "not_found", missing or unknown status
                    itemHolder.cartTitleAlcoholCardView.setCardBackgroundColor(ContextCompat.getColor(ctx, R.color.color_red_feecea))
                    itemHolder.cartTitleAlcoholTextView.setTextColor(ContextCompat.getColorStateList(ctx, R.color.color_red_f7422f))
                }
            }
        }
    }

    /**
     * Views are looked up once per inflated header; each id must exist in the header layout,
     * because assigning a missing view to these non-null fields fails when the holder is built.
     */
    class CartTitleSectionHeaderViewHolder(headerView: View) : RecyclerView.ViewHolder(headerView) {
        val cart_shipment_notice: TextView = headerView.findViewById(R.id.cart_shipment_notice)
        val cart_shipment_detail: TextView = headerView.findViewById(R.id.cart_shipment_detail)
        var cart_shipment_detail_arrow_down: ImageView =
            headerView.findViewById(R.id.cart_shipment_detail_arrow_down)

    }

    /**
     * Views are looked up once per inflated item row, and the same non-null rule applies; the four
     * alcohol views belong to the verification tag filled by refreshAlcoholKycStatusTag.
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

}
