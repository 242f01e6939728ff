/*
 * Base view holder that styles tag labels and the expand or collapse arrows in one of two color
 * schemes. Each method checks ProjectXInitializedManager.isFromBuy123() on every call, so nothing
 * is cached in the holder. The getters return resource ids from the same two branches, so
 * subclasses can apply matching colors and backgrounds themselves.
 */
package com.dradadex.projectx.item

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.ProjectXInitializedManager

open class ItemMainViewHolder(view: View): RecyclerView.ViewHolder(view) {

    /**
     * Background and text color come from the same branch, so a tag never mixes the two schemes.
     */
    fun setTextViewTagColor(view: TextView) {
        if (ProjectXInitializedManager.isFromBuy123()) {
            view.background = ContextCompat.getDrawable(itemView.context, R.drawable.stroke_corners_buy123_4)
            view.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_orange_f6b))
        } else {
            view.background = ContextCompat.getDrawable(itemView.context, R.drawable.stroke_corners_pcone_4)
            view.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_red_f7422f))
        }
    }

    /**
     * The arrow is placed in the end slot with start, top and bottom set to 0. The loop then tints
     * every non-null drawable, which here is only that arrow. The tint must come after the
     * drawable is set, or it would be lost with the old drawable.
     */
    fun setExpandSeeMoreArrow(textView: TextView) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_unfold_coupon_and_point_layout, 0)
        textView.compoundDrawablesRelative.forEachIndexed { index, drawable ->
            drawable?.let {
                textView.compoundDrawablesRelative[index].setTint(ContextCompat.getColor(itemView.context, getColorResId()))
            }
        }
    }

    fun setCollapseSeeMoreArrow(textView: TextView) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_shipment_detail_arrow_down_buy123_xproj, 0)
        textView.compoundDrawablesRelative.forEachIndexed { index, drawable ->
            drawable?.let {
                textView.compoundDrawablesRelative[index].setTint(ContextCompat.getColor(itemView.context, getColorResId()))
            }
        }
    }

    /**
     * Returns the same color ids that setTextViewTagColor applies, so arrow tints match tag text.
     */
    fun getColorResId(): Int {
        return if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_f6b else R.color.color_red_f7422f
    }

    fun getBgTag(): Int {
        return if (ProjectXInitializedManager.isFromBuy123()) R.drawable.stroke_corners_buy123_4 else R.drawable.stroke_corners_pcone_4
    }

    fun getLineDrawable(): Int {
        return if (ProjectXInitializedManager.isFromBuy123()) R.drawable.bg_radius_4_color_ff6b00 else R.drawable.bg_radius_4_color_f7422f
    }
}
