/*
 * Binds a theme's commodities to rows that show images, a title, a price and a struck-through
 * original price. A click sends the commodity together with the theme's position and the row's
 * position. onBindViewHolder fills each row and then calls setLastItemEndSpace, so only the last
 * row gets extra space at its end. Every lookup goes through getItem, so a null list or a missing
 * index leaves the fields empty instead of throwing.
 */
package com.dradadex.projectx.home

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.databinding.RowMainLightThemesListCommodityBinding
import com.dradadex.projectx.model.LightweightThemeCommodity
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils

import java.util.ArrayList

class LightThemesListCommoditiesAdapter(
    private val themePosition: Int?,
    private val lightweightThemeCommodities: ArrayList<LightweightThemeCommodity>?,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val homeViewActionListener: HomeViewActionListener? = null
) : RecyclerView.Adapter<LightThemesListCommoditiesAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowMainLightThemesListCommodityBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val from = LayoutInflater.from(parent.context)

        val binding = RowMainLightThemesListCommodityBinding.inflate(from, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // The item is read once and shared by the view fields and the click handler.
        val item = getItem(position)

        viewHolder.binding.apply {

            // setData is skipped when images is null, so the image view is hidden instead.
            commodityImage.visibility = if (item?.images == null) View.INVISIBLE else View.VISIBLE
            item?.images?.let {
                commodityImage.setData(images = it, isFromBuy123 = ProjectXInitializedManager.isFromBuy123)
            }

            commodityTitle.text = item?.name

            commodityDisplayPrice.text = item?.display_price

            commodityDisplayOriginalPrice.text = item?.display_original_price

            // Adds strike-through to the paint's existing flags.
            commodityDisplayOriginalPrice.paintFlags = commodityDisplayOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            root.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View?) {
                    // The handler reports the item captured at bind time, which may be null.
                    homeViewActionListener?.onHomepageViewAction(action = HomepageClickAction.LightweightThemeCommodityClickAction(commodity = item, themePosition = themePosition, position = position))
                }
            })
        }

        // 最後一個item要離末尾距離16dp
        setLastItemEndSpace(position, viewHolder)
    }

    /**
     * Returns null when the list is null or the position is out of range.
     */
    private fun getItem(position: Int): LightweightThemeCommodity? = lightweightThemeCommodities?.getOrNull(position)

    private fun setLastItemEndSpace(position: Int, viewHolder: ViewHolder) {
        // Both branches assign new WRAP_CONTENT params. A recycled holder that was last before
        // therefore has its 16dp end margin reset to 0.
        if (position == itemCount - 1) {
            viewHolder.binding.outerConstraint.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = Utils.dpToPx(16)
            }
        } else {
            viewHolder.binding.outerConstraint.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = Utils.dpToPx(0)
            }
        }
    }

    /**
     * A null list gives a count of 0, so setLastItemEndSpace never sees a last row.
     */
    override fun getItemCount(): Int = lightweightThemeCommodities?.size ?: 0
}
