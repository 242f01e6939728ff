/*
 * Groupie item for one hot search tag: it loads the tag image, shows the name with a leading #,
 * and on click hands its bound position and the tag's kw to the listener.
 */
package com.fensavel.pinecone.adapter

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.KTHotSearchTagClickListener
import com.fensavel.pinecone.model.HotSearchTag
import com.fensavel.pinecone.util.ResUtil
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class KTHotSearchTagItem(private val tag: HotSearchTag, private val listener: KTHotSearchTagClickListener) : Item() {

    override fun getLayout(): Int = R.layout.item_search_hot_tag

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        ResUtil.loadImageFromUri(viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageView), Uri.parse(tag.image));
        viewHolder.itemView.findViewById<TextView>(R.id.searchTag).text = "#${tag.name}"

        // Sends kw rather than the displayed name, so the search term can differ from the label
        // the user sees.
        viewHolder.itemView.setOnClickListener { _: View ->
            listener.onClickSearch(position, tag.kw)
        }

    }

}
