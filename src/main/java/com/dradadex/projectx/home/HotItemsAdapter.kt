/*
 * Shows homepage hot items as rows, each with an image, a price line, a name and a click that
 * reports the item's app link and position. Each list entry goes through onBindViewHolder into the
 * row's binding, and setItemEvenPadding then resizes the row. Every size comes from the current
 * screen width, so every row gets the same size. A null list shows no rows, and the click listener
 * passed in is optional.
 */
package com.dradadex.projectx.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.databinding.RowMainHotItemPxBinding
import com.dradadex.projectx.model.HomepageItem
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.setPath

import kotlin.math.abs

import org.jetbrains.anko.verticalPadding

class HotItemsAdapter(
    private val dailySale: List<HomepageItem>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val homeViewActionListener: HomeViewActionListener? = null
): RecyclerView.Adapter<HotItemsAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowMainHotItemPxBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val from = LayoutInflater.from(parent.context)

        val binding = RowMainHotItemPxBinding.inflate(from, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The same list index is read separately for each field, so an index past the end leaves
        // that field empty and does not reach the listener.
        holder.binding.rowHotItemImage.setPath(dailySale?.getOrNull(position)?.imageUrl, holder.binding.root.context)
        holder.binding.hotItemPrice.text = ((dailySale?.getOrNull(position)?.wording?.primary?.label ?: "") + (dailySale?.get(position)?.wording?.primary?.display_price ?: ""))
        holder.binding.hotItemDetial.text = dailySale?.getOrNull(position)?.name
        // Clicks go through OnSingleClickListener bound to the lifecycle scope. The handler looks
        // up the link again at click time, using the position captured at bind time.
        holder.binding.root.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(v: View?) {
                homeViewActionListener?.onHomepageViewAction(HomepageClickAction.HotItemClickAction(deepLink = dailySale?.getOrNull(position)?.link?.app, position = position))
            }
        })

        // This runs on every bind because a recycled holder must get the screen-based sizes again.
        setItemEvenPadding(holder.binding)
    }

    override fun getItemCount(): Int = dailySale?.size ?: 0

    private fun setItemEvenPadding (viewBinding: RowMainHotItemPxBinding) {
        // Two items per screen width; image height and info padding scale with the item width
        val itemWidth = (viewBinding.root.context.resources.displayMetrics.widthPixels - Utils.dpToPx(36)) / 2
        val rowRelativeLayoutParams = ConstraintLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        rowRelativeLayoutParams.setMargins(Utils.dpToPx(8), 0, 0, 0)
        viewBinding.rowMainHotItemConstrain.layoutParams = rowRelativeLayoutParams

        // The image keeps the 165:157 design ratio at the new width. With dp scaled by 3, the
        // height is 495 * 486 / 471 = 510 in integer division.
        val imageRelativeLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (Utils.dpToPx(ivHotItemHeight) * itemWidth) / Utils.dpToPx(ivHotItemWidth))
        viewBinding.rowHotItemImageLayout.layoutParams = imageRelativeLayoutParams

        val gap = (Utils.dpToPx(infoHeight) * itemWidth) / Utils.dpToPx(ivHotItemWidth)
        // The padding is the difference between the scaled info height and the design info height.
        // In the example that is 285 * 486 / 471 = 294, so the padding is |294 - 285| = 9.
        viewBinding.hotItemInfoRelative.verticalPadding = abs(gap - Utils.dpToPx(infoHeight))


    }

    companion object {

        /**
         * These are design sizes in dp. They are only used through Utils.dpToPx and as ratios
         * against ivHotItemWidth.
         */
        private const val infoHeight = 95

        private const val ivHotItemWidth = 157

        private const val ivHotItemHeight = 165

    }

}
