/*
 * Shows review images from a paging stream in a RecyclerView, loading each item's imageUrl with
 * Glide behind a placeholder and an error drawable. The adapter is registered as the click, touch
 * and zoom listener on every row, and it passes each event on to XReviewImagesAdapterListener. A
 * scroll listener reports the starting item and position once, guarded by initDone. After that it
 * reports the first visible item each time scrolling stops. The listener must be set before events
 * arrive, because events that come while it is null are dropped.
 */
package com.dradadex.projectx.gallery.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.CustomGestureImageViewItemBinding
import com.dradadex.projectx.model.XGalleryReviewItem
import com.dradadex.projectx.widget.XGestureImageView

class XReviewImagesAdapter(
    val context: Context,
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val productId: String?,
    isFromBuy123: Boolean
) : PagingDataAdapter<XGalleryReviewItem, XReviewImagesAdapter.ReviewItemImageViewHolder>(
    diffCallback = ReviewImageDiffCallback()
), XGestureImageView.OnClickListener, View.OnTouchListener, XGestureImageView.PhotoZoomListener {

    var listener: XReviewImagesAdapterListener? = null

    /**
     * Stays false until the starting position has been reported; after that onScrolled does
     * nothing. Setting it back to false makes the next qualifying scroll report the starting
     * position again.
     */
    var initDone = false
    /**
     * Picked once from the flag, so every failed load uses the same error drawable.
     */
    private var errImageRes: Int = if (isFromBuy123) {
        R.drawable.ic_imageview_error_state_buy123
    } else {
        R.drawable.ic_imageview_error_state_pcone
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewItemImageViewHolder {
        val binding = CustomGestureImageViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReviewItemImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReviewItemImageViewHolder, position: Int) {
        // getItem gives null for a paging placeholder that has not loaded yet; such a row gets no
        // image and no listeners in this pass.
        getItem(position)?.let { item ->
            Glide.with(holder.binding.gestureImageView.context).load(item.imageUrl)
                .placeholder(R.drawable.ic_imageview_place_holder)
                .error(errImageRes)
                .into(holder.binding.gestureImageView)
            // Set on both the row and the image so that a touch on either one reports
            // onGalleryImageTouched.
            holder.itemView.setOnTouchListener(this)
            holder.binding.gestureImageView.setOnTouchListener(this)
            holder.binding.gestureImageView.setOnClickListener(this)
            holder.binding.gestureImageView.setOnPhotoZoomListener(this)
        }
    }

    inner class ReviewItemImageViewHolder(val binding: CustomGestureImageViewItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reports only on the first onScrolled that comes while the list is idle with a
                // visible item; onScrolled calls during a drag or fling are skipped.
                if (!initDone) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    layoutManager?.let { lm ->
                        val position = lm.findFirstVisibleItemPosition()
                        // findFirstVisibleItemPosition returns a negative value when no item is
                        // visible, so that case is skipped and does not reach getItem.
                        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE && position >= 0) {
                            // The item is reported before its position, and both are reported only
                            // once, because initDone is set right after.
                            listener?.let { l ->
                                l.onVisiblePositionChanged(getItem(position))
                                l.onInitialPositionReceived(position)
                            }
                            initDone = true
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager
                val linearLayoutManager = layoutManager as? LinearLayoutManager
                linearLayoutManager?.let { llm ->
                    val position = llm.findFirstVisibleItemPosition()
                    // Reports when scrolling stops, including the stop that follows the first
                    // report, so the listener can get the same item twice at start.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && position >= 0) {
                        listener?.let { l ->
                            l.onVisiblePositionChanged(getItem(position))
                        }
                    }
                }
            }
        })
    }

    interface XReviewImagesAdapterListener {
        fun onVisiblePositionChanged(galleryReviewItem: XGalleryReviewItem?)
        fun onInitialPositionReceived(initPosition: Int)
        fun onGalleryImageClicked()
        fun onGalleryImageTouched()
        fun onGalleryImageZoomed(isZoom: Boolean)
    }

    override fun onClick() {
        listener?.onGalleryImageClicked()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        listener?.onGalleryImageTouched()
        // Returning false leaves the event unconsumed, so the gesture view still handles its own
        // clicks and zooms after this notification.
        return false
    }

    /**
     * Passes the zoom state straight through; the listener decides what to do with it, such as
     * whether to lock paging.
     */
    override fun onZoom(isZoom: Boolean) {
        listener?.onGalleryImageZoomed(isZoom)
    }
}
