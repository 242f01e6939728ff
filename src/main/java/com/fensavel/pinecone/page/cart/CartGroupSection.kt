/*
 * Binds one cart group into a sectioned RecyclerView: a header row showing the group's shipment
 * notice, then one row per entry in items. onBindItemViewHolder fills each row from its Item:
 * image, name with label badges, package and option text, up to three icons, the coupon button,
 * prices, tags and activities. It then picks click behaviour from apiCaller.isEditMode. Edit mode
 * toggles the item in apiCaller.deleteList, and normal mode wires selection, package editing,
 * coupons and detail links through setNormalClick and setItemClick. User actions are passed to
 * apiCaller rather than changing items here, and because holders are recycled, most bind steps
 * overwrite or clear what an earlier bind left on the same views.
 */
package com.fensavel.pinecone.page.cart

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.model.Cart_Group
import com.dradadex.projectx.model.Item
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.tracking.CartTrackingManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.ProjectXInitializedManager.isFromBuy123
import com.dradadex.projectx.utils.RoundedBackgroundSpan
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone
import com.fensavel.pinecone.R
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import org.jetbrains.anko.append

/**
 * cartGroup and items are read at bind time, so replacing them changes nothing on screen until the
 * adapter rebinds. isOversea picks the header colours and the mode string passed when re-buying an
 * unavailable item.
 */
