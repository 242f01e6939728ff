/*
 * Supplies one section of rows for a sectioned RecyclerView adapter, taken from either the events
 * list or the rewards list of a RelatedEventRewards. The type string given at construction picks
 * the list. Both the row count and the binding branch on that same type, so any type other than
 * "events" or "rewards" yields an empty section. Tapping a row whose entry has non-null content
 * passes that content to the listener set through setEventListener.
 */
package com.dradadex.projectx.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.RelatedEventRewards
import com.dradadex.projectx.utils.OnSingleClickListener
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class RelatedEventBottomSheetSection(private val relatedEvents:RelatedEventRewards,private val lifecycleCoroutineScope: LifecycleCoroutineScope,
                                     private val type:String?) : Section(SectionParameters.builder()
    .itemResourceId(R.layout.row_related_event_info)
    .build()) {

    private val TAG = "RelatedEventBottomSheetSection"
    /**
     * Stays null until setEventListener is called, and until then taps are dropped without effect.
     */
    private var mEventListener: MyEventListener? = null


    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tag: TextView = itemView.findViewById(R.id.related_event_row_tag)
        val subject: TextView = itemView.findViewById(R.id.related_event_row_subject)
        val next: ImageView = itemView.findViewById(R.id.next)
    }

    /**
     * A null list counts as zero rows; for example, type "rewards" with rewards null gives 0.
     */
    override fun getContentItemsTotal(): Int {
        return if (type == "events") {
            relatedEvents.events?.size ?: 0
        } else if (type == "rewards") {
            relatedEvents.rewards?.size ?: 0
        } else 0
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This cast holds because getItemViewHolder always builds an ItemViewHolder.
        val itemHolder = holder as ItemViewHolder

        if (type == "events"){

            itemHolder.tag.text = relatedEvents.events?.get(position)?.tag
            itemHolder.tag.setBackgroundResource(R.drawable.bg_frame_red_f96859)
            itemHolder.tag.setTextColor(ContextCompat.getColor(itemHolder.itemView.context,R.color.color_red_f96859))

            itemHolder.subject.text = relatedEvents.events?.get(position)?.subject

            // The click reads the list again at tap time, using the position captured at bind; a
            // row whose content is null sends nothing.
            itemHolder.itemView.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
                override fun onSingleClick(v: View) {
                    (relatedEvents.events?.get(position)?.content)?.let { onEventListen(it) }
                }
            })

        }else if (type == "rewards"){

            itemHolder.tag.text = relatedEvents.rewards?.get(position)?.tag
            itemHolder.tag.setBackgroundResource(R.drawable.stroke_corners_green53d_4)
            itemHolder.tag.setTextColor(ContextCompat.getColor(itemHolder.itemView.context,R.color.color_green_53d133))

            itemHolder.subject.text = relatedEvents.rewards?.get(position)?.subject

            val rewardsContents = relatedEvents.rewards?.get(position)?.content
            // The next arrow shows only for rewards with non-blank content, so null, "" or "  "
            // hides it; event rows do not set its visibility.
            itemHolder.next.visibility = if (rewardsContents.isNullOrBlank()) { View.GONE } else View.VISIBLE

            itemHolder.itemView.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
                override fun onSingleClick(v: View) {
                    (relatedEvents.rewards?.get(position)?.content)?.let { onEventListen(it) }
                }
            })
        }
    }

    fun setEventListener(mEventListener: MyEventListener?) {
        this.mEventListener = mEventListener
    }

    private fun onEventListen(contents: String) {
        mEventListener?.onEventOccurred(contents)
    }

    interface MyEventListener {
        /**
         * The empty default body lets an implementer skip the override; this class only ever
         * passes non-null content.
         */
        fun onEventOccurred(contents: String?) {}
    }

}
