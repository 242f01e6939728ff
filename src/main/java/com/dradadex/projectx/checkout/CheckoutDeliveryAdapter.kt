/*
 * Lists Shipment entries with title, free-shipping notice, icon and fee, and marks the row at
 * selectPosition as selected. Binding the selected row also pushes its shipment and position to
 * deliveryCallback, so the caller hears of the selection whenever that row is drawn, not only when
 * it is tapped. Rows whose shipment is not available are dimmed to 0.4 alpha, get a gray checkbox
 * and their disableNotice, and ignore taps. A tap on an enabled row only reports its position
 * through callback, and the caller sets selectPosition to move the mark.
 */
package com.dradadex.projectx.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.RowDeliveryMethodBinding
import com.dradadex.projectx.model.Shipment
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.sdk27.coroutines.onClick

class CheckoutDeliveryAdapter : RecyclerView.Adapter<DeliveryMethodViewHolder>() {
    var deliveryMethodList: List<Shipment> = listOf()
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    /**
     * -1 means no selection. The old row is refreshed only if it was a real row different from the
     * new one, so going from -1 to 2 redraws row 2 alone.
     */
    var selectPosition = -1
    set(value) {
        val oldPosition = field
        field = value
        if (oldPosition >= 0 && oldPosition != value) this.notifyItemChanged(oldPosition)
        this.notifyItemChanged(value)
    }

    var callback: OnValueCallback<Int>? = null
    var deliveryCallback: DeliveryMethodAdapterCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryMethodViewHolder {
        return DeliveryMethodViewHolder(RowDeliveryMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = deliveryMethodList.size

    override fun onBindViewHolder(holder: DeliveryMethodViewHolder, position: Int) {
        val shipment = deliveryMethodList[position]
        with(holder.binding) {
            tvDeliveryName.text = shipment.title
            tvFreeShippingNotice.text = shipment.freeShippingNotice
        }

        // Order matters: for an unavailable row, the gray checkbox set in the second call
        // overrides the selected or unchecked icon from setClickView.
        setClickView(holder, position)
        setDisableOrEnableView(holder, shipment)

        // The icon path comes from formatting the delivery_method_icon string with shipment.type.
        val iconPath = String.format(holder.itemView.context.getString(R.string.delivery_method_icon), shipment.type)
        holder.binding.icDelivery.setPath(iconPath, holder.itemView.context)

        val paymentMethodType = deliveryCallback?.getSelectPaymentMethod()?.method
        XLog.i("CheckoutDeliveryAdapter", "onBindViewHolder: $paymentMethodType")

        holder.binding.tvDeliveryFeePrice.text = shipment.getSelectShipFee(holder.itemView.context)

        holder.binding.root.onClick {
            // Alpha doubles as the enabled flag set in setDisableOrEnableView, so taps on dimmed
            // rows are dropped.
            if (holder.binding.clRow.alpha == 1.0f) {
                callback?.getValue(position)
            }
        }
    }

    private fun setDisableOrEnableView(holder: DeliveryMethodViewHolder, deliveryMethodItem: Shipment) {
        with(holder) {
            binding.clRow.apply {
                // A null available counts as unavailable.
                alpha = if (deliveryMethodItem.available == true) 1.0f else 0.4f
            }
            if (binding.clRow.alpha == 0.4f) {
                binding.ivCheckbox.apply {
                    backgroundResource = R.drawable.ic_uncheck_gray_full
                }
                binding.tvRelatedNotice.apply {
                    text = deliveryMethodItem.disableNotice
                    // A null or blank notice hides the view instead of showing an empty line.
                    visibility = if (deliveryMethodItem.disableNotice.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    private fun setClickView(holder: DeliveryMethodViewHolder, position: Int) {
        val deliveryMethodItem = deliveryMethodList[position]
        if (selectPosition == position) {
            holder.binding.ivCheckbox.apply {
                // The selected-state drawable depends on
                // ProjectXInitializedManager.isFromBuy123().
                backgroundResource = if (ProjectXInitializedManager.isFromBuy123()) R.drawable.ic_radio_buy123 else R.drawable.ic_radio_pcone
            }
            holder.binding.tvRelatedNotice.apply {
               text = deliveryMethodItem.relatedNotice
               visibility = if (deliveryMethodItem.relatedNotice.isNullOrBlank()) View.GONE else View.VISIBLE
            }
            // These fire on every bind of the selected row, including rebinds after scrolling, so
            // receivers can see the same shipment more than once.
            deliveryCallback?.onSelectDeliveryMethod(deliveryMethodItem)
            deliveryCallback?.updateNotice(position)
        } else {
            holder.binding.ivCheckbox.apply {
                backgroundResource = R.drawable.ic_uncheckbox
            }
            holder.binding.tvRelatedNotice.apply {
                // Only visibility is reset here; the old text stays until a selected or disabled
                // bind sets it again.
                visibility = View.GONE
            }
        }
    }
}