class CartGroupSection(
    val isOversea: Boolean,
    val source_site: String,
    var lifecycleScope: LifecycleCoroutineScope,
    var apiCaller: ApiCaller,
    var cartGroup: Cart_Group?,
    var items: List<Item>?

) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.section_cart_group_item)
        .headerResourceId(R.layout.section_cart_group_shipment_notice)
        .build()
) {
    private val TAG = CartGroupSection::class.java.simpleName
    /**
     * Holds the shipment notice text and its container so the header bind can recolour both.
     */
    class CartGroupSectionHeaderViewHolder(headerView: View) :
        RecyclerView.ViewHolder(headerView) {
        val cart_shipment_notice: TextView = headerView.findViewById(R.id.cart_group_shipment_notice)
        val cartGroupShipmentNoticeLayout: ConstraintLayout = headerView.findViewById(R.id.cart_group_shipment_notice_layout)
    }

    /**
     * Looks each row view up once per inflated row, so rebinding a recycled holder only updates
     * content and listeners.
     */
    class CartGroupSectionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cart_item_checkbox_layout: RelativeLayout = itemView.findViewById(R.id.cart_item_checkbox_layout)
        val cart_item_checkbox: ImageView = itemView.findViewById(R.id.cart_item_checkbox)
        val cart_item_image_layout: CardView = itemView.findViewById(R.id.cart_item_image_layout)
        val cart_item_image: ImageView = itemView.findViewById(R.id.cart_item_image)
        val cart_item_info: LinearLayout = itemView.findViewById(R.id.cart_item_info)
        val cart_group_item_name: TextView = itemView.findViewById(R.id.cart_group_item_name)
        val cart_group_item_package: TextView = itemView.findViewById(R.id.cart_group_item_package)
        val cart_group_item_option: TextView = itemView.findViewById(R.id.cart_group_item_option)
        val cart_item_icons: LinearLayout = itemView.findViewById(R.id.cart_item_icons)
        val cart_item_tags: LinearLayout = itemView.findViewById(R.id.cart_item_tags)
        val coupon_applied_layout: RelativeLayout = itemView.findViewById(R.id.coupon_applied_layout)
        val coupon_applied: TextView = itemView.findViewById(R.id.coupon_applied)
        val price: TextView = itemView.findViewById(R.id.price)
        val strikethrough_price: TextView = itemView.findViewById(R.id.strikethrough_price)
        val cart_item_activities: LinearLayout = itemView.findViewById(R.id.cart_item_activities)
        val iv_show_preselect: AppCompatImageView = itemView.findViewById(R.id.iv_show_preselect)
        val cl_product_description: ConstraintLayout = itemView.findViewById(R.id.cl_product_description)
        val bottomLayout: RelativeLayout = itemView.findViewById(R.id.bottomLayout)
        val tv_rebuy: AppCompatTextView = itemView.findViewById(R.id.tv_rebuy)
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return CartGroupSectionHeaderViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return CartGroupSectionItemViewHolder(view)
    }

    /**
     * A null items list counts as zero rows, so no item bind runs for this section.
     */
    override fun getContentItemsTotal(): Int {
        return items?.size ?: 0
    }

    /**
     * A null cartGroup or shipmentNotice sets the text to null, which clears any notice left from
     * a previous bind. Both the text colour and the background colour switch together on
     * isOversea.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val headerHolder = holder as CartGroupSectionHeaderViewHolder

        headerHolder.cart_shipment_notice.text = cartGroup?.shipmentNotice
        headerHolder.cart_shipment_notice.setTextColor(
            if (isOversea) Color.parseColor("#2C50B0") else Color.parseColor("#ff9b00")
        )
        XLog.d("onBindHeaderViewHolder", "onBindHeaderViewHolder, isOversea=$isOversea")

        headerHolder.cartGroupShipmentNoticeLayout?.setBackgroundColor(
            if (isOversea) Color.parseColor("#DFE6FA") else Color.parseColor("#fff9dd")
        )
    }
    /**
     * Fills one row for items[position] and sets its listeners. Every later access to item1 is
     * null-safe, so a missing item leaves most fields empty rather than throwing.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as CartGroupSectionItemViewHolder
        val item1 = items?.get(position)

        // Builds a fresh listener for the given item; returning true consumes the long press, so
        // the normal click on the same view does not also fire.
        fun longClickListener(item: Item?): View.OnLongClickListener {
            return View.OnLongClickListener {
                XLog.e(TAG, "longClickListener, item=$item, name=${item?.name}")
                apiCaller.showCartItemDeleteConfirmDialog(item)
                true
            }
        }
        // The same delete dialog is attached to the row and to each child that has its own click
        // listener, because a child with a listener would otherwise take the long press before the
        // row sees it.
        itemHolder.itemView.setOnLongClickListener(longClickListener(item1))
        itemHolder.cart_group_item_name.setOnLongClickListener(longClickListener(item1))
        itemHolder.cart_item_image_layout.setOnLongClickListener(longClickListener(item1))
        itemHolder.tv_rebuy.setOnLongClickListener(longClickListener(item1))
        itemHolder.cl_product_description.setOnLongClickListener(longClickListener(item1))
        itemHolder.coupon_applied_layout.setOnLongClickListener(longClickListener(item1))


        //set cart item image
        setPath(itemHolder.cart_item_image, items?.get(position)?.image,itemHolder.itemView.context)

        //set item package string
        itemHolder.cart_group_item_package.text = if (item1?.available == false) item1.unavailableDesc else item1?.packageDesc

        //set item option string
        itemHolder.cart_group_item_option.text = item1?.optionsDesc

        // Visibility is judged from the text actually set, so a null, empty or whitespace-only
        // description collapses the line instead of leaving a gap.
        itemHolder.cart_group_item_package.setVisibleOrGone(itemHolder.cart_group_item_package.text.toString().isNotBlank())
        itemHolder.cart_group_item_option.setVisibleOrGone(itemHolder.cart_group_item_option.text.toString().isNotBlank())
        // Hidden only for items known to be unavailable; a null available still shows the
        // preselect indicator.
        itemHolder.iv_show_preselect?.setVisibleOrGone(item1?.available != false)

        val icons = item1?.icons
        // A null or empty icon list hides the whole icon strip.
        if (icons.isNullOrEmpty()) {
            itemHolder.cart_item_icons.visibility = View.GONE
        } else {
            itemHolder.cart_item_icons.visibility = View.VISIBLE
            itemHolder.cart_item_icons.removeAllViews() // 清空再重新 add
            // At most the first three icons are shown. The index lets getIconView drop the
            // trailing margin on the third, so five icons give three views with margins of 8dp,
            // 8dp and 0.
            item1?.icons?.take(3)?.forEachIndexed { index, url ->
                val imageView = getIconView(holder, index)
                itemHolder.cart_item_icons.addView(imageView)
                apiCaller.showItemIcons(imageView,url)
            }
        }

        XLog.e(TAG, "item.couponApplied : ${item1?.couponApplied}")
        XLog.e(TAG, "item.available : ${item1?.available}")
        // Clears any start icon on the coupon text; that TextView is shared by every state below,
        // so nothing from a previous bind leaves an icon on it.
        itemHolder.coupon_applied.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        // couponApplied has three states: true shows the applied style, false shows the apply
        // prompt, and null hides the coupon area.
        if (item1?.couponApplied == true) {
            //表示有 使用優惠券，則顯示已使用優惠券的樣式
            itemHolder.coupon_applied_layout?.visibility = View.VISIBLE
            itemHolder.coupon_applied.background = if (isFromBuy123()) ContextCompat.getDrawable(itemHolder.itemView.context,R.drawable.activity_cart_coupon_applied_bg) else ContextCompat.getDrawable(itemHolder.itemView.context,R.drawable.activity_cart_coupon_applied_pcone_bg)
            // A null or blank couponButtonText falls back to the fixed default label.
            itemHolder.coupon_applied.text = if (item1.couponButtonText.isNullOrBlank()) "已選折價券" else item1.couponButtonText
            itemHolder.coupon_applied.setTextColor(
                ContextCompat.getColor(
                    itemHolder.itemView.context,
                    R.color.white
                )
            )
        } else if (item1?.couponApplied == false) {
            //表示無 使用優惠券，則顯示未使用優惠券的樣式
            itemHolder.coupon_applied_layout?.visibility = View.VISIBLE
            itemHolder.coupon_applied.background = if (isFromBuy123()) ContextCompat.getDrawable(itemHolder.itemView.context,R.drawable.activity_cart_coupon_not_applied_bg) else ContextCompat.getDrawable(itemHolder.itemView.context,R.drawable.activity_cart_coupon_not_applied_pcone_bg)
            itemHolder.coupon_applied.text = if (item1.couponButtonText.isNullOrBlank()) "使用折價券" else item1.couponButtonText
            itemHolder.coupon_applied.setTextColor(
                if (isFromBuy123())
                    ContextCompat.getColor(itemHolder.itemView.context, R.color.color_orange_f6b)
                else
                    ContextCompat.getColor(itemHolder.itemView.context, R.color.color_red_f7422f)
            )
        } else {
            itemHolder.coupon_applied_layout?.visibility = View.GONE
        }
        //special cart group uses its own background color
        if (cartGroup?.type == "special") {
            itemHolder.itemView.setBackgroundColor(Color.parseColor("#fffdf5"))
        } else {
            itemHolder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    itemHolder.itemView.context,
                    R.color.white
                )
            )
        }

        //set item price
        itemHolder.price.text = item1?.price

        //set item strike through price
        itemHolder.strikethrough_price.text = item1?.strikeThroughPrice

        //set item strike through style
        itemHolder.strikethrough_price.paintFlags = itemHolder.strikethrough_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        //清除cart_item_tags以及cart_item_activities
        if (itemHolder.cart_item_tags.childCount > 0) {
            itemHolder.cart_item_tags.removeAllViews()
        }
        if (itemHolder.cart_item_activities.childCount > 0) {
            itemHolder.cart_item_activities.removeAllViews()
        }

        //cart_group_item_name
        val builder = SpannableStringBuilder()
        // Each label is appended as the spanned text " label " with a rounded background span and
        // a 12sp size span, then one unstyled space. Labels "A" and "B" with name "N" therefore
        // give two separate badges before N.
        if (!item1?.labels.isNullOrEmpty()) {
            // Badge text and background colours depend only on isFromBuy123(), so every label in a
            // row shares one style.
            val mColor= if (isFromBuy123()){
                ContextCompat.getColor(itemHolder.itemView.context, R.color.color_orange_f48e1e)
            }else{
                ContextCompat.getColor(itemHolder.itemView.context, R.color.color_red_f7422f)
            }
            val mBackground= if (isFromBuy123()){
                ContextCompat.getColor(itemHolder.itemView.context, R.color.color_orange_fff3e7)
            }else{
                ContextCompat.getColor(itemHolder.itemView.context, R.color.color_red_fff0ee)
            }
            item1?.labels?.forEachIndexed { index, label ->
                //切成加背景的方式
                val ss = SpannableString("$label ")
                builder.append(" $ss", RoundedBackgroundSpan(itemHolder.itemView.context, mBackground, mColor, 4f, 12f), AbsoluteSizeSpan(12, true), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(" ")
                //切成layout
                val inflater = itemHolder.itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.row_cart_item_label, null)
                val cart_item_label = view.findViewById<TextView>(R.id.cart_item_label)
                cart_item_label.text = label ?: ""
            }
            builder.append(item1.name ?: "", Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            builder.append(item1?.name ?: "", Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        itemHolder.cart_group_item_name.text = builder

        //set cart item tags
        if (!item1?.tags.isNullOrEmpty()) {
            itemHolder.cart_item_tags.visibility = View.VISIBLE
            //show at most 2 tags
            val tagCount = Math.min(2, item1?.tags?.size ?: 0)
            for (i in 0 until tagCount) {
                val inflater = itemHolder.itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.row_cart_item_tag, null)

                // set row_cart_item_tags_icon
                val tagIcon = view.findViewById<ImageView>(R.id.cart_item_tag_icon)
                // i is below min(2, size), so get(i) stays in range whenever tags is non-null.
                val tagIconUrl = item1?.tags?.get(i)?.icon_url // get the tag image url
                setPath(tagIcon, tagIconUrl,itemHolder.itemView.context)

                // set row_cart_item_tags_text
                val tagText = view.findViewById<TextView>(R.id.cart_item_tag_text)
                tagText?.let {
                    it.text = item1?.tags?.get(i)?.text
                    it.setTextColor(Utils.parseColor(item1?.tags?.get(i)?.text_color))
                }
                //set row_cart_item_tags_bg
                val tagBg = view.findViewById<RelativeLayout>(R.id.rootView)
                tagBg.setBackgroundColor(Utils.parseColor(item1?.tags?.get(i)?.background_color))
                itemHolder.cart_item_tags.addView(view)
            }
        } else {
            // Clears the container when there are no tags; the earlier clear already handled rows
            // that had children.
            itemHolder.cart_item_tags.removeAllViews()
        }
        // Unlike tags, activities are not capped: one row is inflated per activity.
        if (!item1?.activities.isNullOrEmpty()) {
            itemHolder.cart_item_activities.visibility = View.VISIBLE
            for (i in 0 until (item1?.activities?.size ?: 0)) {
                val inflater = itemHolder.itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.row_cart_item_activity, null)
                // set cart_item_activity_icon
                val activityIcon = view.findViewById<ImageView>(R.id.cart_item_activity_icon)
                val activityIconUrl: String? = item1?.activities?.get(i)?.icon_url // get the activity image url
                setPath(activityIcon, activityIconUrl,itemHolder.itemView.context)
                val activityText = view.findViewById<TextView>(R.id.cart_item_activity_text)
                activityText?.let {
                    it.text = item1?.activities?.get(i)?.text
                    //設定文字顏色，預設為 #9b9b9b
                    it.setTextColor(Utils.parseColor(item1?.activities?.get(i)?.textColor, "#9b9b9b"))
                }
                itemHolder.cart_item_activities.addView(view)
            }
        } else {
            // Hidden as well as cleared, so a row with no activities takes no space.
            itemHolder.cart_item_activities.visibility = View.GONE
            itemHolder.cart_item_activities.removeAllViews()
        }

            // In edit mode the checkbox reflects membership in deleteList, not selectToCheckout.
            // The image, name, description, rebuy and coupon listeners are replaced with no-ops so
            // that listeners set by a normal-mode bind on this reused holder cannot open details,
            // packages or coupons.
            if (apiCaller.isEditMode) {
                //表示在編輯模式底下
                if (apiCaller.deleteList?.contains(item1?.id) == true) {
                    if (isFromBuy123()) {
                        itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_buy123)
                    } else {
                        itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_pcone)
                    }
                } else {
                    itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_uncheckbox)
                }

                //設定item checkbox onclick
                itemHolder.cart_item_checkbox_layout.setOnClickListener(object: OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(v: View?) {
                        if (apiCaller.deleteList?.contains(item1?.id) == true) {
                            apiCaller.removeFromDeleteList(item1)
                            itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_uncheckbox)
                        } else {
                            CartTrackingManager.SelectCartItem(item1?.dejavuContractId ?: "")
                            apiCaller.addToDeleteList(item1)
                            if (isFromBuy123()) {
                                itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_buy123)
                            } else {
                                itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_pcone)
                            }
                        }
                        apiCaller.notifyListChanged()
                    }
                })

                //跟非編輯狀態一樣，設置重複點擊事件
                itemHolder.cart_item_image_layout.setOnClickListener(object: OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(v: View?) {
                        //do nothing
                    }
                })
                itemHolder.cart_group_item_name.setOnClickListener{
                    //do nothing
                }
                itemHolder.cl_product_description.setOnClickListener{
                    //do nothing
                }
                if (item1?.available == false) {
                    itemHolder.tv_rebuy.setOnClickListener{
                        //do nothing
                    }
                    itemHolder.coupon_applied_layout?.setOnClickListener(object: OnSingleClickListener(lifecycleScope) {
                        override fun onSingleClick(v: View?) {
                            //do nothing
                        }
                    })
                } else if (item1?.couponApplied == true) {
                    itemHolder.coupon_applied_layout?.setOnClickListener(object: OnSingleClickListener(lifecycleScope) {
                        override fun onSingleClick(v: View?) {
                            //do nothing
                        }
                    })
                } else if (item1?.couponApplied == false) {
                    itemHolder.coupon_applied_layout?.setOnClickListener(object: OnSingleClickListener(lifecycleScope) {
                        override fun onSingleClick(v: View?) {
                            //do nothing
                        }
                    })
                }
            } else {
                // In normal mode an unavailable item always shows the disabled box, whatever its
                // selectToCheckout value; otherwise the box mirrors selectToCheckout.
                if (item1?.available == false) {
                    itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_disable)
                } else if (item1?.selectToCheckout == true) {
                    if (isFromBuy123()) {
                        itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_buy123)
                    } else {
                        itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_pcone)
                    }
                } else {
                    itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_uncheckbox)
                }
                //set normal click
                setNormalClick(itemHolder, position, item1)
            }

        //根據item是否有效來顯示重新選擇商品或底部區塊
        if (item1?.available == false) {
            setReBuyView(itemHolder)
            itemHolder.cart_item_tags.visibility = View.GONE
            itemHolder.bottomLayout?.visibility = View.GONE
        } else {
            itemHolder.bottomLayout?.visibility = View.VISIBLE
            //隠藏重新選購重複點選的Layout
            itemHolder.tv_rebuy?.visibility = View.GONE
        }
    }

    /**
     * Returns an 18dp square ImageView for the icon strip with an 8dp end margin, except at index
     * 2, the last of at most three icons, so the strip has no trailing gap.
     */
    private fun getIconView(holder: RecyclerView.ViewHolder,index: Int): ImageView {
        val imageView = ImageView(holder.itemView.context)
        val layoutParams = LinearLayout.LayoutParams(Utils.dpToPx(18), Utils.dpToPx(18)) // 18x18dp
        layoutParams.setMargins(0, 0, if (index == 2) 0 else Utils.dpToPx(8), 0) // 8dp 間距

        imageView.layoutParams = layoutParams
        return imageView
    }

    /**
     * Turns tv_rebuy into the re-select button for an unavailable item, reusing the not-applied
     * coupon background and adding a warning icon at the start. compoundDrawablePadding is in
     * pixels, not dp.
     */
    private fun setReBuyView(itemHolder: CartGroupSectionItemViewHolder) {
        //顯示重新選購重複點選的Layout
        itemHolder.tv_rebuy?.visibility = View.VISIBLE
        itemHolder.tv_rebuy?.apply {
            background = if (isFromBuy123()) ContextCompat.getDrawable(itemHolder.itemView.context,R.drawable.activity_cart_coupon_not_applied_bg) else ContextCompat.getDrawable(itemHolder.itemView.context,R.drawable.activity_cart_coupon_not_applied_pcone_bg)
            text = "重新選擇商品"
            val icon = if (isFromBuy123()) R.drawable.ic_exclamation_marks_buy123 else R.drawable.ic_exclamation_marks_pcone
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
            compoundDrawablePadding=5
            setTextColor(
                    if (isFromBuy123())
                        ContextCompat.getColor(itemHolder.itemView.context, R.color.color_orange_f6b)
                    else
                        ContextCompat.getColor(itemHolder.itemView.context, R.color.color_red_f7422f)
            )
        }
    }

    /**
     * Sets the normal-mode listeners: checkbox selection, package editing, detail links, and
     * either rebuy or the coupon list depending on the item's state.
     */
    private fun setNormalClick(itemHolder: CartGroupSectionItemViewHolder, position: Int, item1: Item?) {
        //設定item checkbox onclick
        itemHolder.cart_item_checkbox_layout.setOnClickListener(object: OnSingleClickListener(lifecycleScope) {
            // The checkbox image is not changed here; it only reflects the new selection after
            // selectItems or unSelectItems leads to items being rebound.
            override fun onSingleClick(v: View?) {
                //若itemHolder.available爲false,則直接返回
                if (item1?.available == false) return
                //若itemHolder.selectedToCheckout爲true,則顯示item unselect call api
                if (item1?.selectToCheckout == true) {
                    // item1 is non-null in this branch, because selectToCheckout == true could not
                    // hold otherwise, so item1.id needs no safe call.
                    apiCaller.unSelectItems(arrayListOf(item1.id), ProjectXInitializedManager.SITE)
                } else {
                    CartTrackingManager.SelectCartItem(item1?.dejavuContractId?: "")
                    apiCaller.selectItems(arrayListOf(item1?.id), ProjectXInitializedManager.SITE)
                }
            }
        })
        
        // Opens the pre-select sheet in "modify" mode, prefilled with the item's current package,
        // quantity, option groups and checkout flag; unavailable items ignore the tap.
        itemHolder.cl_product_description.setOnClickListener(object :OnSingleClickListener(lifecycleScope){
            override fun onSingleClick(v: View?) {
                if (item1?.available == false) return
                val selectToCheckout = if (item1?.selectToCheckout == true) 1 else 0
                val packageSKU = item1?.packageId
                // A missing quantity defaults to 1.
                val packageQuantity = item1?.packageQuantity ?: 1
                val selectedOptionIds = item1?.optionGroups
                // Uses the first selected option of the first option group; getOrNull keeps empty
                // lists from throwing, and the id may then be null before it is parsed.
                val selectedOptionId = Utils.parseInt(item1?.optionGroups?.getOrNull(0)?.selectedOptions?.getOrNull(0)?.id)
                val selectedPackageData = SelectedPackageData(packageSKU, packageQuantity, selectedOptionIds, null, selectedOptionId)
                val selectedItemInfo = SelectedItemInfo(item1?.skuId?:"", "")
                val selectedCartItemInfo = SelectedCartItemInfo(selectToCheckout, 0, item1?.id ?: "")
                apiCaller.openPreSelectBottomSheet(selectedPackageData, selectedItemInfo , selectedCartItemInfo, "modify", "a_cart_packageModify")
            }
        })

        //設置item點選事件
        setItemClick(itemHolder, position)

        // These branches mirror the edit-mode ones in reverse: in edit mode the same views get
        // no-op listeners, so re-entering normal mode must set them again here.
        if (item1?.available == false) {
            itemHolder.tv_rebuy?.setOnClickListener(object :OnSingleClickListener(lifecycleScope){
                override fun onSingleClick(v: View?) {
                    // item1 is non-null here because this listener is only attached when
                    // item1?.available == false, which needs a non-null item.
                    val selectToCheckout = item1!!.selectToCheckout == true
                    // Rebuy sends an empty package selection so the sheet starts without choices;
                    // the mode string is "rebuyItem" for oversea groups and "modify" otherwise.
                    apiCaller.openPreSelectBottomSheet(SelectedPackageData(null,0,null,null,null),
                        SelectedItemInfo(item1.skuId ?: "", ""), SelectedCartItemInfo(if (selectToCheckout) 1 else 0, 0, item1.id?:""),
                        if (isOversea) "rebuyItem" else "modify", "a_cart_rebuyItem")
                }
            })
        } else if (item1?.couponApplied == true) {
            //设置 重复点击事件
            itemHolder.coupon_applied_layout?.setOnClickListener(object :OnSingleClickListener(lifecycleScope){
                override fun onSingleClick(v: View?) {
                    // Safe to assert: the listener exists only when couponApplied == true, which
                    // implies item1 is non-null.
                    sendGTMViewItemCoupon(item1!!)
                    apiCaller.showCouponList(item1!!.id, item1!!.couponNoticeText, item1!!.couponGroups) //查看用券列表
                }
            })
        } else if (item1?.couponApplied == false) {
            //设置 点击事件
            itemHolder.coupon_applied_layout?.setOnClickListener(object :OnSingleClickListener(lifecycleScope){
                override fun onSingleClick(v: View?) {
                    sendGTMViewItemCoupon(item1!!)
                    apiCaller.showCouponList(item1!!.id, item1!!.couponNoticeText, item1!!.couponGroups) //查看用券列表
                }
            })
        }
    }

    /**
     * Registers one shared listener on the name and the image that records a view event and
     * follows the item's appLink.
     */
    private fun setItemClick(itemHolder: CartGroupSectionItemViewHolder, position: Int) {
        val clickListener = object :OnSingleClickListener(lifecycleScope){
            override fun onSingleClick(v: View?) {
                XLog.e(TAG, "DeeplinkHandler.goHandleDeeplink")
                // items and position are read when the click happens, not at bind time, so the
                // link followed is whatever item sits at that position in the current list.
                CartTrackingManager.ViewCartItem(items?.get(position)?.dejavuContractId ?: "")
                DeeplinkHandler.goHandleDeeplink(itemHolder.itemView.context, items?.get(position)?.appLink,"a_cart_editItem")
            }
        }
        //set name click
        itemHolder.cart_group_item_name.setOnClickListener(clickListener)
        //set image click
        itemHolder.cart_item_image_layout.setOnClickListener(clickListener)
    }


    /**
     * Builds the coupon-view tracking payload: the item's contract id plus an EventCenter pageview
     * payload with an empty content map. LinkedHashMap keeps the keys in insertion order.
     */
    fun sendGTMViewItemCoupon(item : Item){
        val dejavuPayloadContent = LinkedHashMap<String, Any?>()
        val dejavuPayloadData = LinkedHashMap<String, Any?>().apply {
            put("dejavu_contract_id", item.dejavuContractId)
            put("dejavu_payload", EventCenter.getDejavuPayload("pageview","selectCoupon","a_cart_selectItemCoupon",dejavuPayloadContent))
        }
        CartTrackingManager.ViewItemCoupon(dejavuPayloadData)
    }
}
