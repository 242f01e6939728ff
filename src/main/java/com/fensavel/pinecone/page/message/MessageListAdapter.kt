/*
 * Drives a RecyclerView of user messages. It shows a single placeholder row when the list is null
 * or empty, and a loading row for positions past the list. setData stores the list and notifies
 * the view. getItemCount and getItemViewType pick the row kind, and onBindViewHolder hands each
 * holder to its bind method. A scroll listener calls onLoadMore once the user nears the end and
 * then blocks further calls until setLoaded is invoked, so callers must call setLoaded after each
 * page arrives.
 */
package com.fensavel.pinecone.page.message

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.OnLoadMoreListener
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.UserMessageList
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.ResUtil

class MessageListAdapter(
    private val mContext: Context,
    private val mType: String,
    recyclerView: RecyclerView,
    private val mListener: OnAdapterInteractionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null and empty are treated alike: both produce exactly one empty-placeholder row.
     */
    private var mValues: ArrayList<UserMessageList>? = null

    private var totalItemCount = 0
    private var firstVisibleItem = 0
    /**
     * Shared by the scroll listener and onBindLoadingView. It becomes true when a load is
     * triggered and false only through setLoaded.
     */
    private var isLoading: Boolean = false
    private var onLoadMoreListener: OnLoadMoreListener? = null

    companion object {
        /**
         * For example, with 40 items and the first visible position at 30, 30 + 12 = 42 >= 40
         * triggers a load.
         */
        private const val LOAD_THRESHOLD = 12
    }

    init {
        // The scroll listener is attached only for a LinearLayoutManager, so with any other layout
        // manager onLoadMore is never called.
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
            totalItemCount = linearLayoutManager?.itemCount ?: 0
            firstVisibleItem = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                        totalItemCount = it.itemCount
                        firstVisibleItem = it.findFirstVisibleItemPosition()
                    }
                    // Without this guard, every scroll event near the end would fire onLoadMore
                    // again. isLoading is set even when no listener is registered, which leaves
                    // the trigger blocked until setLoaded.
                    if (!isLoading) {
                        if ((firstVisibleItem + LOAD_THRESHOLD) >= totalItemCount) {
                            onLoadMoreListener?.run {
                                onLoadMore()
                            }
                            isLoading = true
                        }
                    }
                }

            })
        }
    }

    interface OnAdapterInteractionListener {
        fun onClick(
            type: String,
            link: String?,
            id: String?,
            templateId: Int?,
            position: Int
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Constant.LIST_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message_list, parent, false)
                ViewHolder(view)
            }
            Constant.LIST_CONTENT_EMPTY -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.empty_message_list, parent, false)
                ViewHolderEmpty(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_progress, parent, false)
                ViewHolderLoading(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is ViewHolderEmpty -> {
                onBindEmptyView(holder)
            }
            holder is ViewHolderLoading -> {
                onBindLoadingView(holder)
            }
            // Item holders are bound only when a list is present. Otherwise the row keeps whatever
            // it showed before.
            holder is ViewHolder && mValues != null -> {
                onBindItemView(holder, position)
            }
        }
    }

    private fun onBindItemView(holder: ViewHolder, position: Int) {
        mValues?.getOrNull(position)?.let {
            holder.mItem = it

            // A null or empty thumbnail falls back to the default message icon. Otherwise the
            // string is parsed as a Uri and handed to ResUtil.
            if (FormCheckUtil.checkEmptyNull(holder.mItem?.thumbnail)) {
                Glide.with(holder.mMessagePhoto)
                    .load(R.drawable.ic_message_default_48dp)
                    .into(holder.mMessagePhoto)
            } else {
                ResUtil.loadProductImage(
                    holder.mMessagePhoto,
                    Uri.parse(holder.mItem?.thumbnail),
                    false,
                    false
                )
            }

            holder.mPrimaryText.text = holder.mItem?.title
            holder.mSecondaryText.text = holder.mItem?.msg

            holder.mDateText.text = holder.mItem?.time

            // Only the value 1 counts as read and gets a white background. 0, null or any other
            // value is shown in the unread colour.
            if (holder.mItem?.isRead == 1) {
                holder.mView.setBackgroundColor(ResUtil.getColor(mContext, R.color.white))
            } else {
                holder.mView.setBackgroundColor(ResUtil.getColor(mContext, R.color.colorUnreadYellow))
            }

            if (mValues.isNullOrEmpty()) {
                holder.mDivider.visibility = View.GONE
            } else {
                // The divider is hidden under the last row only. For a list of 5, position 4 has
                // no divider and positions 0 to 3 show one.
                mValues?.run {
                    if (position == size - 1) {
                        holder.mDivider.visibility = View.GONE
                    } else {
                        holder.mDivider.visibility = View.VISIBLE

                    }
                }
            }

            with(holder.mView) {
                setOnClickListener {
                    // The position passed out is the one captured at bind time, so it can be stale
                    // if rows move without being rebound.
                    mListener?.onClick(mType, holder.mItem?.link, holder.mItem?.id, holder.mItem?.templateId, position)
                }
            }
        }
    }

    private fun onBindLoadingView(holder: ViewHolderLoading) {
        // The loading row is visible while a load is pending and collapsed otherwise.
        if (mValues == null) {
            return
        }
        if (isLoading) {
            holder.mView.visibility = View.VISIBLE
        } else {
            holder.mView.visibility = View.GONE
        }
    }

    private fun onBindEmptyView(holder: ViewHolderEmpty) {
        XLog.i("", "onBindEmptyView, holder=$holder")
    }

    override fun getItemCount(): Int {
        // For example, a null list or a list of size 0 gives 1 (the placeholder), and 7 items give
        // 7.
        return if (mValues == null || mValues?.size == 0) 1 else
            when (mValues) {
                null -> 0
                else -> mValues!!.size
            }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions inside the list map to LIST_ITEM. A position with no element maps to
        // LIST_CONTENT_LOADING.
        return if (mValues == null || mValues?.size == 0) Constant.LIST_CONTENT_EMPTY else
            when (mValues?.getOrNull(position)) {
                null -> Constant.LIST_CONTENT_LOADING
                else -> Constant.LIST_ITEM
            }
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mMessagePhoto: AppCompatImageView = mView.findViewById(R.id.messagePhoto)
        val mPrimaryText: TextView = mView.findViewById(R.id.primaryText)
        val mSecondaryText: TextView = mView.findViewById(R.id.secondaryText)
        val mDateText: TextView = mView.findViewById(R.id.dateText)
        val mDivider: View = mView.findViewById(R.id.divider)

        var mItem: UserMessageList? = null
    }

    inner class ViewHolderLoading(val mView: View) : RecyclerView.ViewHolder(mView) {

    }

    inner class ViewHolderEmpty(val mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * These are typed nullable, so a layout without these ids yields null here instead of
         * failing.
         */
        val mBackButton: Button? = mView.findViewById(R.id.backBtn)
        val mEmptyText: TextView? = mView.findViewById(R.id.empty_text)
        val mDescription: TextView? = mView.findViewById(R.id.description)
    }

    /**
     * This replaces the list reference and rebinds every row.
     */
    fun setData(items: ArrayList<UserMessageList>?) {
        mValues = items
        notifyDataSetChanged()
    }

    /**
     * This swaps the list but notifies only one position. Any other rows that changed stay stale
     * until they are rebound.
     */
    fun setData(items: ArrayList<UserMessageList>?, position: Int) {
        mValues = items
        notifyItemChanged(position)
    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener?) {
        this.onLoadMoreListener = onLoadMoreListener
    }

    /**
     * Call this after a page finishes loading so the scroll listener can trigger the next
     * onLoadMore.
     */
    fun setLoaded() {
        isLoading = false
    }
}
