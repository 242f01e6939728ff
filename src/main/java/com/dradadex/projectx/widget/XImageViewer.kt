/*
 * Shows a horizontally paged, snapping carousel of product images followed by video thumbnails,
 * with a page counter and previous and next buttons. The outer view inflates its layout, connects
 * a RecyclerView to the inner adapter and forwards data from setImageAndVideoData to that adapter.
 * The adapter picks each row's kind from its position and binds it. The adapter's scroll listener
 * is the one place that updates currentVisiblePosition, the counter text and button visibility
 * once scrolling settles, and it reports each settled swipe to listener and to tracking. Touch
 * dispatch keeps horizontal drags inside the carousel and lets clearly vertical drags go to the
 * parent.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.CustomImageViewerItemBinding
import com.dradadex.projectx.databinding.CustomImageViewerVideoItemBinding
import com.dradadex.projectx.databinding.CustomOverlayImageViewItemBinding
import com.dradadex.projectx.gallery.XGalleryContainerActivity
import com.dradadex.projectx.gallery.XProjYouTubeActivity
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.model.CommodityImageData
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.model.XGalleryDataXImageViewer
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.XLog
import kotlin.math.abs

/**
 * Custom RelativeLayout whose three constructors all run init, so attributes are read and child
 * views are looked up before any setter can be called.
 */
class XImageViewer : RelativeLayout {
    /**
     * View-type ids for the adapter. The overlay id is 0, and getItemViewType compares the
     * position itself against it, so only position 0 gets the overlay type.
     */
    companion object {
        const val const_type_overlay_image_view = 0
        const val const_type_normal_image_view = 1
        const val const_type_video = 2
    }

    /**
     * XGallery click; for detail info viewer
     * **/
    private var enableDetailViewer = false

    /**
     * RecyclerView; for display images
     * **/
    private lateinit var rv: RecyclerView

    /**
     * Created in init and kept for the life of the view; it holds the image and video lists being
     * shown.
     */
    private lateinit var imagesAdapter: XImageViewerAdapter
    /**
     * Drawable Glide shows when a load fails; setImageAndVideoData switches it by isFromBuy123
     * before rows are bound.
     */
    private var errImageRes: Int = R.drawable.ic_imageview_error_state_buy123
    /**
     * Passed to the overlay row's setData; it stays true until data is set.
     */
    private var isFromBuy123: Boolean = true
    /**
     * show page index/total
     * **/
    internal lateinit var indexTv: TextView
    /**
     * The scroll listener hides the previous button on the first page and the next button on the
     * last page.
     */
    internal lateinit var previousBtn: ImageButton
    internal lateinit var nextBtn: ImageButton

    /**
     * record last touch x position
     * **/
    private var mLastTouchX = 0f
    /**
     * record last touch y position
     * **/
    private var mLastTouchY = 0f

    /**
     * ItemViewActionListener; observer for XImageViewer
     * **/
    var listener: ItemViewActionListener? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    /**
     * Inflates the layout as children of this view and blocks descendant focus, so the inner views
     * never take focus.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.custom_image_viewer, this)
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS

        rv = findViewById(R.id.imageViewerRecyclerView)
        indexTv = findViewById(R.id.imageViewerIndicatorTextView)
        previousBtn = findViewById(R.id.imageViewerLeftButton)
        nextBtn = findViewById(R.id.imageViewerRightButton)

        // Load attributes
        if (attrs != null) {
            // Only enableDetailViewer is read, and the typed array is recycled right after, as the
            // platform requires.
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.XImageViewer,
                0, 0
            )

            enableDetailViewer = typedArray.getBoolean(R.styleable.XImageViewer_enableDetailViewer, enableDetailViewer)
            typedArray.recycle()
        }

        imagesAdapter = XImageViewerAdapter()
        rv.adapter = imagesAdapter

        // Disable recyclerView ItemAnimator
        rv.itemAnimator = null

        // Fixed size lets the list skip measuring itself when items change. The snap helper stops
        // each fling on a single page, which gives pager behaviour.
        rv.setHasFixedSize(true)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(rv)

        // Both buttons delegate to the adapter, which steps from currentVisiblePosition and
        // ignores taps at either end.
        previousBtn.setOnClickListener {
            imagesAdapter.scrollToPreviousImage()
        }

        nextBtn.setOnClickListener {
            imagesAdapter.scrollToNextImage()
        }
    }

    /**
     * Example: 3 image URLs and 2 videos give 5 pages and the counter reads 1/5; with both lists
     * null the counter reads 1/0.
     */
    fun setImageAndVideoData(isFromBuy123: Boolean, commodityImageData: CommodityImageData?, videos: List<String>?) {
        this.isFromBuy123 = isFromBuy123
        errImageRes = if (isFromBuy123) {
            R.drawable.ic_imageview_error_state_buy123
        } else {
            R.drawable.ic_imageview_error_state_pcone
        }
        imagesAdapter.setImageData(commodityImageData)
        imagesAdapter.setVideoData(videos)
        val total = (commodityImageData?.details?.size ?: 0) + (videos?.size ?: 0)
        indexTv.text = "1/$total"
    }

