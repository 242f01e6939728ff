/*
 * Shows one theme advert image as half the width of a grid row and passes the advert and ref to
 * the listener on click. index places the tile in a 2×2 block. Outer edges get the full margin and
 * inner edges the small margin, so the gaps between the four tiles stay even.
 */
package com.fensavel.pinecone.adapter

import android.content.Context

import androidx.appcompat.widget.AppCompatImageView

import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.KTAdvertsNewClickListener
import com.fensavel.pinecone.model.AdvertsNew
import com.fensavel.pinecone.util.ResUtil
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class KTAdvertThemeItem(
    private val context: Context,
    private val index: Int,
    private val advert: AdvertsNew,
    private val listener: KTAdvertsNewClickListener,
    private val ref: String
) : Item() {

    private val smallPadding: Int = context.resources.getDimensionPixelOffset(R.dimen.generic_margin_small)
    private val padding: Int = context.resources.getDimensionPixelOffset(R.dimen.generic_margin)

    /**
     * Integer division gives each item half the grid's span. With 4 spans that is 2, so two tiles
     * fit in a row; with 3 spans it rounds down to 1.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / 2
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // setPadding takes left, top, right, bottom. Index 0 is top-left, 1 top-right, 2
        // bottom-left and 3 bottom-right. For example, index 1 gets a small left edge and full top
        // and right edges. Any other index leaves the padding unchanged.
        when (index) {
            0 -> viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageView).setPadding(padding, padding, smallPadding, smallPadding)
            1 -> viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageView).setPadding(smallPadding, padding, padding, smallPadding)
            2 -> viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageView).setPadding(padding, smallPadding, smallPadding, padding)
            3 -> viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageView).setPadding(smallPadding, smallPadding, padding, padding)
        }
        ResUtil.loadBannerImage(viewHolder.itemView.findViewById(R.id.imageView), advert.image)
        viewHolder.itemView.setOnClickListener {
            listener.onClick(advert, ref)
        }
    }

    override fun getLayout() = R.layout.item_section_advert_theme
}
