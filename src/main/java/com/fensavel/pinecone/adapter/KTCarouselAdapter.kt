/*
 * Shows a merchant page banner module of image and video slides inside a RecyclerView. In carousel
 * mode with two or more slides it reports a near-endless item count and folds each position back
 * into the slide list with a modulo, so slides repeat as the user scrolls. On attach, a timer
 * smooth-scrolls one position forward every three seconds. A scroll listener records the settled
 * position and stops the timer after a user swipe. Taps go to the listener, and image taps also
 * log analytics. Outside carousel mode a single YouTube thumbnail is built from videoId.
 */
package com.fensavel.pinecone.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.databinding.ItemDynamicMerchantCarouselBannerBinding
import com.fensavel.pinecone.page.merchant.ModuleDataSlideImageItem
import java.util.Timer
import kotlin.concurrent.timer

class KTCarouselAdapter(private val modulePosition : Int, private val isCarousel :Boolean, val data : ArrayList<ModuleDataSlideImageItem>?, private val videoId :String?, val videoUrl: String? , private val interactionListener : CarouselInteractionListener) : RecyclerView.Adapter<KTCarouselAdapter.ViewHolder>() {

    /**
     * First visible adapter position, recorded each time scrolling settles; the next auto-play
     * target is this value plus one.
     */
    private var mCurrentPosition = 0
    /**
     * Set just before a timer-driven scroll, so the idle state that ends it is not counted as a
     * user swipe.
     */
    private var isAutoScroll = false
    /**
     * True from any non-idle scroll state until the next idle state; timer ticks do nothing while
     * it is set.
     */
    private var isScrolling = false
    /**
     * Assigned in onAttachedToRecyclerView before auto-play starts, because the timer block
     * dereferences it.
     */
    private lateinit var mRecyclerView : RecyclerView
    private var mAutoPlayTimer : Timer? = null
    private var mAutoPlayScrollListener : RecyclerView.OnScrollListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDynamicMerchantCarouselBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    interface CarouselInteractionListener{
        fun onCarouselModuleClickImage(path : String, modulePosition: Int, productPosition: Int, actionType: String?)
        fun onCarouselModuleLaunchYouTube(id :String)
    }

    fun getDataSize() : Int {
        return data?.size ?: 0
    }

