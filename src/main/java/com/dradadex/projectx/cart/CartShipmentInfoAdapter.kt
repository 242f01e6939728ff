/*
 * Renders the shipment-info bottom sheet from one mixed list. getItemViewType maps each element's
 * runtime class to a view type, and onCreateViewHolder inflates the matching row binding.
 * onBindViewHolder then casts the element back according to the holder's class to fill the row.
 * Shipment methods, groups and warnings each get their own row, and any other element becomes a
 * divider row that is never bound. The list is given at construction, and item ids equal
 * positions.
 */
package com.dradadex.projectx.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowCartBottomsheetDividelineBinding
import com.dradadex.projectx.databinding.RowCartBottomsheetShipmentinfoIteminterpretationBinding
import com.dradadex.projectx.databinding.RowCartBottomsheetShipmentinfoShipmentBinding
import com.dradadex.projectx.databinding.RowCartBottomsheetShipmentinfoWarningBinding
import com.dradadex.projectx.model.Cart_Shipment_Group
import com.dradadex.projectx.model.Cart_Shipment_Group_Method
import com.dradadex.projectx.model.Cart_Shipment_Group_Warning

/**
 * 放送貨資訊 BottomSheet 的adapter
 */
class CartShipmentInfoAdapter (private val context: Context,
                               private var allList: ArrayList<Any> = arrayListOf()):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
  private val TAG = "CartShipmentInfoAdapter"
  /**
   * View type codes only need to differ from each other, because getItemViewType and
   * onCreateViewHolder compare against these same fields.
   */
  private var SHIPMENT = 0
  private val ITEM_INTERPRETATION = 1
  private val WARNING = 2
  private val DIVIDE_LINE = 3

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      SHIPMENT -> {
        val binding = RowCartBottomsheetShipmentinfoShipmentBinding.inflate(inflater)
        ShipmentViewHolder(binding)
      }
      ITEM_INTERPRETATION -> {
        val binding = RowCartBottomsheetShipmentinfoIteminterpretationBinding.inflate(inflater)
        ItemInterpreationViewHolder(binding)
      }
      WARNING -> {
        val binding = RowCartBottomsheetShipmentinfoWarningBinding.inflate(inflater)
        WarningViewHolder(binding)
      }
      else -> {
        val binding = RowCartBottomsheetDividelineBinding.inflate(inflater)
        DivideLineViewHolder(binding)
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    // Matching is by runtime class, so for example a String in the list is drawn as a divider.
    return when(allList[position]){
      is Cart_Shipment_Group_Method -> SHIPMENT                 // 放送貨列表項
      is Cart_Shipment_Group -> ITEM_INTERPRETATION             // 標題、解釋同付款
      is Cart_Shipment_Group_Warning -> WARNING                 // 警示字
      else -> DIVIDE_LINE                                       // 分隔線
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when(holder) {
      is ShipmentViewHolder -> {
        // The as? cast turns a mismatched element into null. The row then takes the unavailable
        // branch, gets an empty notice and has its line hidden.
        val item = allList[position] as? Cart_Shipment_Group_Method
        holder.binding.apply {
          nameTxt.text = item?.title
          shipmentAmountTxt.text = item?.shippingAmount
          if (item?.available == true) {
            // available
            downLayout.visibility = View.VISIBLE
            downLayoutUnavailable.visibility = View.INVISIBLE
            // Threshold and notice text are set even when empty; the check below only decides
            // whether freeShipmentTxt is shown.
            freeShippingThresholdTxt.text = item.freeShippingThreshold
            shippingNotice.text = item.shippingNotice
            // The literal text "null" is treated the same as a missing threshold. freeShipmentTxt
            // is hidden when there is no threshold.
            if (item.freeShippingThreshold.isNullOrEmpty() || item.freeShippingThreshold == "null") {
              // 沒有免運費提醒
              freeShipmentTxt.visibility = View.GONE
            } else {
              // 有免運費提醒
              freeShipmentTxt.visibility = View.VISIBLE
            }
          } else {
            // 不可使用
            downLayout.visibility = View.INVISIBLE
            downLayoutUnavailable.visibility = View.VISIBLE
            // Here too, the text "null" counts as no notice. Without a notice,
            // unavailableNoticeTxt is cleared.
            if (item?.unavailableNotice.isNullOrEmpty() || item?.unavailableNotice == "null") {
              // 沒有warning text
              unavailableNoticeTxt.text = ""
            } else {
              // 有warning text
              unavailableNoticeTxt.text = item?.unavailableNotice
            }
          }
          // Every branch sets visibility explicitly, because a recycled holder keeps whatever the
          // previous row left.
          if (item != null && item.showLine) {
            dividedLine.visibility = View.VISIBLE
          } else {
            dividedLine.visibility = View.GONE
          }

        }
      }
      is ItemInterpreationViewHolder ->{
        // This hard cast holds because getItemViewType gives ITEM_INTERPRETATION only to a
        // Cart_Shipment_Group, so only that type reaches this holder.
        val group = allList[position] as Cart_Shipment_Group
        holder.binding.nameTxt.text = group.title
        holder.binding.noticeTxt.text = group.notice
      }
      is WarningViewHolder ->{
        // Same reasoning: WARNING is returned only for a Cart_Shipment_Group_Warning.
        val warning = allList[position] as Cart_Shipment_Group_Warning
        holder.binding.warningTxt.text = warning.warning
      }
    }
  }

  override fun getItemCount(): Int {
    return allList.size
  }

  /**
   * The id names a slot rather than an element, so an element's id changes when the list shifts.
   */
  override fun getItemId(position:Int):Long{
    return position.toLong()
  }

  inner class ShipmentViewHolder(var binding: RowCartBottomsheetShipmentinfoShipmentBinding) : RecyclerView.ViewHolder(binding.root)
  inner class ItemInterpreationViewHolder(var binding: RowCartBottomsheetShipmentinfoIteminterpretationBinding) : RecyclerView.ViewHolder(binding.root)
  inner class WarningViewHolder(var binding: RowCartBottomsheetShipmentinfoWarningBinding) : RecyclerView.ViewHolder(binding.root)
  /**
   * Divider rows carry no data, so onBindViewHolder has no branch for this holder.
   */
  inner class DivideLineViewHolder(var binding: RowCartBottomsheetDividelineBinding) : RecyclerView.ViewHolder(binding.root)
}
