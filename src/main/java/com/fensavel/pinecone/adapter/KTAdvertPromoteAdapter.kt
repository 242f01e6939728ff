/*
 * Lists promoted adverts as tag-and-title rows in a plain RecyclerView adapter. The adapter keeps
 * its own copy of the list, colours each tag and reports taps through Interaction.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensavel.pinecone.R
import com.fensavel.pinecone.model.AdvertsPromote
import com.fensavel.pinecone.util.FormCheckUtil
import kotlinx.android.synthetic.main.item_advert_promote.view.*

import java.util.ArrayList

class KTAdvertPromoteAdapter (val context: Context, val listener: Interaction): RecyclerView.Adapter<KTAdvertPromoteAdapter.ViewHolder>() {
    var mAdvertList : ArrayList<AdvertsPromote> = ArrayList<AdvertsPromote>()

    /**
     * Copies the items into mAdvertList instead of keeping the caller's list, then redraws every
     * row. Passing an empty list clears the view.
     */
    fun setData(advertList: ArrayList<AdvertsPromote>){
        mAdvertList.clear()
        mAdvertList.addAll(advertList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mAdvertList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val advert =  mAdvertList[position]
        holder.itemView.tagBtn.text = advert.tag
        holder.itemView.desc.text = advert.title

        // tag_color goes through Color.parseColor, which takes strings such as "#RRGGBB" and
        // throws IllegalArgumentException on text it cannot parse. When checkEmptyNull returns
        // true, the fixed default colour is used instead.
        if(!FormCheckUtil.checkEmptyNull(advert.tag_color)) {
            holder.itemView.tagBtn.strokeColor = ColorStateList.valueOf(Color.parseColor(advert.tag_color))
            holder.itemView.tagBtn.setTextColor(
                ColorStateList.valueOf(Color.parseColor(advert.tag_color)))
        }else{
            holder.itemView.tagBtn.strokeColor = ColorStateList.valueOf(Color.parseColor("#F7422F"))
            holder.itemView.tagBtn.setTextColor(
                ColorStateList.valueOf(Color.parseColor("#F7422F")))
        }

        // The divider is hidden only on the last row, for example position 2 of 3. Because setData
        // refreshes every row, a row that is no longer last gets its divider back.
        if(position == itemCount-1){
            holder.itemView.divider.visibility = View.GONE
        }else{
            holder.itemView.divider.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener { listener.onClick(advert) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_advert_promote, parent, false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

    }

    interface Interaction {
        fun onClick(advert: AdvertsPromote)
    }
}