    /**
     * Only the non-zero check uses position. The scroll target and the counter both come from the
     * adapter's currentVisiblePosition, so this returns to the page last settled on. The adapter's
     * scrollToPosition drops out-of-range targets.
     */
    fun scrollToPositionBeforeViewRecycled(position: Int) {
        if (position != 0) {
            imagesAdapter.scrollToPosition(currentVisiblePosition)
            indexTv.text = "${currentVisiblePosition + 1}/${imagesAdapter.itemCount}"
        }
    }

    /**
     * Positions outside 0 until itemCount do nothing. The scroll runs after a 50 ms delay posted
     * to the view. The counter is written at once from the current page, and the scroll listener
     * rewrites it once the scroll settles.
     */
    fun postDelaySmoothScrollToPosition(position: Int) {
        if (position < 0 || position >= imagesAdapter.itemCount) {
            return
        }
        rv.postDelayed({
            rv.smoothScrollToPosition(position)
        }, 50L)
        indexTv.text = "${currentVisiblePosition + 1}/${imagesAdapter.itemCount}"
    }

    /**
     * Read-only mirror of the adapter's value, which changes only when scrolling becomes idle.
     */
    val currentVisiblePosition: Int
        get() {
            return imagesAdapter.currentVisiblePosition
        }

    /**
     * Claims the gesture on ACTION_DOWN. On each move it compares the change since the previous
     * event, and if the vertical change is more than twice the horizontal one, the parent may
     * intercept again. Example: dx 10 and dy 25 releases the gesture (25 > 20), while dx 10 and dy
     * 15 keeps the carousel in control. The last position is stored on every event, so each
     * comparison covers only one step. The event is always passed on to normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            val currentX = it.x
            val currentY = it.y
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Prevent parent scroll view to intercept touch event (include ACTION_DOWN).
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(currentX - mLastTouchX)
                    val dy = abs(currentY - mLastTouchY)

                    // Tuning constant 2.0 for differentiation between horizontal, vertical scroll
                    // no matter left to right, or right to left
                    if (dy > dx * 2.0f) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }

            mLastTouchX = currentX
            mLastTouchY = currentY
        }
        return super.dispatchTouchEvent(ev)
    }



    /**
     * Inner, so it can read the viewer's flags, error drawable, listener and indicator views.
     * Items are ordered as all image URLs from details, then all video entries.
     */
    inner class XImageViewerAdapter: Adapter<ViewHolder>() {
        private var imageData: CommodityImageData? = null
        private var videoData: List<String>? = null
        /**
         * Set in onAttachedToRecyclerView; the scroll helpers do nothing while it is null.
         */
        private var recyclerView: RecyclerView? = null
        /**
         * Page last settled on. It starts at 0 and only the scroll listener writes it.
         */
        var currentVisiblePosition = 0

        /**
         * Adds one scroll listener per attach. On each state change it reads the first visible
         * position. When the state turns idle it sends a swipe tracking event if the page changed,
         * always notifies listener, then stores the page and refreshes the counter and buttons.
         */
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            var currentPositionForTracking = -1
            this.recyclerView = recyclerView
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val manager = (recyclerView.layoutManager as? LinearLayoutManager)
                    if (manager != null) {
                        val position = manager.findFirstVisibleItemPosition()
                        if (currentPositionForTracking < 0) {
                            currentPositionForTracking = position
                        }
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (currentVisiblePosition != position) {
                                ItemTrackingManager.sendSwipeMainImg("a_item_mainImg_${position}")
                            }
                            // The boolean is true when the new page comes before the previous one:
                            // moving from 3 to 2 gives true, from 2 to 3 gives false, and an
                            // unchanged page gives false.
                            listener?.onItemViewAction(
                                ItemViewAction.OnGalleryCenterImageHorizontalFling(
                                    position,
                                    currentVisiblePosition > position
                                )
                            )
                            currentVisiblePosition = position

                            indexTv.text = "${currentVisiblePosition + 1}/${itemCount}"
                            // With 5 pages, page 0 hides previous and shows next, and page 4 shows
                            // previous and hides next; a single page hides both.
                            previousBtn.visibility = if (currentVisiblePosition > 0) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                            nextBtn.visibility = if (currentVisiblePosition < itemCount - 1) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                    }
                }
            })

        }

        /**
         * Example with 3 images and 2 videos: position 0 is the overlay, 1 and 2 are normal
         * images, and 3 and 4 are videos. Position 0 is the overlay even when there are no images.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == const_type_overlay_image_view) {
                const_type_overlay_image_view
            } else {
                val listSize = (imageData?.details?.size ?: 0)
                if (position < listSize) {
                    const_type_normal_image_view
                } else {
                    const_type_video
                }
            }
        }

        /**
         * Triggers a full rebind; no item animations run because the animator was removed in init.
         */
        fun setImageData(imageData: CommodityImageData?) {
            this.imageData = imageData
            notifyDataSetChanged()
        }

        /**
         * A null list leaves the previous videos in place, and this method sends no change
         * notification of its own.
         */
        fun setVideoData(videoData: List<String>?) {
            if (videoData != null) {
                this.videoData = videoData
            }
        }

        inner class OverlayImageViewHolder(val binding: CustomOverlayImageViewItemBinding) : ViewHolder(binding.root)
        inner class CustomImageViewHolder(val binding: CustomImageViewerItemBinding) : ViewHolder(binding.root)
        inner class CustomVideoViewHolder(val binding: CustomImageViewerVideoItemBinding) : ViewHolder(binding.root)

        /**
         * Inflates the binding that matches the type; any id other than the two image ids gives a
         * video row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return when (viewType) {
                const_type_overlay_image_view -> {
                    OverlayImageViewHolder(
                        CustomOverlayImageViewItemBinding.inflate(
                            LayoutInflater.from(
                                parent.context
                            ), parent, false
                        )
                    )
                }
                const_type_normal_image_view -> {
                    CustomImageViewHolder(
                        CustomImageViewerItemBinding.inflate(
                            LayoutInflater.from(
                                parent.context
                            ), parent, false
                        )
                    )
                }
                else -> {
                    CustomVideoViewHolder(
                        CustomImageViewerVideoItemBinding.inflate(
                            LayoutInflater.from(
                                parent.context
                            ), parent, false
                        )
                    )
                }
            }
        }

        /**
         * Every bind sets the click listeners again, so each reused row reacts to the data it was
         * last bound with.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            XLog.w("XImageViewerAdapter", "onBindViewHolder: position=$position ,imageData=${imageData}")
            val viewType = getItemViewType(position)
            when (viewType) {
                // The overlay row shows the first image URL, or an empty string, together with
                // frame. Clicking opens the detail gallery only when enableDetailViewer is set and
                // image data exists.
                const_type_overlay_image_view -> {
                    (holder as? OverlayImageViewHolder)?.let{ holder ->
                        holder.binding.overlayImageView.setData(
                            Images(
                                null,
                                imageData?.frame,
                                imageData?.details?.getOrNull(0) ?: ""
                            ), isFromBuy123 = isFromBuy123)

                        context?.let { context ->
                            holder.itemView.setOnClickListener {
                                XLog.i("XGalleryActivity", "XGalleryActivity_onCreate: const_type_overlay_image_view, enableDetailViewer=${enableDetailViewer}")
                                if (enableDetailViewer) {
                                    imageData?.let {
                                        val intent = Intent(context, XGalleryContainerActivity::class.java)

                                        // The gallery receives the whole image data plus
                                        // currentVisiblePosition, not this row's own position.
                                        intent.putExtra("xgallery_data", XGalleryDataXImageViewer(it, currentVisiblePosition))
                                        intent.putExtra("xgallery_type", XGalleryContainerActivity.XGalleryType.IMAGE_GALLERY)
                                        context.startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                }
                // Loads the details entry at the same index as the adapter position; index 0 never
                // reaches here because the overlay row draws it.
                const_type_normal_image_view -> {
                    (holder as? CustomImageViewHolder)?.let { imageHolder ->
                        context?.let { context ->
                            Glide.with(context)
                                .load(imageData?.details?.getOrNull(position))
                                .placeholder(R.drawable.ic_imageview_place_holder)
                                .error(errImageRes)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(imageHolder.binding.imgImageView)

                            holder.itemView.setOnClickListener {
                                if (enableDetailViewer) {
                                    imageData?.let {
                                        val intent = Intent(context, XGalleryContainerActivity::class.java)

                                        intent.putExtra("xgallery_data", XGalleryDataXImageViewer(it, currentVisiblePosition))
                                        intent.putExtra("xgallery_type", XGalleryContainerActivity.XGalleryType.IMAGE_GALLERY)
                                        XLog.i("XGalleryActivity", "XGalleryActivity_onCreate: const_x_gallery_type, XGalleryActivity.XGalleryType.IMAGE_GALLERY=${XGalleryContainerActivity.XGalleryType.IMAGE_GALLERY}")
                                        context.startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    (holder as? CustomVideoViewHolder)?.let { imageHolder ->
                        context?.let { context ->
                            videoData?.getOrNull(position - (imageData?.details?.size ?: 0))?.let { videoId ->
                                val videoIdOnly = videoId.replace("https://youtu.be/", "", false)
                                // The video index is the position minus the image count, so
                                // position 4 with 3 images reads video 1. Only the short-link
                                // prefix is stripped, and the rest becomes the path segment of the
                                // thumbnail URL.
                                val videoThumbnailUrl = "https://i.ytimg.com/vi/$videoIdOnly/hqdefault.jpg"
                                XLog.i("XImageViewerAdapter222", "onBindViewHolder: videoThumbnailUrl=${videoThumbnailUrl}")
                                Glide.with(context)
                                    .load(videoThumbnailUrl)
                                    .placeholder(R.drawable.ic_imageview_place_holder)
                                    .error(errImageRes)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .into(imageHolder.binding.videoThumbnailImageView)

                                // Only the play button starts playback; it passes the stripped id
                                // to the player screen.
                                imageHolder.binding.playButtonImageView.setOnClickListener {
                                    XLog.w("XImageViewerAdapter222", "onBindViewHolder: onClick, videoId=${videoIdOnly}")
                                    val intent = Intent(context, XProjYouTubeActivity::class.java)
                                    intent.putExtra("youtube_video_Id", videoIdOnly)
                                    context.startActivity(intent)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Image count plus video count, where a null list counts as zero.
         */
        override fun getItemCount(): Int {
            return (imageData?.details?.size ?: 0) + (videoData?.size ?: 0)
        }


        /**
         * Jumps without animation and ignores indices outside the list.
         */
        fun scrollToPosition(index: Int) {
            if (index < 0 || index >= itemCount) return
            recyclerView?.scrollToPosition(index)
        }

        /**
         * Both step methods work from currentVisiblePosition, which updates only when the list is
         * idle, so taps during a running scroll aim at the neighbour of the last settled page.
         */
        fun scrollToNextImage() {
            if (currentVisiblePosition < itemCount - 1) {
                recyclerView?.smoothScrollToPosition(currentVisiblePosition + 1)
            }
        }

        fun scrollToPreviousImage() {
            if (currentVisiblePosition > 0) {
                recyclerView?.smoothScrollToPosition(currentVisiblePosition - 1)
            }
        }
    }
}
