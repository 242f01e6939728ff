/*
 * Shows a list of FAQ entries as rows with a question title and a divider, and forwards a tapped
 * row's id, question, answer and owner type to an optional listener. Rows come only from setData,
 * which swaps the list and redraws every row; until it is called the adapter has no rows.
 */
package com.fensavel.pinecone.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.model.FAQList

class AnswerTypeAdapter(private val mListener: OnItemClickListener?) : RecyclerView.Adapter<AnswerTypeAdapter.ViewHolder>() {

    private var mValues: ArrayList<FAQList>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_topic_customer_service, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mItem = mValues!![position]
        holder.mFAQTitle.text = holder.mItem!!.question

        mValues?.let {
            // The divider is hidden only under the final row: with 4 items, position 3 hides it
            // and positions 0 to 2 show it; both branches are needed because a recycled view keeps
            // its last visibility.
            if(position == it.size - 1) {
                holder.mDivider.visibility = View.GONE
            } else {
                holder.mDivider.visibility = View.VISIBLE
            }
        }

        holder.mView.setOnClickListener {
            mListener?.onItemClick(holder.mItem!!.faq_id, holder.mItem!!.question, holder.mItem!!.answer, holder.mItem!!.owner_type)
        }
    }

    override fun getItemCount(): Int {
        return mValues?.size ?: 0
    }

    fun setData(items: ArrayList<FAQList>?) {
        mValues = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mFAQTitle: TextView = mView.findViewById(R.id.topicTitle)
        val mDivider: View = mView.findViewById(R.id.divider)
        var mItem: FAQList? = null
    }

    interface OnItemClickListener {
        fun onItemClick(faq_id: String?, question: String?, answer: String?, ownerType: String?)
    }
}
