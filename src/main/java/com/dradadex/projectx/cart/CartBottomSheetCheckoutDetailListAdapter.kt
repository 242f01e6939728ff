/*
 * Renders the rows of a cart checkout-detail bottom sheet from a list that mixes price-row models
 * with the string "divideline", mapped to two view types. Price rows choose their label, text size
 * and colours from the model's fieldName, with an accent colour that depends on the buy123 flag,
 * and always show model.value as the price text. Because holders are recycled, each bind first
 * restores the description and price text sizes and the description colours captured when the
 * holder was created, then applies that row's styling.
 */
package com.dradadex.projectx.cart

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.databinding.RowCartBottomsheetCheckoutdetaillistDividelineBinding
import com.dradadex.projectx.databinding.RowCartBottomsheetCheckoutdetaillistPriceBinding
import com.dradadex.projectx.model.CartBottomSheetCheckoutDetailListAdapterPriceRow
import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * Each element must be either the string "divideline" or a
 * CartBottomSheetCheckoutDetailListAdapterPriceRow; anything else fails the cast in
 * onBindViewHolder.
 */
class CartBottomSheetCheckoutDetailListAdapter(
    private val context: Context,
    private var allList: ArrayList<Any>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "CartBottomSheetCheckoutDetailListAdapter"
    private val PRICE = 0
    private val DIVIDE_LINE = 1

    /**
     * Read once when the adapter is built, so a later change to the flag does not affect this
     * adapter.
     */
    var isFromBuy123: Boolean = ProjectXInitializedManager.isFromBuy123()

    inner class DivideLineViewHolder(var binding: RowCartBottomsheetCheckoutdetaillistDividelineBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PriceViewHolder(var binding: RowCartBottomsheetCheckoutdetaillistPriceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // textSize is in pixels, which is why the restore in onBindViewHolder uses COMPLEX_UNIT_PX
        // rather than sp.
        val defaultDescriptionSize = binding.descriptionTxt.textSize
        val defaultPriceSize = binding.priceTxt.textSize
        val defaultDescriptionColors = binding.descriptionTxt.textColors
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than DIVIDE_LINE gets a price row.
        if (viewType == DIVIDE_LINE) {
            val rowProductListDivideLineBinding =
                RowCartBottomsheetCheckoutdetaillistDividelineBinding.inflate(layoutInflater)
            return DivideLineViewHolder(rowProductListDivideLineBinding)
        }
        val rowProductListItemBinding =
            RowCartBottomsheetCheckoutdetaillistPriceBinding.inflate(layoutInflater)
        return PriceViewHolder(rowProductListItemBinding)
    }

    override fun getItemViewType(position: Int): Int {
        // Comparing Any with a String is true only for a String equal to "divideline", so every
        // model object maps to PRICE.
        if (allList[position] == "divideline") {
            return DIVIDE_LINE
        }
        return PRICE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DivideLineViewHolder) {
        } else if (holder is PriceViewHolder) {
            val model: CartBottomSheetCheckoutDetailListAdapterPriceRow =
                allList[position] as CartBottomSheetCheckoutDetailListAdapterPriceRow
            // Accent is #f7422f by default and #ff6b00 when isFromBuy123 is true.
            var selectColor = Color.parseColor("#f7422f")
            if (isFromBuy123) {
                selectColor = Color.parseColor("#ff6b00")
            }
            holder.binding.descriptionTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultDescriptionSize)
            holder.binding.priceTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultPriceSize)
            holder.binding.descriptionTxt.setTextColor(holder.defaultDescriptionColors)
            // Only the description's size and colour and the price's size are reset above, so a
            // fieldName matching none of these branches keeps the label text and price colour left
            // over from the holder's previous row.
            if (model.fieldName == "total") {
                holder.binding.descriptionTxt.text = "商品總價"
                holder.binding.priceTxt.setTextColor(Color.parseColor("#3b3b3b"))
            } else if (model.fieldName == "product" || model.fieldName == "point" || model.fieldName == "cart") {
                if (model.fieldName == "product") {
                    holder.binding.descriptionTxt.text = "折抵金額"
                } else if (model.fieldName == "point") {
                    holder.binding.descriptionTxt.text = "生活幣折抵"
                } else if (model.fieldName == "cart") {
                    holder.binding.descriptionTxt.text = "購物車折抵"
                }
                holder.binding.priceTxt.setTextColor(selectColor)
            } else if (model.fieldName == "discount_total") {
                // These sp sizes replace the pixel defaults just restored, so only discount_total
                // and final rows appear larger.
                holder.binding.descriptionTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                holder.binding.priceTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                holder.binding.descriptionTxt.text = "總共折抵"
                holder.binding.priceTxt.setTextColor(selectColor)
            } else if (model.fieldName == "final") {
                holder.binding.descriptionTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                holder.binding.priceTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                holder.binding.descriptionTxt.setTextColor(selectColor)
                holder.binding.priceTxt.setTextColor(selectColor)
                holder.binding.descriptionTxt.text = "合計金額"
            }
            holder.binding.priceTxt.text = model.value
        }
    }

    override fun getItemCount(): Int {
        return allList.size
    }

    /**
     * Ids equal positions, so they identify a slot in the list rather than the content of a row.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
