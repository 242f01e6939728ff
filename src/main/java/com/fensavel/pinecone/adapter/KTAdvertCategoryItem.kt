/*
 * Shows one advert as a category tile in a Groupie grid, picking a large or small layout and a
 * column width from the advert's type. Only the type "category_large" gets the large form; any
 * other value gets the small one.
 */
package com.fensavel.pinecone.adapter

import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.KTAdvertCategoryClickListener
import com.fensavel.pinecone.model.AdvertsNew
import com.fensavel.pinecone.util.ResUtil
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_section_advert_category_large.view.*

class KTAdvertCategoryItem (private val index: Int,
                             private val advert: AdvertsNew,
                             private val listener: KTAdvertCategoryClickListener,
                             private val ref: String): Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // bind, getLayout and getSpanSize test the same type string, so the views that get bound
        // always match the inflated layout.
        if(advert.type.equals("category_large")){
            bindLargeView(viewHolder, position)
        }else{
            bindSmallView(viewHolder, position)
        }

    }

    private fun bindLargeView(viewHolder: GroupieViewHolder, position: Int) {
        ResUtil.loadImage(viewHolder.itemView.imageView, advert.image)
        viewHolder.itemView.category_title.text = advert.text1
        viewHolder.itemView.category_subtitle.text = advert.text2

        // Handle click listener
        viewHolder.itemView.setOnClickListener {
            listener.onClickCategory(index, advert, ref)
        }
    }

    // The small layout is reached through the large layout's synthetic ids, so it needs views with
    // the ids imageView and category_title. It shows no subtitle.
    private fun bindSmallView(viewHolder: GroupieViewHolder, position: Int) {
        ResUtil.loadImage(viewHolder.itemView.imageView, advert.image)
        viewHolder.itemView.category_title.text = advert.text1

        // Handle click listener
        viewHolder.itemView.setOnClickListener {
            // Both sizes report the index, advert and ref given to the constructor, not the
            // adapter position.
            listener.onClickCategory(index, advert, ref)
        }
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // With a span count of 12, large tiles take 6 spans (two per row) and small tiles take 3
        // (four per row).
        return if(advert.type.equals("category_large")) {
            // 2 Columns
            spanCount/2
        } else{
            // 4 Columns
            spanCount/4
        }
    }

    override fun getLayout(): Int {
        return if(advert.type.equals("category_large")) {
            R.layout.item_section_advert_category_large
        } else{
            R.layout.item_section_advert_category_small
        }
    }

}
