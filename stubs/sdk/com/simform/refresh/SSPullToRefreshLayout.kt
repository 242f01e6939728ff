// Stand-in for SSPullToRefreshLayout (com.simform.refresh), which no registry serves: pulling its content down past
// the refresh view's height shows the refresh view (a Lottie animation) and calls the refresh listener.
package com.simform.refresh

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class SSPullToRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    enum class RepeatMode { REPEAT }

    enum class RepeatCount { INFINITE }

    private val refreshView = LottieAnimationView(context).apply {
        setFailureListener { Log.w(TAG, "refresh animation not loaded", it) }
        visibility = View.GONE
    }
    private var refreshHeight = (60 * resources.displayMetrics.density).toInt()
    private var listener: OnRefreshListener? = null
    private var refreshing = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var dragging = false
    private var offset = 0f

    init {
        addView(refreshView, LayoutParams(LayoutParams.MATCH_PARENT, refreshHeight, Gravity.TOP))
    }

    fun setLottieAnimation(assetName: String) {
        refreshView.setAnimation(assetName)
    }

    fun setRepeatMode(mode: RepeatMode) {
        refreshView.repeatMode = when (mode) {
            RepeatMode.REPEAT -> LottieDrawable.RESTART
        }
    }

    fun setRepeatCount(count: RepeatCount) {
        refreshView.repeatCount = when (count) {
            RepeatCount.INFINITE -> LottieDrawable.INFINITE
        }
    }

    /** Size of the refresh view; its height is also how far the content must be pulled. */
    fun setRefreshViewParams(params: ViewGroup.LayoutParams) {
        refreshHeight = params.height
        refreshView.layoutParams = LayoutParams(params.width, params.height, Gravity.TOP)
    }

    fun setOnRefreshListener(listener: OnRefreshListener) {
        this.listener = listener
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
        if (refreshing) {
            moveContent(refreshHeight.toFloat())
            refreshView.playAnimation()
        } else {
            refreshView.cancelAnimation()
            moveContent(0f)
        }
    }

    private fun content(): View? = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !== refreshView }

    private fun moveContent(distance: Float) {
        offset = distance
        content()?.translationY = distance
        refreshView.translationY = distance - refreshHeight
        refreshView.visibility = if (distance > 0f) View.VISIBLE else View.GONE
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled || refreshing) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val canScrollUp = content()?.canScrollVertically(-1) ?: false
                if (ev.y - downY > touchSlop && !canScrollUp) dragging = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> moveContent(((ev.y - downY) / 2).coerceIn(0f, refreshHeight * 1.5f))
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (offset >= refreshHeight) {
                    setRefreshing(true)
                    listener?.onRefresh()
                } else {
                    moveContent(0f)
                }
            }
        }
        return true
    }

    private companion object {
        const val TAG = "SSPullToRefreshLayout"
    }
}
