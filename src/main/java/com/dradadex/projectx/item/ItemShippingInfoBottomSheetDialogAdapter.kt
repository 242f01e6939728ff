/*
 * Lists an item's shipment methods in a RecyclerView, one row per CommodityShipmentMethodData.
 * Each row shows the method title in the holder's colour, followed by the fee. When a row has a
 * shipping event, the fee is struck through and the event text is shown beside it. Replacing
 * shipmentList redraws the whole list.
 */
package com.dradadex.projectx.item

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowItemShipmentInfoBinding
import com.dradadex.projectx.model.CommodityShipmentMethodData
import com.dradadex.projectx.utils.getThemeColor
import org.jetbrains.anko.textColor

class ItemShippingInfoBottomSheetDialogAdapter :
    RecyclerView.Adapter<ItemShipmentInfoViewHolder>() {

    private val TAG: String = ItemShippingInfoBottomSheetDialogAdapter::class.java.simpleName
    /**
     * Assigning a new list redraws every row through notifyDataSetChanged, with no per-item
     * diffing.
     */
    var shipmentList = listOf<CommodityShipmentMethodData>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemId(position: Int): Long {
        // Ids are simply positions, so the same row gets a different id after the list is
        // reordered.
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return shipmentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemShipmentInfoViewHolder {
        return ItemShipmentInfoViewHolder(
            RowItemShipmentInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemShipmentInfoViewHolder, position: Int) {
        val data = shipmentList[position]
        holder.binding.tvShipmentTitle.text = data.title
        holder.binding.tvShipmentTitle.textColor = ContextCompat.getColor(
            holder.itemView.context,
            holder.colorResId
        )
        holder.binding.tvShipmentDescription.text = data.fee
        // A non-blank shippingEvent strikes through the fee and shows the event text in the theme
        // colour. The strike-through flag is added to the description's other paint flags.
        if (!data.shippingEvent.isNullOrBlank()) {
            holder.binding.tvShipmentDescription.paintFlags =
                holder.binding.tvShipmentDescription.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.binding.tvShipmentEvent.setTextColor(holder.binding.root.context.getThemeColor())
            holder.binding.tvShipmentEvent.text = data.shippingEvent
        } else {
            // Rows are recycled, so this clears any strike-through left over from an earlier event
            // row. Only that one bit is removed and the other paint flags are kept, and the old
            // event text is cleared as well.
            holder.binding.tvShipmentDescription.paintFlags =
                holder.binding.tvShipmentDescription.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.binding.tvShipmentEvent.text = null
        }
    }

}
