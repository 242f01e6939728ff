/*
 * Binds up to four adverts into a fixed grid of four boxes in one Groupie row, filling box n from
 * list index n-1. Four horizontal gradient shaders are built once per item from colour resources
 * and are painted onto each box's primary text before the data is bound. A tap on a box calls the
 * listener with the box index and its advert, which is looked up in the list when the tap happens.
 * Adverts past index 3 are never shown.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader

import androidx.core.content.ContextCompat

import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.KTAdvertBoxClickListener
import com.fensavel.pinecone.model.AdvertsNew
import com.fensavel.pinecone.util.ResUtil
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_section_advert_box.view.*

import java.util.ArrayList

/**
 * advertList is the same ArrayList that was passed in, so bind and the click lambdas read its
 * contents at the time they run.
 */
class KTAdvertBoxItem (private val context: Context, private val advertList: ArrayList<AdvertsNew>, private val listener: KTAdvertBoxClickListener): Item() {

    /**
     * Each shader runs left to right from x 0 to 180 pixels in the text's own coordinates. CLAMP
     * holds the end colour past 180, so longer text stays in the second colour from that point on.
     */
    var textShader1: Shader? = LinearGradient(0f, 0f, 180f, 0f, intArrayOf(ContextCompat.getColor(context, R.color.colorCode_FF8800), ContextCompat.getColor(context, R.color.colorCode_F7422F)), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
    var textShader2: Shader? = LinearGradient(0f, 0f, 180f, 0f, intArrayOf(ContextCompat.getColor(context, R.color.colorCode_0BB6B5), ContextCompat.getColor(context, R.color.colorCode_4B8EDD)), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
    var textShader3: Shader? = LinearGradient(0f, 0f, 180f, 0f, intArrayOf(ContextCompat.getColor(context, R.color.colorCode_FF5392), ContextCompat.getColor(context, R.color.colorCode_F7422F)), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
    var textShader4: Shader? = LinearGradient(0f, 0f, 180f, 0f, intArrayOf(ContextCompat.getColor(context, R.color.colorCode_6BE442), ContextCompat.getColor(context, R.color.colorCode_0AC495)), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // For text appear with gradient color

        textShader1?.let {
            // The shader replaces the colour of the primary text only; the secondary text keeps
            // its plain colour. A shader set to null skips its box, which leaves whatever shader
            // the recycled view already had.
            viewHolder.itemView.boxLayout1PrimaryText.paint.shader = it
        }

        textShader2?.let {
            viewHolder.itemView.boxLayout2PrimaryText.paint.shader = it
        }

        textShader3?.let {
            viewHolder.itemView.boxLayout3PrimaryText.paint.shader = it
        }

        textShader4?.let {
            viewHolder.itemView.boxLayout4PrimaryText.paint.shader = it
        }

        // Bind data

        if(advertList.size > 3) {
            // Boxes beyond the list size are cleared, so a recycled view keeps no text or images
            // from an earlier bind. With 2 adverts, only boxes 1 and 2 are filled.
            val advertNew = advertList.get(3)
            // Each box reads one fixed index. A list of 4 fills every box, and a 5th or later
            // advert is ignored.
            viewHolder.itemView.boxLayout4PrimaryText.text = advertNew.text1
            viewHolder.itemView.boxLayout4SecondaryText.text = advertNew.text2
            ResUtil.loadImage(viewHolder.itemView.box4Img, advertNew.image)
        } else {
            viewHolder.itemView.boxLayout4PrimaryText.text = ""
            viewHolder.itemView.boxLayout4SecondaryText.text = ""
            viewHolder.itemView.box4Img.setImageDrawable(null)
        }

        if(advertList.size > 2) {
            val advertNew = advertList.get(2)
            viewHolder.itemView.boxLayout3PrimaryText.text = advertNew.text1
            viewHolder.itemView.boxLayout3SecondaryText.text = advertNew.text2
            ResUtil.loadImage(viewHolder.itemView.box3Img, advertNew.image)
        } else {
            viewHolder.itemView.boxLayout3PrimaryText.text = ""
            viewHolder.itemView.boxLayout3SecondaryText.text = ""
            viewHolder.itemView.box3Img.setImageDrawable(null)
        }

        if(advertList.size > 1) {
            val advertNew = advertList.get(1)
            viewHolder.itemView.boxLayout2PrimaryText.text = advertNew.text1
            viewHolder.itemView.boxLayout2SecondaryText.text = advertNew.text2
            ResUtil.loadImage(viewHolder.itemView.box2Img, advertNew.image)
        } else {
            viewHolder.itemView.boxLayout2PrimaryText.text = ""
            viewHolder.itemView.boxLayout2SecondaryText.text = ""
            viewHolder.itemView.box2Img.setImageDrawable(null)
        }

        if(advertList.size > 0) {
            val advertNew = advertList.get(0)
            viewHolder.itemView.boxLayout1PrimaryText.text = advertNew.text1
            viewHolder.itemView.boxLayout1SecondaryText.text = advertNew.text2
            ResUtil.loadImage(viewHolder.itemView.box1Img, advertNew.image)
        } else {
            viewHolder.itemView.boxLayout1PrimaryText.text = ""
            viewHolder.itemView.boxLayout1SecondaryText.text = ""
            viewHolder.itemView.box1Img.setImageDrawable(null)
        }

        // Handle click listener; boxes without an advert do nothing

        viewHolder.itemView.viewGroup1.setOnClickListener {
            // The first argument is the zero-based list index, so box 1 reports 0 and box 4
            // reports 3. Because the lookup happens at tap time, an advert added after bind is
            // already clickable, but its text and image appear only on the next bind.
            advertList.getOrNull(0)?.let { listener.onClickBox(0, it) }
        }

        viewHolder.itemView.viewGroup2.setOnClickListener {
            advertList.getOrNull(1)?.let { listener.onClickBox(1, it) }
        }

        viewHolder.itemView.viewGroup3.setOnClickListener {
            advertList.getOrNull(2)?.let { listener.onClickBox(2, it) }
        }

        viewHolder.itemView.viewGroup4.setOnClickListener {
            advertList.getOrNull(3)?.let { listener.onClickBox(3, it) }
        }
    }

    /**
     * Groupie uses this layout id as the view type too, so all box items share recycled views.
     */
    override fun getLayout() = R.layout.item_section_advert_box
}
