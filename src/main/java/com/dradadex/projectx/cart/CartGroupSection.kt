/*
 * Binds one cart group into a sectioned RecyclerView: a header with the group's shipment notice
 * and an optional notice image, plus one row for each Item in items. Each row bind rebuilds its
 * visible state because holders are recycled: icons, coupon button, labels spliced into the name,
 * tags, activities, checkbox and the rebuy button. ApiCaller.isEditMode() chooses how the row's
 * listeners behave. In edit mode the checkbox toggles membership in the delete list and the other
 * taps do nothing. In normal mode the checkbox selects items for checkout, and taps open the
 * package sheet, the coupon list or a deeplink. Tracking calls go to CartTrackingManager before
 * selection, coupon and navigation actions.
 */
package com.dradadex.projectx.cart

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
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

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dradadex.projectx.R
import com.dradadex.projectx.model.Cart_Extra
import com.dradadex.projectx.model.Cart_Group
import com.dradadex.projectx.model.Item
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.tracking.CartTrackingManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.RoundedBackgroundSpan
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

import org.jetbrains.anko.append

/**
 * The section's header and row layouts are fixed by the SectionParameters below. cartGroup, items,
 * cartExtra and decreeImageUrl are mutable and are read at bind time, and setItemClick also reads
 * items at click time, so reassigning them only shows on screen after the adapter rebinds.
 */
