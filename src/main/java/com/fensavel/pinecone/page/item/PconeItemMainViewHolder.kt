/*
 * Base RecyclerView holder for the item page's tag and arrow styling: fixed drawable and colour
 * resource ids, a tag styler that switches to blue resources for oversea commodities, and two
 * helpers that put an expand or collapse arrow at a TextView's end and tint it with colorResId.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fensavel.pinecone.R
import org.jetbrains.anko.textColor

open class PconeItemMainViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    val bgTag: Int
        get() = R.drawable.stroke_corners_pcone_4

    val colorResId: Int
        get() = R.color.color_red_f7422f


    val lineDrawable: Int
        get() = R.drawable.bg_radius_4_color_f7422f


    /**
     * Both background and text colour follow isOversea: true picks the 6086e9 stroke and blue
     * colour, false falls back to bgTag and colorResId.
     */
    fun setTextViewTagColor(isOversea: Boolean, view: TextView) {
        view.background = ContextCompat.getDrawable(
            itemView.context,
            if (isOversea){
                R.drawable.stroke_corners_6086e9
            }else{
                bgTag
            })
        view.textColor = ContextCompat.getColor(itemView.context, if (isOversea) R.color.color_blue_6086E9 else colorResId)
    }


    fun setExpandSeeMoreArrow(
        textView: TextView
    ) {
        // Zero ids leave the start, top and bottom slots empty, so the loop below finds only the
        // end arrow, at index 2, to tint.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_unfold_coupon_and_point_layout, 0)
        val drawables = textView.compoundDrawablesRelative
        drawables.forEachIndexed { index, drawable ->
            if (drawable != null) {
                drawables[index]?.setTint(ContextCompat.getColor(itemView.context, colorResId))
            }
        }
    }


    fun setCollapseSeeMoreArrow(
        textView: TextView
    ) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_shipment_detail_arrow_down_buy123_xproj, 0)
        val drawables = textView.compoundDrawablesRelative
        drawables.forEachIndexed { index, drawable ->
            if (drawable != null) {
                drawables[index]?.setTint(ContextCompat.getColor(itemView.context, colorResId))
            }
        }
    }
}
