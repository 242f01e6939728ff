/*
 * Shows support tickets in a RecyclerView, or a single placeholder row with a contact button when
 * there is nothing to show. setData swaps the list and redraws every row. getItemCount and
 * getItemViewType agree that a null or empty list yields exactly one row of the empty type.
 * onCreateViewHolder then inflates the placeholder layout, and onBindViewHolder wires its button
 * to launchCS. Each ticket row shows title, update time and status, and a click on it passes the
 * ticket id back through onViewQARecord.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fensavel.pinecone.R
import com.fensavel.pinecone.model.Ticket

class TicketsAdapter(
    private val mContext: Context,
    private val onAdapterInteractionListener: OnAdapterInteractionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks the host supplies: one for the placeholder's contact button, one for a tapped
     * ticket row, which receives that ticket's id and may receive null.
     */
    interface OnAdapterInteractionListener {
        fun launchCS()
        fun onViewQARecord(ticketId: String?)
    }

    /**
     * Null until setData is called; null and empty are both rendered as the one placeholder row.
     */
    private var mValues: ArrayList<Ticket>? = null

    private val VIEW_ITEM = 0
    private val VIEW_EMPTY = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_EMPTY) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.empty_ticket_list, parent, false)
            ViewHolderEmpty(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_list, parent, false)
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderEmpty) {
            holder.mCSButton.setOnClickListener {
                onAdapterInteractionListener.launchCS()
            }
        } else if (holder is ViewHolder) {
            mValues?.let {
                // getOrNull leaves mItem null instead of throwing when position is past the end of
                // the list.
                holder.mItem = it.getOrNull(position)
                holder.mSummary.text = holder.mItem?.title
                holder.mUpdateTime.text = "${holder.mItem?.updated_at} ${mContext.getString(R.string.label_update)}"
                holder.mStatus.text = holder.mItem?.status_cht
                // Hides the divider only under the last row. With 3 tickets, position 2 gets GONE
                // and positions 0 and 1 stay VISIBLE. Both branches set the value because holders
                // are reused across positions.
                holder.mDivider.visibility =
                        if (mValues?.size?:0 > 0 && position == (mValues?.size?:0) - 1)
                            View.GONE
                        else
                            View.VISIBLE

                holder.mView.setOnClickListener {
                    onAdapterInteractionListener.onViewQARecord(holder.mItem?.id)
                }
            }
        }
    }

    /**
     * A null list gives 1, an empty list gives 1 and three tickets give 3; that single row is the
     * placeholder chosen by getItemViewType.
     */
    override fun getItemCount(): Int {
        return if (null == mValues) 1 else if (mValues?.size!! > 0) mValues?.size?:0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (null == mValues || mValues?.size == 0) {
            true -> VIEW_EMPTY
            else -> VIEW_ITEM
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, which also covers switching between the placeholder
     * and ticket rows.
     */
    fun setData(items: ArrayList<Ticket>?) {
        this.mValues = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        var mItem: Ticket? = null
        val mDivider: View = mView.findViewById(R.id.divider)
        val mSummary: TextView = mView.findViewById(R.id.summary)
        val mUpdateTime: TextView = mView.findViewById(R.id.updateTime)
        val mStatus: TextView = mView.findViewById(R.id.qa_status)

    }

    inner class ViewHolderEmpty(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mCSButton: View = mView.findViewById(R.id.contact_service)
    }

}
