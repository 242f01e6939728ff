/*
 * Shows a checkout price breakdown as a RecyclerView list, one row per CheckoutPriceDetailGroup.
 * getItemViewType turns each entry's type string into one of five view-type codes.
 * onCreateViewHolder inflates the matching row binding for that code, or a bare View for any
 * unrecognised type. onBindViewHolder then checks the holder class and fills title and amount,
 * plus desc on promotion rows. On the four known row kinds it shows a notice icon when a link is
 * present and passes taps to the optional listener.
 */
package com.dradadex.projectx.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowCheckoutPriceGroupDetailDiscountBinding
import com.dradadex.projectx.databinding.RowCheckoutPriceGroupDetailNormalBinding
import com.dradadex.projectx.databinding.RowCheckoutPriceGroupDetailPromotionBinding
import com.dradadex.projectx.databinding.RowCheckoutPriceGroupDetailSubtotalBinding
import com.dradadex.projectx.model.CheckoutPriceDetailGroup
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone

/**
 * checkout detail group list
 */
class CheckoutDetailGroupAdapter(
    private val context: Context,
    private val groupDetails: ArrayList<CheckoutPriceDetailGroup>?,
    private val checkoutDetailGroupActionListener: CheckoutDetailGroupActionListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = javaClass.simpleName
    /**
     * These codes tie getItemViewType to onCreateViewHolder, so both must use the same values. Any
     * type string outside the four known ones falls to EMPTY (4).
     */
    private var NORMAL = 0
    private val DISCOUNT = 1
    private val SUBTOTAL = 2
    private val PROMOTION = 3
    private val EMPTY = 4

    /**
     * Called with the bound group whenever a row of the four known kinds is tapped, whether or not
     * that group has a noticeLink.
     */
    interface CheckoutDetailGroupActionListener {
        fun onNoticeLinkClick(detail: CheckoutPriceDetailGroup?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // An EMPTY code, or any other unmatched code, gets a plain View built from the adapter's
        // context, so the row shows nothing.
        return if (viewType == NORMAL) RowCheckoutPriceGroupDetailNormalViewHolder(
            RowCheckoutPriceGroupDetailNormalBinding.inflate(layoutInflater, parent, false)
        ) else if (viewType == DISCOUNT) RowCheckoutPriceGroupDetailDiscountViewHolder(
            RowCheckoutPriceGroupDetailDiscountBinding.inflate(layoutInflater, parent, false)
        ) else if (viewType == SUBTOTAL) RowCheckoutPriceGroupDetailSubtotalViewHolder(
            RowCheckoutPriceGroupDetailSubtotalBinding.inflate(layoutInflater, parent, false)
        ) else if (viewType == PROMOTION) RowCheckoutPriceGroupDetailPromotionViewHolder(
            RowCheckoutPriceGroupDetailPromotionBinding.inflate(layoutInflater, parent, false)
        ) else EmptyViewHolder(View(context))
    }

    override fun getItemViewType(position: Int): Int {
        // The match is exact and case-sensitive. For example, "promotion" gives 3, while
        // "Promotion", a null type or a null group all give EMPTY (4).
        return when (groupDetails?.get(position)?.type) {
            "normal" -> NORMAL
            "discount" -> DISCOUNT
            "subtotal" -> SUBTOTAL
            "promotion" -> PROMOTION
            else -> EMPTY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Logs the full group at warning level on every bind, not only when something fails.
        XLog.w(
            TAG,
            "initCheckoutDetail, onBindViewHolder" + ", groupDetails?.get(" + position + ")=" + groupDetails?.get(
                position
            )
        )

        val group = groupDetails?.get(position)
        XLog.d(TAG, "initCheckoutDetail, onBindViewHolder" + ", detail.type=" + group?.type)

        if (holder is RowCheckoutPriceGroupDetailNormalViewHolder) {
            holder.binding.title.text = group?.title
            holder.binding.amount.text = group?.amount

            // The icon appears only when noticeLink holds non-whitespace text, so a link of " "
            // hides it.
            holder.binding.noticeLinkIcon.setVisibleOrGone(!group?.noticeLink.isNullOrBlank())
            // The listener sits on the whole row, not just the icon, so taps reach it even when
            // the icon is hidden. It receives the group captured at this bind.
            holder.binding.root.setOnClickListener {
                checkoutDetailGroupActionListener?.onNoticeLinkClick(group)
            }
        } else if (holder is RowCheckoutPriceGroupDetailDiscountViewHolder) {
            holder.binding.title.text = group?.title
            holder.binding.amount.text = group?.amount

            holder.binding.noticeLinkIcon.setVisibleOrGone(!group?.noticeLink.isNullOrBlank())
            holder.binding.root.setOnClickListener {
                checkoutDetailGroupActionListener?.onNoticeLinkClick(group)
            }
        } else if (holder is RowCheckoutPriceGroupDetailSubtotalViewHolder) {
            holder.binding.title.text = group?.title
            holder.binding.amount.text = group?.amount

            holder.binding.noticeLinkIcon.setVisibleOrGone(!group?.noticeLink.isNullOrBlank())
            holder.binding.root.setOnClickListener {
                checkoutDetailGroupActionListener?.onNoticeLinkClick(group)
            }
        } else if (holder is RowCheckoutPriceGroupDetailPromotionViewHolder) {
            holder.binding.title.text = group?.title
            holder.binding.amount.text = group?.amount
            // Only promotion rows have a desc view; the other three kinds show just title and
            // amount.
            holder.binding.desc.text = group?.desc

            holder.binding.noticeLinkIcon.setVisibleOrGone(!group?.noticeLink.isNullOrBlank())
            holder.binding.root.setOnClickListener {
                checkoutDetailGroupActionListener?.onNoticeLinkClick(group)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so RecyclerView never asks the other methods for a
        // position in it.
        return groupDetails?.size ?: 0
    }

    inner class RowCheckoutPriceGroupDetailNormalViewHolder(val binding: RowCheckoutPriceGroupDetailNormalBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    inner class RowCheckoutPriceGroupDetailDiscountViewHolder(val binding: RowCheckoutPriceGroupDetailDiscountBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    inner class RowCheckoutPriceGroupDetailSubtotalViewHolder(val binding: RowCheckoutPriceGroupDetailSubtotalBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    inner class RowCheckoutPriceGroupDetailPromotionViewHolder(val binding: RowCheckoutPriceGroupDetailPromotionBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    /**
     * EmptyViewHolder has no binding, and onBindViewHolder matches none of its branches for it, so
     * it stays blank.
     */
    inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
