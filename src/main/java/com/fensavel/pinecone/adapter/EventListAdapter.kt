/*
 * Shows event banners with a title, description, active period and button text, or a single
 * placeholder row when there are no events. getItemCount and getItemViewType test the same
 * null-or-empty condition, so the placeholder type 12 and the item type 10 never appear in one
 * list; onCreateViewHolder inflates the matching layout and onBindViewHolder dispatches on the
 * holder class. Taps on the banner image and on the coupon view report the same event to the
 * listener. setData replaces the list and sends the notifications that keep RecyclerView in step
 * with it.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.model.Events
import com.fensavel.pinecone.util.ResUtil

class EventListAdapter(
    private val mContext: Context?,
    private val onAdapterInteractionListener: OnAdapterInteractionListener?,
    enableGif: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tag = javaClass.simpleName
    private var mValues: ArrayList<Events>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // 10 is the event row type; any other value, here 12 from getItemViewType, gets the
        // placeholder layout.
        return if (viewType == 10) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_event_list, parent, false)
            ViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.empty_event_list, parent, false)
            ViewHolderEmpty(v)
        }
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is ViewHolder -> {
                mValues?.let {
                    onBindItemView(holder, position)
                }
            }
            is ViewHolderEmpty -> {
                onBindEmptyView(holder)
            }
        }
    }

    private fun onBindItemView(holder: ViewHolder, position: Int) {
        holder.mItem = mValues?.getOrNull(position)
        ResUtil.loadBannerImage(holder.mImg, holder.mItem?.img_mobile)
        holder.mTitle.text = holder.mItem?.title
        holder.mSubTitle.text = holder.mItem?.desc

        // The string resource takes the start and end times as its two format arguments; without a
        // context the pattern is empty and the row shows no period.
        val strTime = mContext?.getString(R.string.description_event_active_time) ?: ""
        holder.mActiveTime.text =
            String.format(strTime, holder.mItem?.started_at, holder.mItem?.ended_at)
        holder.mImg.setOnClickListener {
            // position is the adapter position at bind time; both taps send app_link as the deep
            // link and web_link as the URL, leaving the choice between them to the listener.
            onAdapterInteractionListener?.onClickEvents(
                position,
                holder.mItem?.app_link,
                holder.mItem?.web_link,
                holder.mItem?.title
            )
        }

        holder.mBtnTextView.text = holder.mItem?.btn_text
        holder.mGetCoupon.setOnClickListener {
            onAdapterInteractionListener?.onClickEvents(
                position,
                holder.mItem?.app_link,
                holder.mItem?.web_link,
                holder.mItem?.title
            )
        }
    }

    private fun onBindEmptyView(holder: ViewHolderEmpty) {
        XLog.i(tag, "onBindEmptyView, holder=$holder")
    }

    override fun getItemCount(): Int {
        // A null or empty list still yields one row, the placeholder: null gives 1, an empty list
        // gives 1, five events give 5.
        return if (mValues == null || mValues?.size == 0) {
            1
        } else {
            mValues?.size ?: 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (mValues == null || mValues?.size == 0) {
            12
        } else {
            return 10
        }
    }

    fun setData(items: ArrayList<Events>?) {
        // Removal of the old rows, the placeholder included, is announced before the list is
        // swapped. The new rows, or the placeholder again, are then reported as inserted. The same
        // list handed in again is kept, not cleared; it may have been refilled in place, so its old
        // size is gone and the whole list is redrawn.
        if (mValues === items) return notifyDataSetChanged()
        // itemCount is read before the swap, so it counts the old rows or the one placeholder:
        // going from no events to 4 events removes 1 row, then inserts 4.
        notifyItemRangeRemoved(0, itemCount)
        mValues?.clear()
        mValues = items
        notifyItemRangeInserted(0, itemCount)
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mImg: AppCompatImageView = mView.findViewById(R.id.img)
        val mTitle: TextView = mView.findViewById(R.id.title)
        val mSubTitle: TextView = mView.findViewById(R.id.subtitle)
        val mActiveTime: TextView = mView.findViewById(R.id.active_time)
        val mBtnTextView: TextView = mView.findViewById(R.id.btnTextView)
        val mGetCoupon: View = mView.findViewById(R.id.get_coupon)
        var mItem: Events? = null
    }

    inner class ViewHolderEmpty(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mBackButton: Button = mView.findViewById(R.id.backBtn)
    }

    interface OnAdapterInteractionListener {
        /**
         *
         * @param deepLink : For Android Deep Link
         * @param url : For a web click
         * @param title: String
         * @param position : 你點擊的位置
         *
         */
        fun onClickEvents(position: Int, deepLink: String?, url: String?, title: String?)
    }
}
