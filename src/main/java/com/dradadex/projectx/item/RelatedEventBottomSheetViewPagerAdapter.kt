/*
 * Adapts a two-page pager. The first page holds a nested list of related event or reward rows, and
 * the second holds a web view that shows the content of a tapped row. mList fixes the page count
 * at two, with position 0 mapped to the list layout and position 1 to the web view layout. A row
 * tap in the nested section notifies the listener set with setEventListener and then stores the
 * row's content in contentsData. The content page reads contentsData only when it is bound, so it
 * shows the stored text only after it is rebound following the tap.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.RelatedEventRewards
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.widget.CommodityInfoWebView
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

class RelatedEventBottomSheetViewPagerAdapter(
    private val rewards: RelatedEventRewards,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val type: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val RELATED_EVENT_EVENTS = 0
        const val RELATED_EVENT_REWARDS = 1
    }

    private var contentsData: String? = null
    /**
     * An entry of 1 marks the list page and any other value marks the content page; the list's
     * size is the item count.
     */
    private var mList = listOf(1, 2)
    private var mEventListener: MyEventListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        when (viewType) {
            RELATED_EVENT_EVENTS -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.payment_method_info_list, parent, false)
                return RelatedEventViewHolder(view)
            }
            else -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.related_events_contents_webview, parent, false)
                return ContentViewHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, position 0 holds 1 and gives RELATED_EVENT_EVENTS, while position 1 holds 2
        // and gives RELATED_EVENT_REWARDS.
        return when (mList[position]) {
            1 -> RELATED_EVENT_EVENTS
            else -> RELATED_EVENT_REWARDS
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RelatedEventViewHolder -> {
                XLog.i("RelatedEventBottomSheetViewPagerAdapter","RelatedEventViewHolder: $contentsData")
                // A new sectioned adapter and section are built on every bind of the list page;
                // for a type other than "events" or "rewards" the nested list gets no adapter.
                val sectionadapter = SectionedRecyclerViewAdapter()

                if (type == "events") {
                    val relatedEventbottomSheetSection =   RelatedEventBottomSheetSection(rewards,lifecycleCoroutineScope,"events")
                    relatedEventbottomSheetSection.setEventListener(object : RelatedEventBottomSheetSection.MyEventListener {
                        override fun onEventOccurred(contents: String?) {
                            // The outer listener is told of the tap before contentsData is
                            // updated, and the notice itself carries no content.
                            onEventListen()
                            contentsData = contents
                        }
                    })
                    sectionadapter.addSection(relatedEventbottomSheetSection)
                    holder.recyclerView.adapter = sectionadapter

                }else if (type == "rewards") {
                    val relatedEventbottomSheetSection =   RelatedEventBottomSheetSection(rewards,lifecycleCoroutineScope,"rewards")
                    relatedEventbottomSheetSection.setEventListener(object : RelatedEventBottomSheetSection.MyEventListener {
                        override fun onEventOccurred(contents: String?) {
                            onEventListen()
                            contentsData = contents
                        }
                    })
                    sectionadapter.addSection(relatedEventbottomSheetSection)
                    holder.recyclerView.adapter = sectionadapter

                }

            }
            is ContentViewHolder -> {
                // The local copy lets the non-null smart cast hold for the mutable property; until
                // a row has been tapped the web view is left as it was.
                val contentsData = contentsData
                if (contentsData != null) {
                    holder.webView.setDataAndFakeLoading(contentsData)
                }

            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    fun setEventListener(mEventListener: MyEventListener?) {
        this.mEventListener = mEventListener
    }

    private fun onEventListen() {
        // The notice carries no arguments; the tapped text is kept only in contentsData, for the
        // content page.
        mEventListener?.onEventOccurred()
    }

    interface MyEventListener {
        fun onEventOccurred() {}
    }


    class RelatedEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.payment_bottom_sheet_recy)
    }


    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val webView: CommodityInfoWebView = itemView.findViewById(R.id.related_event_contents_webview)
    }


}
