/*
 * Binds one special advert into a list row: its image, its title text and a click that reports the
 * row position and the advert's action fields to the listener. The title colour comes from the
 * first entry of the valid theme list, read once when the item is built. If that list is empty, or
 * its first theme gives no text colour, the colour set by the layout is kept.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.KTAdvertSpecialClickListener
import com.fensavel.pinecone.model.AdvertsNew
import com.fensavel.pinecone.model.HomeTheme
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.ResUtil
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class KTAdvertSpecialItem(private val context: Context, private val advert: AdvertsNew, private val listener: KTAdvertSpecialClickListener) : Item() {

    /**
     * The list size is checked before index 0 is read in init, so an empty theme list leaves
     * homeThem null instead of failing.
     */
    private val themeSize = ADHDCheckUtil.getValidAHSTArraryList(context.applicationContext).size
    private var homeThem: HomeTheme? = null
    private var color: String? = null


    init {

        if (themeSize > 0) {
            homeThem = ADHDCheckUtil.getValidAHSTArraryList(context.applicationContext)[0]
        }

        if (homeThem != null) {
            color = homeThem?.textColor
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        ResUtil.loadImage(viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageView), advert.image)
        viewHolder.itemView.findViewById<TextView>(R.id.category_title).text = advert.text1

        // color is null when no theme was found, so the layout's own text colour stays in place.
        if (color != null) {
            viewHolder.itemView.findViewById<TextView>(R.id.category_title).setTextColor(Color.parseColor(color))
        }

        viewHolder.itemView.setOnClickListener {
            // The lambda captures the position given to this bind call, so it reports the adapter
            // position at bind time.
            listener.onClickSpecial(position, advert.action, advert.action_value, advert.text1)
        }
    }

    override fun getLayout() = R.layout.item_section_advert_special
}
