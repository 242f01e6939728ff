/*
 * Shows a shipment-info sheet as one RecyclerView list built from a mixed allList. getItemViewType
 * turns each element's runtime class into a view-type code. onCreateViewHolder inflates the
 * matching row binding for that code. onBindViewHolder casts the element back to its class and
 * fills the row. Changes to allList only reach the rows through the adapter's notify calls.
 */
package com.fensavel.pinecone.page.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.model.Cart_Shipment_Group
import com.dradadex.projectx.model.Cart_Shipment_Group_Method
import com.dradadex.projectx.model.Cart_Shipment_Group_Warning
import com.fensavel.pinecone.databinding.RowCartBottomsheetDividelineBinding
import com.fensavel.pinecone.databinding.RowCartBottomsheetShipmentinfoIteminterpretationBinding
import com.fensavel.pinecone.databinding.RowCartBottomsheetShipmentinfoShipmentBinding
import com.fensavel.pinecone.databinding.RowCartBottomsheetShipmentinfoWarningBinding

/**
 * allList may hold any objects, and they are shown in list order. Elements that are not shipment
 * methods, groups or warnings become divider rows.
 */
class CartShipmentInfoAdapter(private val context : Context, private var allList : ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "CartShipmentInfoAdapter"
    /**
     * These view-type codes are produced by getItemViewType and matched in onCreateViewHolder. Any
     * code other than 0, 1 or 2 falls through to the divider layout.
     */
    private var SHIPMENT = 0
    private val ITEM_INTERPRETATION = 1
    private val WARNING = 2
    private val DIVIDE_LINE = 3

    inner class ShipmentViewHolder(var binding: RowCartBottomsheetShipmentinfoShipmentBinding) : RecyclerView.ViewHolder(
        binding.root)
    inner class ItemInterpreationViewHolder(var binding: RowCartBottomsheetShipmentinfoIteminterpretationBinding) : RecyclerView.ViewHolder(
        binding.root)
    inner class WarningViewHolder(var binding: RowCartBottomsheetShipmentinfoWarningBinding) : RecyclerView.ViewHolder(
        binding.root)
    inner class DivideLineViewHolder(var binding: RowCartBottomsheetDividelineBinding) : RecyclerView.ViewHolder(
        binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        return when {
            viewType == SHIPMENT -> {
                val binding = RowCartBottomsheetShipmentinfoShipmentBinding.inflate(layoutInflater)
                ShipmentViewHolder(binding)
            }
            viewType == ITEM_INTERPRETATION -> {
                val binding = RowCartBottomsheetShipmentinfoIteminterpretationBinding.inflate(layoutInflater)
                ItemInterpreationViewHolder(binding)
            }
            viewType == WARNING -> {
                val binding = RowCartBottomsheetShipmentinfoWarningBinding.inflate(layoutInflater)
                WarningViewHolder(binding)
            }
            else -> {
                val binding = RowCartBottomsheetDividelineBinding.inflate(layoutInflater)
                DivideLineViewHolder(binding)
            }
        }
    }

    /**
     * Classes are tested in this order. For example, a Cart_Shipment_Group_Warning gives 2, and an
     * object of any other class gives 3, a divider.
     */
    override fun getItemViewType(position: Int): Int {

        return when {
            allList[position] is Cart_Shipment_Group_Method -> { SHIPMENT }
            allList[position] is Cart_Shipment_Group -> { ITEM_INTERPRETATION }
            allList[position] is Cart_Shipment_Group_Warning -> { WARNING }
            else -> { DIVIDE_LINE }
        }
    }

    /**
     * Divider rows have no branch here because their layout shows no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when(holder) {

            is ShipmentViewHolder -> {
                // This cast is safe, so if the element is not a method, data is null. Every
                // null-safe check below then takes its false branch: the unavailable layout shows
                // with an empty notice and the line is hidden.
                val data = allList[position] as? Cart_Shipment_Group_Method
                holder.binding.nameTxt.setText(data?.title)
                holder.binding.shipmentAmountTxt.setText(data?.shippingAmount)
                // Unlike GONE, INVISIBLE keeps each hidden layout's space, so available and
                // unavailable rows take up the same room.
                if (data?.available == true) {
                    holder.binding.downLayout.visibility = View.VISIBLE
                    holder.binding.downLayoutUnavailable.visibility = View.INVISIBLE

                    // The threshold and notice text are set even when freeShipmentTxt ends up
                    // hidden.
                    holder.binding.freeShippingThresholdTxt.setText(data?.freeShippingThreshold)
                    holder.binding.shippingNotice.setText(data?.shippingNotice)
                    // The threshold may arrive as the literal text "null"; that, an empty string
                    // and a real null hide freeShipmentTxt.
                    if (data?.freeShippingThreshold != null && data?.freeShippingThreshold != "" && data?.freeShippingThreshold != "null") {
                        holder.binding.freeShipmentTxt.visibility = View.VISIBLE
                    } else {
                        holder.binding.freeShipmentTxt.visibility = View.GONE
                    }
                }
                else {
                    holder.binding.downLayout.visibility = View.INVISIBLE
                    holder.binding.downLayoutUnavailable.visibility = View.VISIBLE

                    // The same three empty forms clear unavailableNoticeTxt.
                    if (data?.unavailableNotice != null && data?.unavailableNotice != "" && data?.unavailableNotice != "null") {
                        holder.binding.unavailableNoticeTxt.setText(data?.unavailableNotice)
                    } else {
                        holder.binding.unavailableNoticeTxt.setText("")
                    }
                }
                // showLine picks, for each method, whether its own separator is shown.
                if (data?.showLine == true) {
                    holder.binding.dividedLine.visibility = View.VISIBLE
                }
                else {
                    holder.binding.dividedLine.visibility = View.GONE
                }
            }

            is ItemInterpreationViewHolder -> {
                // This is a hard cast that relies on getItemViewType having matched this class. A
                // mismatch throws ClassCastException.
                val data = allList[position] as Cart_Shipment_Group
                holder.binding.nameTxt.setText(data.title)
                holder.binding.noticeTxt.setText(data.notice)
            }

            is WarningViewHolder -> {
                val data = allList[position] as Cart_Shipment_Group_Warning
                holder.binding.warningTxt.setText(data.warning)
            }
        }
    }

    override fun getItemCount(): Int {
        return allList.size
    }

    /**
     * The id is the position, so an id does not follow an element that moves within allList.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
