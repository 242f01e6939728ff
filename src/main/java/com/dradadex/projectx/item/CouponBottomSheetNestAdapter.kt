/*
 * A RecyclerView adapter that shows one coupon row per entry of coupons, using the same row layout
 * for every entry. Each bind fills the texts, hides any view whose text is null or blank, and
 * styles the row from the coupon's style string and the Buy123 flag. It also sets click handlers
 * that copy a code, ask the listener to get a coupon or to log in, or open a package. Assigning
 * coupons or type redraws every row, and type is read again at click time to build the tracking
 * labels.
 */
package com.dradadex.projectx.item

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.CouponForEachItem
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.snakeCaseToCamelCase
import org.jetbrains.anko.textColor

class CouponBottomSheetNestAdapter(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    var couponActionListener: CouponActionListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any assignment, including null, redraws the whole list; a null list gives zero rows, and a
     * null entry inside the list is skipped in onBindViewHolder, so nothing is bound for it.
     */
    var coupons: List<CouponForEachItem?>? = null
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    /**
     * Read inside the click handlers when a click happens, not at bind time, so a later assignment
     * changes the labels of rows already on screen.
     */
    var type: String? = null
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    /**
     * viewType is ignored because every row uses row_coupon_amount.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.row_coupon_amount, viewGroup, false)
        return ItemViewHolder(view)
    }

    /**
     * Only ItemViewHolder instances are handled. For each field the text is set first and then
     * visibility follows blankness; for example, a title of "  " is set but hidden with GONE.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ItemViewHolder) {
            coupons?.get(position)?.let {
                viewHolder.apply {
                    title.text = it.title
                    desc.text = it.desc
                    duration.text = it.duration
                    title.visibility = if (it.title.isNullOrBlank()) View.GONE else View.VISIBLE
                    desc.visibility = if (it.desc.isNullOrBlank()) View.GONE else View.VISIBLE
                    duration.visibility = if (it.duration.isNullOrBlank()) View.GONE else View.VISIBLE
                    getButton.visibility =
                        if (it.coupon_cta_text.isNullOrBlank()) View.GONE else View.VISIBLE
                    getButton.text = it.coupon_cta_text
                    afterDiscount.visibility =
                        if (it.packageCtaText.isNullOrBlank()) View.GONE else View.VISIBLE
                    // Appends " >" to the package text, so "Check price" shows as "Check price >".
                    afterDiscount.text = "${it.packageCtaText} >"
                    // Styling and click setup run on every bind because holders are recycled, and
                    // each style branch sets the title, desc and duration colours again so an
                    // earlier row's palette does not carry over.
                    setCouponUI(this, it)
                    setCouponClick(this, it, position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return coupons?.size ?: 0
    }

    /**
     * copyButton is always hidden. The stamp shows only when style contains "applied" or equals
     * "disabled", but its image is set in every case.
     */
    private fun setCouponUI(viewHolder: ItemViewHolder, coupon: CouponForEachItem) {
        viewHolder.copyButton.visibility = View.GONE
        viewHolder.stamp.visibility =
            if (coupon.style?.contains("applied") == true || coupon.style == "disabled") View.VISIBLE else View.GONE
        viewHolder.stamp.setPath(getStampStyle(coupon.style), viewHolder.itemView.context)
        viewHolder.getButton.textColor =
            ContextCompat.getColor(viewHolder.itemView.context, getTextColor(coupon.style))

        // The branch is chosen by prefix: "golden…" uses the golden palette, "normal…" uses the
        // Buy123 or PCONE palette, and anything else, including null and "disabled", uses grey.
        if (coupon.style?.startsWith("golden") == true) {
            // 金色
            viewHolder.title.textColor =
                ContextCompat.getColor(viewHolder.itemView.context, R.color.color_golden_c36105)
            viewHolder.duration.textColor =
                ContextCompat.getColor(viewHolder.itemView.context, R.color.color_golden_c36105)
            viewHolder.desc.textColor =
                ContextCompat.getColor(viewHolder.itemView.context, R.color.color_golden_c36105)
            viewHolder.afterDiscount.setBackground(
                ContextCompat.getDrawable(
                    viewHolder.itemView.context,
                    R.drawable.bg_radius_12_color_ffffff
                )
            )
            viewHolder.afterDiscount.textColor =
                ContextCompat.getColor(viewHolder.itemView.context, R.color.color_golden_c36105)
            viewHolder.dashLine.setPath(
                R.drawable.dash_line_golden,
                viewHolder.itemView.context
            )
            viewHolder.couponSection.setBackgroundResource(R.drawable.bg_radius_4_color_fce099)
        } else if (coupon.style?.startsWith("normal") == true) {
            // 一般：PCONE 或 Buy123
            viewHolder.desc.setTextColor(viewHolder.defaultDescColors)
            viewHolder.duration.setTextColor(viewHolder.defaultDurationColors)
            viewHolder.title.textColor =
                ContextCompat.getColor(viewHolder.itemView.context, if (isBuy123()) R.color.color_orange_ff6b00 else R.color.color_red_f7422f)
            viewHolder.afterDiscount.setBackground(
                ContextCompat.getDrawable(
                    viewHolder.itemView.context,
                    if (isBuy123()) R.drawable.stroke_corners_ff8933_12 else R.drawable.stroke_corners_f96859_12
                )
            )
            viewHolder.afterDiscount.textColor =
                ContextCompat.getColor(
                    viewHolder.itemView.context,
                    if (isBuy123()) R.color.color_orange_ff6b00 else R.color.color_red_f7422f
                )
            viewHolder.dashLine.setPath(
                if (isBuy123()) R.drawable.dash_line_buy123 else R.drawable.dash_line_pcone,
                viewHolder.itemView.context
            )
            viewHolder.couponSection.setBackgroundResource(
                if (isBuy123()) R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_buy123
                else R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_pcone
            )
        } else {
            // 灰色
            viewHolder.desc.textColor =
                ContextCompat.getColor(viewHolder.itemView.context, R.color.color_gray_C3C3C3)
            viewHolder.title.textColor =
                ContextCompat.getColor(viewHolder.itemView.context, R.color.color_gray_C3C3C3)
            viewHolder.afterDiscount.setBackground(
                ContextCompat.getDrawable(
                    viewHolder.itemView.context,
                    R.drawable.bg_radius_12_color_ffffff
                )
            )
            viewHolder.afterDiscount.textColor =
                ContextCompat.getColor(viewHolder.itemView.context, R.color.color_gray_C3C3C3)
            viewHolder.dashLine.setPath(
                R.drawable.dash_line_gray,
                viewHolder.itemView.context
            )
            viewHolder.couponSection.setBackgroundResource(R.drawable.bg_4dp_corner_gray_stroke)
            viewHolder.duration.textColor =
                ContextCompat.getColor(viewHolder.itemView.context, R.color.color_gray_C3C3C3)

        }
    }

    /**
     * Both listeners are replaced on every bind. Each closure keeps the coupon and position from
     * that bind, so clicks report the position the row had when it was last bound.
     */
    private fun setCouponClick(
        viewHolder: ItemViewHolder,
        coupon: CouponForEachItem,
        position: Int
    ) {
        viewHolder.copySection.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(v: View) {
                // Only the actions "copy" and "get_coupon" do anything; any other action or a null
                // coupon_cta matches no branch and the click is ignored.
                when {
                    coupon.coupon_cta?.action == "copy" -> {
                        val clipboard =
                            viewHolder.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The coupon code is copied as plain text with a null label, and then a
                        // toast and a copy tracking event follow.
                        val clip = ClipData.newPlainText(null, coupon.code)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(
                            viewHolder.itemView.context,
                            "折價券代碼已複製",
                            Toast.LENGTH_SHORT
                        ).show()
                        // The label has the form "a_item_discount_<converted type>_<position>",
                        // and the same form is reused by every event and the login action below.
                        ItemTrackingManager.sendCopyDiscountCoupon("a_item_discount_${type.snakeCaseToCamelCase()}_$position")
                    }
                    coupon.coupon_cta?.action == "get_coupon" -> {
                        // A null xCookieManager compares unequal to true, so it is treated as not
                        // logged in and goes to the login path.
                        if (ProjectXInitializedManager.xCookieManager?.isLogin() == true) {
                            couponActionListener?.onCouponClickAction(
                                CouponTypeAction.CouponClick(
                                    coupon.coupon_cta!!.apiParam
                                )
                            )
                            ItemTrackingManager.sendReceiveDiscountCoupon("item", "a_item_discount_${type.snakeCaseToCamelCase()}_$position")
                        } else {
                            // When the user is not logged in, the tracking label is passed to the
                            // listener instead of a tracking event being sent here.
                            couponActionListener?.onCouponClickAction(
                                CouponTypeAction.CouponLogin("a_item_discount_${type.snakeCaseToCamelCase()}_$position")
                            )
                        }
                    }
                }
            }
        })

        viewHolder.afterDiscount.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(v: View) {
                // If packageCta is null, a PackageClick carrying a null apiParam is still sent,
                // followed by the price tracking event.
                couponActionListener?.onCouponClickAction(CouponTypeAction.PackageClick(coupon.packageCta?.apiParam))
                ItemTrackingManager.sendCheckDiscountCouponPrice("a_item_discount_${type.snakeCaseToCamelCase()}_$position")
            }
        })
    }

    /**
     * Checks run in order: "golden-applied" gives the golden stamp, "disabled" gives the applied
     * stamp, and "normal-applied" gives the Buy123 stamp only under Buy123. Every other style,
     * such as "normal-applied" outside Buy123, falls back to the PCONE stamp.
     */
    private fun getStampStyle(style: String?) = when {
        style == "golden-applied" -> R.drawable.ic_coupon_stamp_golden
        style == "disabled" -> R.drawable.ic_coupon_stamp_applied
        style == "normal-applied" && isBuy123() -> R.drawable.ic_coupon_stamp_buy123
        else -> R.drawable.ic_coupon_stamp_pcone
    }

    /**
     * Order matters: "golden-applied" matches the golden check first. "normal" under Buy123
     * reaches isBuy123() and gets orange, while null outside Buy123 ends at red.
     */
    private fun getTextColor(style: String?) = when {
        style?.contains("golden") == true -> R.color.color_golden_c36105
        style == "disabled" -> R.color.color_gray_C3C3C3
        style == "normal-applied" -> R.color.color_gray_9b9b9b
        isBuy123() -> R.color.color_orange_ff6b00
        else -> R.color.color_red_f7422f
    }

    /**
     * The global flag is read on each call, so a row's colours follow its value at the moment that
     * row is bound.
     */
    private fun isBuy123(): Boolean {
        return ProjectXInitializedManager.isFromBuy123()
    }

    /**
     * Each view is looked up once per holder, and the holder is reused for any coupon bound to it.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.coupon_title_amount)
        val desc: TextView = view.findViewById(R.id.coupon_title_description)
        val duration: TextView = view.findViewById(R.id.coupon_title_duration)
        /**
         * These capture the inflated layout's colour lists before any bind changes them, so the
         * "normal" branch can restore the original colours.
         */
        val defaultDescColors = desc.textColors
        val defaultDurationColors = duration.textColors
        val copySection: ConstraintLayout = view.findViewById(R.id.row_coupon_amount_copy_section)
        val copyButton: TextView =
            view.findViewById(R.id.row_coupon_amount_copy_button)
        val couponSection: ConstraintLayout = view.findViewById(R.id.row_coupon_amount_section)
        val getButton: TextView =
            view.findViewById(R.id.row_coupon_amount_get_button)
        val afterDiscount: TextView =
            view.findViewById(R.id.coupon_each_after_discount)
        val stamp: ImageView = view.findViewById(R.id.row_coupon_coupon_stamp)
        val dashLine: ImageView = view.findViewById(R.id.dash_line_division)
    }
}
