/*
 * Shows a horizontally paged banner carousel as one Groupie item, with a row of dot indicators
 * under it and an optional auto-advance. bind puts the shared carouselAdapter into the section's
 * RecyclerView and makes it snap one page per swipe. A scroll listener then moves the highlighted
 * dot whenever paging settles. The adapter is expected to hold one padding item at each end around
 * the real banners. When paging settles on either padding item, the list jumps without animation
 * to the matching real banner at the other end, which gives an endless loop. currentPosition and
 * the stored RecyclerView are shared by bind, the listener and startScroll, so startScroll does
 * nothing until bind has run.
 */
package com.fensavel.pinecone.adapter

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.KTAdvertClickListener
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * indicatorWidth is the dot diameter in pixels, and it also sets the spacing between dots.
 */
class KTBannerSection(
    /**
     * 该广告营销位下的所有广告单位，以轮播模式展示，超过1个广告单位则显示 indicator ，会自动轮播展示
     */
    private val carouselAdapter: GroupAdapter<GroupieViewHolder>,
    private val listener: KTAdvertClickListener,
    indicatorWidth:Int
) : Item() {

    /**
     * The RecyclerView from the most recent bind, which startScroll reads; it stays null until the
     * first bind.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Holds the listener added by the previous bind, so the next bind can remove it before adding
     * a new one and listeners do not pile up on a reused view.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * These two oval shapes are built once in init and shared by every indicator ImageView this
     * item creates.
     */
    private val unSelectedGradientDrawable = GradientDrawable()
    private val selectedGradientDrawable = GradientDrawable()

    //当前选中显示的 indicator 颜色
    private val selectedIndicatorColor = 0xffffffff.toInt()

    //未选中显示的 indicator 颜色
    private val unSelectedIndicatorColor = 0x66ffffff

    //indicator 间距
    private var indicatorSpace = 16
    /**
     * Index of the highlighted dot, from 0 to indicatorCount-1, which is the real banner's adapter
     * position minus one; -1 means no page has been shown yet. It survives rebinding, so a rebind
     * restores the banner last shown.
     */
    internal var currentPosition = -1

    //设置为选中的indicator
    private var selectedDrawable:Drawable
    //设置为未被选中的indicator
    private var unSelectedDrawable:Drawable

    //初始化indicator
    init {
        unSelectedGradientDrawable.shape = GradientDrawable.OVAL
        selectedGradientDrawable.shape = GradientDrawable.OVAL
        // Unselected dots are white at alpha 0x66, about 40% opacity, so the solid white selected
        // dot stands out.
        unSelectedGradientDrawable.setColor(unSelectedIndicatorColor)
        unSelectedGradientDrawable.setSize(indicatorWidth, indicatorWidth)
        val unSelectedLayerDrawable = LayerDrawable(arrayOf<Drawable>(unSelectedGradientDrawable))
        selectedGradientDrawable.setColor(selectedIndicatorColor)
        selectedGradientDrawable.setSize(indicatorWidth, indicatorWidth)
        val selectedLayerDrawable = LayerDrawable(arrayOf<Drawable>(selectedGradientDrawable))
        unSelectedDrawable = unSelectedLayerDrawable
        selectedDrawable = selectedLayerDrawable
        // Replaces the default of 16 with half the dot width as padding on every side, so with
        // indicatorWidth 20 each dot sits in a 40 by 40 box and neighbouring dots are 20 apart.
        indicatorSpace = indicatorWidth/2
    }

    //选中当前的indicator
    internal fun switchIndicator(indicatorContainer: ViewGroup?, position: Int) {
        // A null container gives length 0 and does nothing, and a position outside 0 until
        // childCount leaves every dot unselected. Every child is cast to ImageView, matching what
        // bind adds.
        val length = indicatorContainer?.childCount ?: 0
        for (i in 0 until length) {
            val imageView = indicatorContainer?.getChildAt(i) as ImageView
            imageView.setImageDrawable(if (i == position) selectedDrawable else unSelectedDrawable)
        }
    }

    /**
     * Rebuilds the dots from scratch on each bind, then sets up the list. With carouselSize 5 the
     * adapter holds 3 real banners at positions 1 to 3, so 3 dots are added.
     */
    override fun bind(viewHolder: com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder, position: Int) {
        val carouselSize = carouselAdapter.itemCount
        //去除为解决banner滚动bug，而在首位各添加的一个空组件
        val indicatorCount = carouselSize-2
        //添加indicator
        viewHolder.itemView.findViewById<LinearLayout>(R.id.indicatorContainer).removeAllViews()
        for (i in 0 until indicatorCount) {
            val indicator = ImageView(viewHolder.itemView.context)
            indicator.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            indicator.setPadding(indicatorSpace, indicatorSpace, indicatorSpace, indicatorSpace)
            indicator.setImageDrawable(unSelectedDrawable)
            viewHolder.itemView.findViewById<LinearLayout>(R.id.indicatorContainer).addView(indicator)
        }
        recyclerView = viewHolder.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        viewHolder.itemView.findViewById<RecyclerView>(R.id.recyclerView).setOnTouchListener { _, _ ->
            listener.onTouch()
            false
        }
        val rv = viewHolder.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = carouselAdapter
        // attachToRecyclerView throws IllegalStateException when the view already has an
        // OnFlingListener, which the PagerSnapHelper from an earlier bind would have left, so it
        // is cleared first.
        rv.onFlingListener = null
        val mPagerSnapHelper =
            PagerSnapHelper()
        mPagerSnapHelper.attachToRecyclerView(rv)
        scrollListener?.let { rv.removeOnScrollListener(it) }
        val onScroll = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val mPosition = layoutManager?.findFirstCompletelyVisibleItemPosition()
                    // Only settled pages are handled. With carouselSize 5, settling on padding
                    // position 0 highlights dot 2 and jumps to adapter position 3. Settling on
                    // padding position 4 highlights dot 0 and jumps to position 1. Settling on
                    // position 2 highlights dot 1.
                    if (carouselSize > 1) {
                        if (mPosition == 0) {
                            //解决第一个和最后一个卡顿的bug
                            switchIndicator(
                                viewHolder.itemView.findViewById<LinearLayout>(R.id.indicatorContainer),
                                indicatorCount - 1
                            )
                            // The jump is posted so it runs after the current scroll callback has
                            // finished, not inside it.
                            rv.post {
                                currentPosition = indicatorCount - 1
                                rv.scrollToPosition(currentPosition + 1)
                            }
                        } else if (mPosition == carouselSize - 1) {
                            //解决第一个和最后一个卡顿的bug
                            switchIndicator(
                                viewHolder.itemView.findViewById<LinearLayout>(R.id.indicatorContainer),
                                0
                            )
                            rv.post {
                                currentPosition = 0
                                rv.scrollToPosition(currentPosition + 1)
                            }
                        } else {
                            // Adapter positions run one ahead of dot indices because of the
                            // leading padding item; a null layout manager falls back to dot 0.
                            currentPosition = (mPosition?: 1) - 1
                            switchIndicator(
                                viewHolder.itemView.findViewById<LinearLayout>(R.id.indicatorContainer),
                                currentPosition
                            )
                        }
                    }
                }
            }
        }
        scrollListener = onScroll
        rv.addOnScrollListener(onScroll)
        //启动第一次的切换banner
        if (carouselSize > 1) {
            // Posted so it runs after the new layout manager and adapter are in place. It shows
            // the saved dot, or dot 0 on the first bind, then jumps past the leading padding item
            // to the matching real banner without animation.
            rv.post {
                val position = if (currentPosition == -1){
                    0
                }else currentPosition
                switchIndicator(
                    viewHolder.itemView.findViewById<LinearLayout>(R.id.indicatorContainer),
                    position
                )
                //定位到实际的banner
                rv.scrollToPosition(position+1)
            }
        }
    }

    /**
     * banner 自动滚动
     */
    fun startScroll(){
        // Smooth-scrolls one page past the first fully visible item. After the last real banner it
        // lands on the trailing padding item, and the settle handler in bind then wraps back to
        // position 1. Without a layout manager the target is position 1.
        recyclerView?.let {rv->
            //自动轮播
            val linearSmoothScroller = object : LinearSmoothScroller(rv.context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Returns milliseconds per pixel at 50 ms per inch, so at 480 dpi each pixel
                    // takes about 0.104 ms and a 1080 pixel page takes about 112 ms.
                    return 50f / (displayMetrics.densityDpi)
                }
            }
            val layoutManager = rv.layoutManager as LinearLayoutManager?
            val firstPosition = layoutManager?.findFirstCompletelyVisibleItemPosition()?:0

            val curPosition = firstPosition+1
            linearSmoothScroller.targetPosition = curPosition
            try {
                layoutManager?.startSmoothScroll(linearSmoothScroller)
            }catch (e:Exception){}

        }
    }

    override fun getLayout(): Int {
        return R.layout.item_section_banner
    }

}