class CartGroupSection(
    val source_site: String,
    var lifecycleScope: LifecycleCoroutineScope,
    var apiCaller: ApiCaller,
    var cartGroup: Cart_Group?,
    var items: List<Item>?,
    var cartExtra: Cart_Extra?,
    var decreeImageUrl : String?,
) : Section(
    SectionParameters
        .builder()
        .headerResourceId(R.layout.section_cart_group_shipment_notice)
        .itemResourceId(R.layout.section_cart_group_item)
        .build()
) {

    /**
     * Tag passed to every XLog call in this class.
     */
    val TAG: String = "CartGroupSection"

    /**
     * A null items list counts as zero rows, so the section then shows only its header.
     */
    override fun getContentItemsTotal(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return CartGroupSectionItemViewHolder(view)
    }

    /**
     * Each call builds a fresh listener that captures the item as it was at bind time. Returning
     * true consumes the long press, so no ordinary click fires after the delete confirm dialog is
     * requested.
     */
    private fun longClickListener(item: Item?): View.OnLongClickListener =
      View.OnLongClickListener {
        XLog.e(TAG, "longClickListener, item=$item, name=" + item?.name)
        apiCaller.showCartItemDeleteConfirmDialog(item)

        true
      }

    /**
     * The cast relies on getItemViewHolder having created every item holder for this section.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var itemHolder: CartGroupSectionItemViewHolder =
            holder as CartGroupSectionItemViewHolder

        // item is null only when items is null; otherwise position must lie inside the list.
        val item = items?.get(position)
        // The same long-press handler goes on the row and on five children, because those children
        // set their own click listeners and would otherwise consume the gesture before it reached
        // the row.
        itemHolder.itemView.setOnLongClickListener(longClickListener(item))
        itemHolder.cart_group_item_name.setOnLongClickListener(longClickListener(item))
        itemHolder.cart_item_image_layout.setOnLongClickListener(longClickListener(item))
        itemHolder.tv_rebuy.setOnLongClickListener(longClickListener(item))
        itemHolder.cl_product_description.setOnLongClickListener(longClickListener(item))
        itemHolder.coupon_applied_layout.setOnLongClickListener(longClickListener(item))

        setPath(itemHolder.cart_item_image, item?.image, holder.itemView.context)
        // Only an explicit available == false counts as unavailable; a null flag shows packageDesc
        // like an available item.
        itemHolder.cart_group_item_package.setText(if (item?.available == false) item?.unavailableDesc else item?.packageDesc)
        itemHolder.cart_group_item_option.setText(item?.optionsDesc)
        // Visibility is decided from the text just set, so a null or blank description hides its
        // line instead of leaving an empty gap.
        itemHolder.cart_group_item_package.setVisibleOrGone(itemHolder.cart_group_item_package.text.toString().isNotBlank())
        itemHolder.cart_group_item_option.setVisibleOrGone(itemHolder.cart_group_item_option.text.toString().isNotBlank())
        // The preselect indicator is hidden only for explicitly unavailable items, matching the
        // rule used for the package line.
        itemHolder.iv_show_preselect.setVisibleOrGone(item?.available != false)



        // Clear the old icons
        if (item?.icons.isNullOrEmpty()) {
            // With no icons the row is hidden but its old children stay until a later bind has
            // icons to show.
            itemHolder.cart_item_icons.visibility = View.GONE
        } else {
            itemHolder.cart_item_icons.visibility = View.VISIBLE
            // Old icon views must be removed first, or a recycled holder would keep the previous
            // item's icons next to the new ones.
            itemHolder.cart_item_icons.removeAllViews()

            // Add new icons
            var icons = item?.icons?.take(3) ?: emptyList()

            // At most three icons are shown. getIconView drops the end margin only at index 2, so
            // with three icons the last one sits flush; with two icons the second still keeps its
            // 8 dp margin.
            icons.forEachIndexed { i, it ->
                val imageView: ImageView = getIconView(holder, i)
                itemHolder.cart_item_icons.addView(imageView)
                apiCaller.showItemIcons(imageView, it)
            }
        }
        XLog.e(TAG, "item.couponApplied : " + item?.couponApplied)
        XLog.e(TAG, "item.available : " + item?.available)
        // Clears any compound drawable on the coupon text left from an earlier bind before it is
        // restyled below.
        itemHolder.coupon_applied.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        // couponApplied has three states. true shows the applied style with white text, false
        // shows the not-applied style with a flavor color, and null hides the coupon button
        // entirely.
        if (item?.couponApplied == true) {
            itemHolder.coupon_applied_layout.visibility = View.VISIBLE
            itemHolder.coupon_applied.background =
              if (ProjectXInitializedManager.isFromBuy123())
                ContextCompat.getDrawable(
                    itemHolder.itemView.context,
                    R.drawable.activity_cart_coupon_applied_bg,
                )
              else
                ContextCompat.getDrawable(
                    itemHolder.itemView.context,
                    R.drawable.activity_cart_coupon_applied_pcone_bg,
                )
            // couponButtonText wins when it is not blank; otherwise a fixed built-in label for the
            // applied state is shown.
            itemHolder.coupon_applied.setText(if (item.couponButtonText.isNullOrBlank()) "已選折價券" else item.couponButtonText)
            itemHolder.coupon_applied.setTextColor(
                ContextCompat.getColor(
                    itemHolder.itemView.context,
                    R.color.white
                ),
            )
        } else if (item?.couponApplied == false) {
            itemHolder.coupon_applied_layout.visibility = View.VISIBLE
            itemHolder.coupon_applied.background =
              if (ProjectXInitializedManager.isFromBuy123())
                ContextCompat.getDrawable(
                    itemHolder.itemView.context,
                    R.drawable.activity_cart_coupon_not_applied_bg,
                )
              else
                ContextCompat.getDrawable(
                    itemHolder.itemView.context,
                    R.drawable.activity_cart_coupon_not_applied_pcone_bg,
                )
            // Same fallback rule as the applied branch, with a different built-in label.
            itemHolder.coupon_applied.setText(if (item.couponButtonText.isNullOrBlank()) "使用折價券" else item.couponButtonText)
            var colorCode: Int;
            if (ProjectXInitializedManager.isFromBuy123()) {
                colorCode = ContextCompat.getColor(
                    itemHolder.itemView.context,
                    R.color.color_orange_f6b,
                )
            } else {
                colorCode = ContextCompat.getColor(
                    itemHolder.itemView.context,
                    R.color.color_red_f7422f,
                )
            }
            itemHolder.coupon_applied.setTextColor(colorCode)
        } else {
            // A null couponApplied hides the button; its click listener from an earlier bind is
            // left in place but cannot be reached while hidden.
            itemHolder.coupon_applied_layout.visibility = View.GONE
        }
        // 特殊組合
        if (cartGroup?.type == "special") {
            // Both branches set a color, because a recycled holder would otherwise keep the
            // background of a special group row.
            itemHolder.itemView.setBackgroundColor(Color.parseColor("#fffdf5"))
        } else {
            itemHolder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    itemHolder.itemView.context,
                    R.color.white
                ),
            )
        }
        itemHolder.price.text = item?.price
        itemHolder.strikethrough_price.text = item?.strikeThroughPrice
        // Assigning rather than OR-ing the flag replaces every other paint flag on this view with
        // strike-through only.
        itemHolder.strikethrough_price.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        // item tags and activities
        if (itemHolder.cart_item_tags.childCount > 0)
            itemHolder.cart_item_tags.removeAllViews()
        if (itemHolder.cart_item_activities.childCount > 0)
            itemHolder.cart_item_activities.removeAllViews()

        // Build the spannale item name
        val builder = SpannableStringBuilder()

        // label
        if (item?.labels.isNullOrEmpty()) {
            // Without labels the name is the whole text.
            builder.append(item?.name ?: "", Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // The label colors follow the same flavor switch as the coupon and checkbox styling.
            var bg_color: Int;
            var text_color: Int;
            if (ProjectXInitializedManager.isFromBuy123()) {
                bg_color = ContextCompat.getColor(
                    itemHolder.itemView.context,
                    R.color.color_orange_f48e1e
                )
                text_color = ContextCompat.getColor(
                    itemHolder.itemView.context,
                    R.color.color_orange_fff3e7
                )
            } else {
                bg_color = ContextCompat.getColor(
                    itemHolder.itemView.context,
                    R.color.color_red_f7422f
                )
                text_color = ContextCompat.getColor(
                    itemHolder.itemView.context,
                    R.color.color_red_fff0ee
                )
            }
            // Each label is appended as " label " with a rounded background span and a 12 dp size
            // span, then followed by a plain space, and the item name comes last. For example,
            // labels [A, B] and name N give " A " styled, " ", " B " styled, " ", then N.
            for (i in item?.labels?.indices!!) {
                val spannableString = SpannableString("${item?.labels!![i]} ")
                val roundedBackgroundSpan = RoundedBackgroundSpan(
                    context = itemHolder.itemView.context,
                    backgroundColor = text_color,
                    textColor = bg_color,
                    cornerRadius = 4F,
                    textSize = 12F
                )
                builder.append(" " + spannableString, roundedBackgroundSpan, AbsoluteSizeSpan(12, true),
                               Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(" ")
                val inflater: LayoutInflater =
                    itemHolder.itemView.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view: View = inflater.inflate(R.layout.row_cart_item_label, null)
                val textView: TextView = view.findViewById(R.id.cart_item_label)
                textView.text = item?.labels!![i] ?: ""
            }
            builder.append(item?.name ?: "", Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The built text replaces the name entirely, so labels from an earlier bind never leak
        // through.
        itemHolder.cart_group_item_name.text = builder

        // tags
        if (item?.tags.isNullOrEmpty()) {
            itemHolder.cart_item_tags.removeAllViews()
        } else {
            itemHolder.cart_item_tags.visibility = View.VISIBLE
            // At most two tags are shown; any extra tags are ignored.
            var size = item?.tags!!.size.coerceAtMost(2)
            for (i in 0 until size) {
                val inflater: LayoutInflater =
                    itemHolder.itemView.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view: View = inflater.inflate(R.layout.row_cart_item_tag, null)
                val imageView: ImageView = view.findViewById(R.id.cart_item_tag_icon)
                // Each tag row gets its icon, its text color and its background color from the
                // tag's own fields; the colors are strings converted by Utils.parseColor.
                setPath(imageView, item?.tags!![i].icon_url, itemHolder.itemView.context)
                val textView = view.findViewById<TextView>(R.id.cart_item_tag_text)
                if (textView != null) {
                    textView.text = item?.tags!![i].text
                    textView.setTextColor(Utils.parseColor(item?.tags!![i].text_color))
                }
                val rootView = view.findViewById<RelativeLayout>(R.id.rootView)
                rootView.setBackgroundColor(Utils.parseColor(item?.tags!![i].background_color))
                itemHolder.cart_item_tags.addView(view)
            }
        }
        // activities
        if (item?.activities.isNullOrEmpty()) {
            itemHolder.cart_item_activities.visibility = View.GONE
            itemHolder.cart_item_activities.removeAllViews()
        } else {
            itemHolder.cart_item_activities.visibility = View.VISIBLE
            for (i in item?.activities!!.indices) {
                val inflater: LayoutInflater =
                    itemHolder.itemView.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view: View = inflater.inflate(R.layout.row_cart_item_activity, null)
                val imageView: ImageView = view.findViewById(R.id.cart_item_activity_icon)
                setPath(imageView, item?.activities!![i].icon_url, itemHolder.itemView.context)
                val textView = view.findViewById<TextView>(R.id.cart_item_activity_text)
                if (textView != null) {
                    textView.text = item?.activities!![i].text
                    // The second argument is the fallback color string used for the activity text.
                    textView.setTextColor(
                        Utils.parseColor(
                            item?.activities!![i].textColor,
                            "#9b9b9b"
                        )
                    )
                }
                itemHolder.cart_item_activities.addView(view)
            }
        }
        // In edit mode the checkbox reflects the delete list rather than selectToCheckout, and
        // every other tap becomes a no-op.
        if (apiCaller.isEditMode()) {
            // Edit mode
            if (apiCaller.deleteList != null && apiCaller.deleteList!!.contains(item?.id)) {
                // checked
                if(ProjectXInitializedManager.isFromBuy123())
                    itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_buy123)
                else
                    itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_pcone)
            } else {
                // unchecked
                itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_uncheckbox)
            }
            // Toggling updates the checkbox image at once, then asks ApiCaller to refresh the
            // list. Tracking is sent only when an item is added to the delete list, not when it is
            // removed.
            itemHolder.cart_item_checkbox_layout.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    if ((apiCaller.deleteList != null && apiCaller.deleteList!!.contains(item?.id))) {
                        // unselected
                        apiCaller.removeFromDeleteList(item)
                        itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_uncheckbox)
                    } else {
                        // selected
                        CartTrackingManager.SelectCartItem(item?.dejavuContractId ?: "")
                        apiCaller.addToDeleteList(item)
                        if(ProjectXInitializedManager.isFromBuy123())
                            itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_buy123)
                        else
                            itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_pcone)
                    }
                    apiCaller.notifyListChanged()
                }
            })
            // These no-op listeners replace the normal-mode navigation, package and coupon
            // handlers that a recycled holder may still carry from an earlier bind.
            itemHolder.cart_item_image_layout.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    // Nothing to do
                }
            })
            itemHolder.cart_group_item_name.setOnClickListener{
                // Nothing to do.
            }
            itemHolder.cl_product_description.setOnClickListener {
                // Nothing to do.
            }
            // The rebuy listener is replaced only for unavailable items, because only those rows
            // show the rebuy button.
            if(item?.available == false) {
                itemHolder.tv_rebuy.setOnClickListener {
                    // Nothing to do.
                }

                // 下架狀態
                itemHolder.coupon_applied_layout.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(v: View) {
                        // Nothing to do.
                    }
                })
            }else if (item?.couponApplied == true) {
                itemHolder.coupon_applied_layout.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(v: View) {
                        // Nothing to do.
                    }
                })
            } else if (item?.couponApplied == false) {
                itemHolder.coupon_applied_layout.setOnClickListener(object :
                  OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(v: View) {
                        // Nothing to do.
                    }
                })
            }
        } else {
            // Normal mode
            // Change checkbox icon
            if(item?.available == false) {
                itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_disable)
            }else {
                if (item?.selectToCheckout == true) {
                    // checked
                    if(ProjectXInitializedManager.isFromBuy123())
                        itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_buy123)
                    else
                        itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_checkbox_pcone)
                } else {
                    // unchecked
                    itemHolder.cart_item_checkbox.setImageResource(R.drawable.ic_cart_item_uncheckbox)
                }

            }

            // In normal mode all tap handlers are set by setNormalClick, which also calls
            // setItemClick.
            setNormalClick(itemHolder, position, item)

        }
        // This runs after both modes. Unavailable rows show the rebuy button and hide their tags
        // and bottom layout, while available rows restore the bottom layout and hide the rebuy
        // button.
        if(item?.available == false) {
            setReBuyView(itemHolder)
            itemHolder.cart_item_tags.visibility = View.GONE
            itemHolder.bottomLayout.visibility = View.GONE
        }else{
            itemHolder.bottomLayout.visibility = View.VISIBLE
            itemHolder.tv_rebuy.visibility = View.GONE
        }
    }

    /**
     * Builds an 18 dp square icon view with an 8 dp end margin, except at index 2, the last of the
     * three icons onBindItemViewHolder shows.
     */
    private fun getIconView(holder: RecyclerView.ViewHolder, index: Int): ImageView {
        val imageView = ImageView(holder.itemView.context)
        val layoutParams = LinearLayout.LayoutParams(
            Utils.dpToPx(18),
            Utils.dpToPx(18)
        )

        layoutParams.setMargins(
            0,
            0,
            if (index == 2) 0 else Utils.dpToPx(8),
            0
        )
        imageView.layoutParams = layoutParams
        return imageView
    }

    /**
     * Styles the rebuy button for an unavailable item: a flavor background, a fixed label, a
     * leading exclamation icon and a flavor text color. It is called on every bind of an
     * unavailable row, so these settings are always applied in full.
     */
    private fun setReBuyView(itemHolder: CartGroupSectionItemViewHolder) {
        itemHolder.tv_rebuy.visibility = View.VISIBLE
        itemHolder.tv_rebuy.background =
          if (ProjectXInitializedManager.isFromBuy123())
            ContextCompat.getDrawable(
                itemHolder.itemView.context,
                R.drawable.activity_cart_coupon_not_applied_bg,
            )
          else
            ContextCompat.getDrawable(
                itemHolder.itemView.context,
                R.drawable.activity_cart_coupon_not_applied_pcone_bg,
            )

        itemHolder.tv_rebuy.setText("重新選擇商品")

        val res =
          if (ProjectXInitializedManager.isFromBuy123())
            R.drawable.ic_exclamation_marks_buy123
          else
            R.drawable.ic_exclamation_marks_pcone

        itemHolder.tv_rebuy.setCompoundDrawablesRelativeWithIntrinsicBounds(
            res,
            0,
            0,
            0,
        )
        // This padding is set in raw pixels, not dp.
        itemHolder.tv_rebuy.compoundDrawablePadding = 5
        itemHolder.tv_rebuy.setTextColor(
            if (ProjectXInitializedManager.isFromBuy123())
                ContextCompat.getColor(
                    itemHolder.itemView.context,
                    R.color.color_orange_f6b,
                )
            else
                ContextCompat.getColor(
                    itemHolder.itemView.context,
                    R.color.color_red_f7422f,
                )
        )
    }

    /**
     * Sets the normal-mode handlers. The checkbox and the description do nothing for items that
     * are explicitly unavailable, and the coupon listener is chosen by the same three-state
     * couponApplied rule used for its styling.
     */
    private fun setNormalClick(itemHolder: CartGroupSectionItemViewHolder, position : Int, item: Item?) {
        itemHolder.cart_item_checkbox_layout.setOnClickListener(object :
          OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                if(item?.available != false) {
                    if (item?.selectToCheckout == true) {
                        // unselected
                        var id = arrayListOf(item!!.id)
                        apiCaller?.unSelectItems(id, ProjectXInitializedManager.SITE)
                    } else {
                        // selected
                        CartTrackingManager.SelectCartItem(item?.dejavuContractId ?: "")
                        var id = arrayListOf(item?.id)
                        apiCaller?.selectItems(id, ProjectXInitializedManager.SITE)
                    }
                }
            }
        })
        itemHolder.cl_product_description.setOnClickListener(object :
          OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                if(item?.available != false) {
                    // Opens the package sheet with the item's current package, quantity (1 when
                    // null) and option groups. The checkout flag is passed as 1 or 0 from
                    // selectToCheckout, with "modify" and the package-modify event name.
                    apiCaller?.openPreSelectBottomSheet(
                      SelectedPackageData(
                        item?.packageId,
                        item?.packageQuantity ?: 1,
                        item?.optionGroups,
                        null
                      ),
                      SelectedItemInfo(item?.skuId ?: "", ""),
                      SelectedCartItemInfo(if (item?.selectToCheckout == true) 1 else 0, 0, item?.id ?: ""),
                      "modify",
                      "a_cart_packageModify"
                    )
                }
            }

        })
        // Name and image taps lead to the product deeplink; see setItemClick.
        this@CartGroupSection.setItemClick(itemHolder, position)
        if(item?.available == false) {
            // The rebuy sheet starts from empty package data (null package, quantity 0) and keeps
            // only the sku and cart item id, under the rebuy event name.
            itemHolder.tv_rebuy.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    apiCaller?.openPreSelectBottomSheet(
                            SelectedPackageData( null, 0,null,null),
                            SelectedItemInfo(item?.skuId ?: "",""),
                            SelectedCartItemInfo(if (item?.selectToCheckout == true)  1 else 0, 0, item?.id ?: ""),
                            "modify", "a_cart_rebuyItem")
                }
            })
        }else if (item?.couponApplied == true) {
            itemHolder.coupon_applied_layout.setOnClickListener(object :
                    OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    // couponApplied being true or false here implies item is not null, so the
                    // non-null assertions hold. Tracking is sent before ApiCaller shows the coupon
                    // list for this item id.
                    sendGTMViewItemCoupon(item!!)
                    apiCaller?.showCouponList(item!!.id, item.couponNoticeText, item.couponGroups)
                }
            })
        } else if (item?.couponApplied == false) {
            itemHolder.coupon_applied_layout.setOnClickListener(object :
                    OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    sendGTMViewItemCoupon(item!!)
                    apiCaller?.showCouponList(item!!.id, item.couponNoticeText, item.couponGroups)
                }
            })
        }
    }

    /**
     * Handles name and image taps with one shared listener. It reads items by the bound position
     * when the tap happens, not by the captured item, so it uses whatever list items holds at that
     * moment. The contract id is tracked first, then appLink is passed to DeeplinkHandler under
     * the edit-item event name.
     */
    private fun setItemClick(itemHolder: CartGroupSectionItemViewHolder, position:Int){
        val onClickListener = object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                XLog.e(TAG, "DeeplinkHandler.goHandleDeeplink")
                val dejavuContractId = items?.get(position)?.dejavuContractId ?: ""
                CartTrackingManager.ViewCartItem(dejavuContractId)
                val deeplink = items?.get(position)?.appLink
                DeeplinkHandler.goHandleDeeplink(itemHolder.itemView.context, deeplink, "a_cart_editItem")
            }
        }
        itemHolder.cart_group_item_name.setOnClickListener(onClickListener)
        itemHolder.cart_item_image_layout.setOnClickListener(onClickListener)
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return CartGroupSectionHeaderViewHolder(view)
    }

    /**
     * The cast relies on getHeaderViewHolder having created the header holder.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        holder as CartGroupSectionHeaderViewHolder
        holder.cart_shipment_notice.text = cartGroup?.shipmentNotice
        // The notice image is loaded on every header bind. Its visibility is set only inside the
        // Glide callbacks, so it keeps its earlier state until loading finishes.
        Glide.with(holder.cart_shipment_alcohol_notice.context)
                .load(decreeImageUrl)
                .addListener(object : RequestListener<Drawable>{
                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                    ): Boolean {
                        XLog.e("RequestListener", "onLoadFailed, decreeImageUrl=$decreeImageUrl")
                        holder.cart_shipment_alcohol_notice.setVisibleOrGone(false)
                        // Returning true tells Glide the failure is handled, so no error drawable
                        // is put into the view; the view is simply hidden.
                        return true
                    }

                    override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                    ): Boolean {
                        XLog.d("RequestListener", "onResourceReady, decreeImageUrl=$decreeImageUrl")
                        // The image is shown only when cartExtra has an alcohol value, even if it
                        // loaded. Returning false lets Glide place the drawable into the view.
                        holder.cart_shipment_alcohol_notice.setVisibleOrGone(cartExtra?.alcohol != null)
                        return false
                    }

                })
                .into(holder.cart_shipment_alcohol_notice)
    }

    /**
     * Looks up every row child once per holder so repeated binds don't search the view tree again.
     * All lookups assume the ids exist in section_cart_group_item.
     */
    class CartGroupSectionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cart_item_checkbox_layout: RelativeLayout =
            itemView.findViewById(R.id.cart_item_checkbox_layout)
        val cart_item_checkbox: ImageView = itemView.findViewById(R.id.cart_item_checkbox)
        val cart_item_image_layout: CardView = itemView.findViewById(R.id.cart_item_image_layout)
        val cart_item_image: ImageView = itemView.findViewById(R.id.cart_item_image)
        val cart_item_info: LinearLayout = itemView.findViewById(R.id.cart_item_info)
        val cart_group_item_name: TextView = itemView.findViewById(R.id.cart_group_item_name)
        val cart_group_item_package: TextView = itemView.findViewById(R.id.cart_group_item_package)
        val cart_group_item_option: TextView = itemView.findViewById(R.id.cart_group_item_option)
        val cart_item_icons: LinearLayout = itemView.findViewById(R.id.cart_item_icons)
        val cart_item_tags: LinearLayout = itemView.findViewById(R.id.cart_item_tags)
        val coupon_applied_layout: RelativeLayout =
            itemView.findViewById(R.id.coupon_applied_layout)
        val coupon_applied: TextView = itemView.findViewById(R.id.coupon_applied)
        val price: TextView = itemView.findViewById(R.id.price)
        val strikethrough_price: TextView = itemView.findViewById(R.id.strikethrough_price)
        val cart_item_activities: LinearLayout = itemView.findViewById(R.id.cart_item_activities)
        val iv_show_preselect: AppCompatImageView = itemView.findViewById(R.id.iv_show_preselect)
        val cl_product_description: ConstraintLayout =
            itemView.findViewById(R.id.cl_product_description)
        val bottomLayout: RelativeLayout = itemView.findViewById(R.id.bottomLayout)
        val tv_rebuy: AppCompatTextView = itemView.findViewById(R.id.tv_rebuy)
    }

    /**
     * Holds the header's notice text and the notice image from section_cart_group_shipment_notice.
     */
    class CartGroupSectionHeaderViewHolder(headerView: View) : RecyclerView.ViewHolder(headerView) {
        val cart_shipment_notice: TextView =
            headerView.findViewById(R.id.cart_group_shipment_notice)
        val cart_shipment_alcohol_notice: AppCompatImageView =
                headerView.findViewById(R.id.cartAlcoholNoticeImageView)
    }

    /**
     * Builds the coupon-view event from the item's contract id and a payload from EventCenter for
     * the pageview/selectCoupon step, then hands it to CartTrackingManager. Both coupon listeners
     * in setNormalClick call this before opening the coupon list.
     */
    fun  sendGTMViewItemCoupon(item: Item){
        val eventBundle = mutableMapOf<String, Any?>(
                "dejavu_contract_id" to item?.dejavuContractId,
                "dejavu_payload" to EventCenter.getDejavuPayload("pageview", "selectCoupon", "a_cart_selectItemCoupon", mutableMapOf<String, Any>())
        )
        CartTrackingManager.ViewItemCoupon(eventBundle)
    }

}