    /**
     * Auto-play starts only in carousel mode with at least two slides. With one slide getItemCount
     * returns 1, so there is no position to advance to.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        mRecyclerView = recyclerView

        if(isCarousel){
            data?.let {
                if(it.isNotEmpty() && it.size != 1){
                    initCarouselAutoPlayFeature()
                }
            }
        }
    }

    /**
     * Cancelling here stops the timer from posting scrolls to a detached view. A later attach in
     * carousel mode creates a new timer and listener.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mAutoPlayTimer?.cancel()
        mAutoPlayTimer = null
        mAutoPlayScrollListener?.let { recyclerView.removeOnScrollListener(it) }
        mAutoPlayScrollListener = null
    }

    /**
     * Carousel positions are reduced by the slide count: with 3 slides, position 7 binds slide 1
     * (7 % 3). A slide whose type is neither "image" nor "video" leaves the recycled holder's
     * earlier content in place.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(isCarousel){
            data?.takeIf { it.isNotEmpty() }?.let {
                when(it[position % (it.size)].type){
                    "image" -> {
                        // Hidden explicitly because the holder may have been recycled from a video
                        // slide.
                        holder.binding.merchantCarouselVideoPlayBtn.visibility = ImageView.GONE
                        holder.binding.merchantCarouselBannerIv.load((it[position % (it.size)].image?.url?.large)){
                            size(1600,900)
                            scale(Scale.FILL)
                        }
                        holder.binding.merchantCarouselBannerIv.setOnClickListener { _ ->
                            it[position % (it.size)].action?.let {action ->
                                if(action.path.isNotEmpty()){
                                    // Reports the slide index rather than the raw adapter
                                    // position.
                                    interactionListener.onCarouselModuleClickImage(action.path, modulePosition, position % (data?.size ?: 1),  action.type)
                                }
                            }
                            it[position % (it.size)].action?.let {action ->
                                action.type?.let {type ->
                                    if(type.isNotEmpty()){
                                        when(type){
                                            "go-product"-> {
                                                // The label uses a 1-based slide index: position 7
                                                // with 3 slides gives the suffix 2.
                                                AnalyticsControl.onMerchantCustomizedModuleClicked("輪播看板_商品_${position % (data?.size ?: 1)  + 1}")
                                            }
                                            "go-store-category"-> {
                                                AnalyticsControl.onMerchantCustomizedModuleClicked("輪播看板_分類_${position % (data?.size ?: 1)  + 1}")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    "video" -> {
                        it[position % (it.size)].video?.let { video ->
                            val youTubeId = video.videoId
                            val youtubeThumbUrl = "https://i.ytimg.com/vi/$youTubeId/hqdefault.jpg"
                            holder.binding.merchantCarouselVideoPlayBtn.visibility = ImageView.VISIBLE

                            holder.binding.merchantCarouselBannerIv.load(youtubeThumbUrl) {
                                size(1600, 900)
                                scale(Scale.FILL)
                            }

                            holder.binding.merchantCarouselVideoPlayBtn.setOnClickListener{
                                interactionListener.onCarouselModuleLaunchYouTube(youTubeId)
                            }

                            // Replaces any image click listener left on a recycled holder. Tapping
                            // the thumbnail then does nothing, and only the play button launches
                            // the video.
                            holder.binding.merchantCarouselBannerIv.setOnClickListener{
                            }
                        }
                    }
                }
            }

        }else{
            // Bound once, since the item count is 1. With a null videoId the holder is left unset.
            videoId?.let { id ->
                val youtubeThumbUrl = "https://i.ytimg.com/vi/$id/hqdefault.jpg"
                holder.binding.merchantCarouselVideoPlayBtn.visibility = ImageView.VISIBLE
                holder.binding.merchantCarouselBannerIv.load(youtubeThumbUrl) {
                    placeholder(R.color.colorImageBackground)
                }

                holder.binding.merchantCarouselVideoPlayBtn.setOnClickListener{
                    interactionListener.onCarouselModuleLaunchYouTube(id)
                }
            }
        }
    }

    /**
     * In carousel mode, Int.MAX_VALUE lets the modulo in onBindViewHolder repeat the slides. Null
     * data gives 1 through the elvis, and empty data also gives 1, whose bind does nothing.
     */
    override fun getItemCount(): Int {
        return if(isCarousel){
            if(data?.size ?: 1 > 1) Int.MAX_VALUE else 1
        }else{
            return 1
        }
    }

    inner class ViewHolder(val binding: ItemDynamicMerchantCarouselBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun initCarouselAutoPlayFeature(){
        /**
         * The timer fires on a daemon thread every 3000 ms after a 3000 ms delay and posts the
         * block to the UI thread. Each tick
         * moves one past the last settled position unless a scroll is in progress.
         */
        val mTimer = timer(name = "autoPlayTimer", daemon = true, initialDelay = 3000, period = 3000) {
            mRecyclerView.post {
                if(!isScrolling){
                    val rv = mCurrentPosition + 1
                    isAutoScroll = true
                    mRecyclerView.smoothScrollToPosition(rv)
                }
            }
        }
        mAutoPlayTimer = mTimer

        val mRVOnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is idle. An idle state that ends a scroll not started by the timer means
                // the user swiped, so auto-play is cancelled until the next attach.
                if (newState == 0) {
                    if(isScrolling && !isAutoScroll){
                        AnalyticsControl.onMerchantModuleContentScrolled("輪播看板")
                        mTimer.cancel()
                    }
                    isAutoScroll = false
                    isScrolling = false
                    recyclerView.layoutManager?.let {
                        // Casts to LinearLayoutManager; the first visible position becomes the
                        // base for the next timer tick.
                        mCurrentPosition = (it as LinearLayoutManager).findFirstVisibleItemPosition()
                    }
                }else{
                    // Dragging and settling both count as scrolling, so a tick arriving
                    // mid-gesture is skipped.
                    isScrolling = true
                }
            }
        }
        mRecyclerView.addOnScrollListener(mRVOnScrollListener)
        mAutoPlayScrollListener = mRVOnScrollListener
    }
}
