/*
 * Shows a swipeable list of gallery images taken from the details list of an
 * XGalleryDataXImageViewer, loading each one with Glide behind a placeholder and an error
 * drawable. Data enters through setData and redraws every row. Once the adapter is attached, a
 * scroll listener reports a "current/total" counter on every scroll and sends a tracking event
 * when a swipe settles on a different page. Image clicks go through the adapter, as the view's
 * click listener, to onOuterGalleryImageClicked.
 */
package com.dradadex.projectx.gallery.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.CustomGestureImageViewItemBinding
import com.dradadex.projectx.model.XGalleryDataXImageViewer
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.widget.XGestureImageView

class XImageGalleryAdapter(isFromBuy123: Boolean) : RecyclerView.Adapter<XImageGalleryAdapter.CustomImageViewHolder>(),
    XGestureImageView.OnClickListener {

    var listener: XImageGalleryAdapterListener? = null
    private var imageViewerData: XGalleryDataXImageViewer? = null
    private var recyclerView: RecyclerView? = null
    private var context: Context? = null
    /**
     * Chosen once at construction from the flag, so every failed load in this adapter shows the
     * same error drawable.
     */
    private var errImageRes: Int = if (isFromBuy123) {
        R.drawable.ic_imageview_error_state_buy123
    } else {
        R.drawable.ic_imageview_error_state_pcone
    }

    /**
     * A null viewer, or one with no details list, makes getItemCount return 0, so the list shows
     * nothing.
     */
    fun setData(imageViewerData: XGalleryDataXImageViewer?) {
        this.imageViewerData = imageViewerData
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomImageViewHolder {
        // Captured here so onBindViewHolder can hand it to Glide; a holder is always created
        // before it is bound, so this is set by then.
        context = parent.context
        val binding = CustomGestureImageViewItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return CustomImageViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CustomImageViewHolder,
        position: Int
    ) {
        context?.let {
            // Rows are indexed straight into details, and getItemCount reads the same list, which
            // keeps position in range.
            Glide.with(it).load(imageViewerData?.imageData?.details?.get(position))
                .placeholder(R.drawable.ic_imageview_place_holder)
                .error(errImageRes)
                .into(holder.binding.gestureImageView)
        }

        // The adapter is the listener for every row, so a click reports no position, only that an
        // image was clicked.
        holder.binding.gestureImageView.setOnClickListener(this)
    }

    override fun getItemCount(): Int {
        return imageViewerData?.imageData?.details?.size ?: 0
    }

    /**
     * Does nothing until onAttachedToRecyclerView has stored the list.
     */
    fun scrollToPosition(position: Int) {
        recyclerView?.scrollToPosition(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Kept in the listener's closure, so each attach has its own value; -1 means no position
        // has been recorded yet.
        var beforeSwipePosition = -1
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                // Fires on every scroll frame with a 1-based counter: first visible index 2 of 5
                // images gives "3/5".
                layoutManager?.let { lm ->
                    lm.findFirstVisibleItemPosition().let { position ->
                        listener?.onVisiblePositionChanged("${position + 1}/$itemCount", imageViewerData)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager
                val linearLayoutManager = layoutManager as? LinearLayoutManager
                linearLayoutManager?.let { llm ->
                    val position = llm.findFirstVisibleItemPosition()
                    // Seeded on the first state change, normally the start of a drag, so it holds
                    // the page shown before the swipe.
                    if (beforeSwipePosition < 0) beforeSwipePosition = position
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Tracks only a swipe that settles on a new page: moving from 0 to 2 sends
                        // "a_item_img_2" (0-based), then 2 becomes the baseline. A swipe that
                        // snaps back sends nothing.
                        if (beforeSwipePosition != position) {
                            ItemTrackingManager.sendSwipeRatingImg("item", "a_item_img_$position")
                        }
                        beforeSwipePosition = position
                    }
                }
            }
        })
    }

    interface XImageGalleryAdapterListener {
        fun onVisiblePositionChanged(indexText: String, data: XGalleryDataXImageViewer?)
        fun onOuterGalleryImageClicked()
    }

    override fun onClick() {
        listener?.onOuterGalleryImageClicked()
    }

    inner class CustomImageViewHolder(
        val binding: CustomGestureImageViewItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
