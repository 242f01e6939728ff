/*
 * Shows customer-service ticket replies with name, reply text and time, plus a grid of image
 * thumbnails. Each bind builds two parallel path lists from the reply's images, small paths for
 * the grid and large paths for the tap callback. A fresh grid adapter and click listener are
 * attached on every bind, so recycled rows show only the current reply's images. Tapping a
 * thumbnail passes the full large-path list and the tapped index to the listener. mContext must be
 * an Activity, because grid cells are inflated through it.
 */
package com.fensavel.pinecone.adapter

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fensavel.pinecone.R
import com.fensavel.pinecone.model.Images
import com.fensavel.pinecone.model.Reply
import com.fensavel.pinecone.util.ResUtil

import java.util.ArrayList

class TicketReplyAdapter(
    private val mContext: Context,
    private val mListener: OnAdapterInteractionListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The only view type; getItemViewType returns it for every position.
     */
    private val VIEW_ITEM = 0
    private var mValues: ArrayList<Reply>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_reply, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates this ViewHolder, so the check always passes here.
        if (holder1 is ViewHolder) {
            val holder = holder1
            if (mValues != null) {
                // getOrNull yields null for an out-of-range position, which leaves the three text
                // fields set to null and the image lists empty.
                holder.mItem = mValues!!.getOrNull(position)
                holder.mName.setText(holder.mItem?.username)
                holder.mDetail.setText(holder.mItem?.reply)
                holder.mTime.setText(holder.mItem?.replied_at)
                // Filled in the same loop as the thumbnail list, so index i refers to the same
                // image in both lists. orEmpty keeps them aligned when a path is missing.
                val tempImagePathList = ArrayList<String>()
                val imageThumbnailPathList = ArrayList<String>()
                if (holder.mItem != null) {
                    val imageList: ArrayList<Images>? = holder.mItem?.imagesArrayList
                    // visibility is left untouched when the reply has no image list
                    if (imageList != null) {
                        if (imageList.size > 0) {
                            for (images in imageList) {
                                imageThumbnailPathList.add(images.imageSmall.orEmpty())
                                tempImagePathList.add(images.imageLarge.orEmpty())
                            }
                            holder.mGridView.setVisibility(View.VISIBLE)
                        } else {
                            // An empty image list hides the grid, while a null list leaves it as
                            // the last bind set it.
                            holder.mGridView.setVisibility(View.GONE)
                        }
                    }
                }

              // The anonymous adapter captures this bind's thumbnail list, so each bind replaces
              // whatever images the holder showed before.
              holder.mGridView.setAdapter(
                    object : ArrayAdapter<String?>(
                        mContext,
                        R.layout.item_review_image_small,
                        imageThumbnailPathList
                    ) {
                        override fun getView(
                            position: Int,
                            convertView: View?,
                            parent: ViewGroup
                        ): View {
                            // Throws ClassCastException if mContext is not an Activity;
                            // convertView is ignored, so each cell is inflated anew.
                            val inflater = (mContext as Activity).layoutInflater
                            val rowView: View =
                                inflater.inflate(R.layout.item_review_image_small, parent, false)
                            ResUtil.loadProductImage(rowView.findViewById(R.id.imageView), Uri.parse(
                                imageThumbnailPathList[position]), false,false)
                            return rowView
                        }
                    }
                )
              // Here position is the grid cell index, not the reply's position; e.g. tapping the
              // third thumbnail sends the large-path list and 2.
              holder.mGridView.setOnItemClickListener{ parent, view, position, id ->
                    if (mListener != null) {
                        mListener.onClickPhoto(tempImagePathList, position)
                    }}
            }
        }
    }

    override fun getItemCount(): Int {
        return if (mValues == null) {
            0
        } else mValues!!.size
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_ITEM
    }

    /**
     * Stores the given list reference and redraws all rows; null clears the list.
     */
    fun setData(items: ArrayList<Reply>?) {
        mValues = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(val mView: View) :
        RecyclerView.ViewHolder(mView) {
        val mName: TextView
        val mTime: TextView
        val mDetail: TextView
        val mGridView: GridView
        var mItem: Reply? = null

        init {
            mName = mView.findViewById(R.id.replyName)
            mTime = mView.findViewById(R.id.time)
            mDetail = mView.findViewById(R.id.detail)
            mGridView = mView.findViewById(R.id.imageGroup)
        }
    }

    /**
     * photoUrl holds the large-image paths in thumbnail order, and position indexes into it.
     */
    interface OnAdapterInteractionListener {
        fun onClickPhoto(photoUrl: ArrayList<String>?, position: Int)
    }
}
