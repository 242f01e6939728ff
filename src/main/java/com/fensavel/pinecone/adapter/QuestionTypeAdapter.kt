/*
 * Lists topic titles, each with a divider below it except the last, and reports taps with the
 * topic's id and title. Rows appear only after setData supplies a list; a null list yields zero
 * rows.
 */
package com.fensavel.pinecone.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fensavel.pinecone.R
import com.fensavel.pinecone.model.TopicList

import java.util.ArrayList

class QuestionTypeAdapter(private val mListener: OnItemClickListener?) :
    RecyclerView.Adapter<QuestionTypeAdapter.ViewHolder>() {

    private var mValues: ArrayList<TopicList>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_topic_customer_service, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reading mValues before the null check is reachable only when getItemCount is non-zero,
        // which requires a non-null list.
        holder!!.mItem = mValues!![position]
        holder!!.mFAQTitle.setText(holder!!.mItem!!.topic)
        if (mValues != null) {
            // Only the final row hides its divider, e.g. with 4 topics only position 3. The else
            // branch is needed because recycled holders keep the previous visibility.
            if (position == mValues!!.size - 1) {
                holder!!.mDivider.setVisibility(View.GONE)
            } else {
                holder!!.mDivider.setVisibility(View.VISIBLE)
            }
        }
        // The tap reads holder.mItem when clicked, so it reports whichever topic was bound last.
        holder.mView.setOnClickListener{
            if (mListener != null) {
                mListener.onItemClick(
                    holder!!.mItem!!.id,
                    holder!!.mItem!!.topic
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return if (mValues == null) {
            0
        } else mValues!!.size
    }

    /**
     * Stores the given list reference and redraws every row; passing null empties the list.
     */
    fun setData(items: ArrayList<TopicList>?) {
        mValues = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(val mView: View) :
        RecyclerView.ViewHolder(mView) {

        val mFAQTitle: TextView = mView.findViewById(R.id.topicTitle)
        val mDivider: View = mView.findViewById(R.id.divider)

        var mItem: TopicList? = null
    }

    interface OnItemClickListener {
        fun onItemClick(
            topic_id: Int,
            topic: String?
        )
    }
}
