/*
 * Shows a list of strings one line at a time in a vertical ViewPager2 with user swiping turned
 * off, and moves it forward with a smooth scroll every three seconds. setData builds or reuses an
 * inner adapter. For two or more strings, that adapter reports Integer.MAX_VALUE items and maps
 * each position back with a modulo, so forward scrolling keeps going. The adapter's
 * onAttachedToRecyclerView resets currentPosition and starts a main-thread coroutine held in job.
 * Detaching the view cancels that coroutine, and reattaching replays the callback to restart it,
 * while tapping a line passes its index and text to the listener.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.CustomSmoothScroller
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CarouselTextView : RelativeLayout {
    /**
     * Next adapter position the auto-scroll loop will move to; reset to 0 whenever the adapter
     * attaches to a RecyclerView.
     */
    internal var currentPosition: Int = 0
    private var dataset: List<String>? = null
    private var tag = javaClass.simpleName
    /**
     * Holds the running auto-scroll coroutine; null means no loop is running, which
     * onAttachedToWindow checks before restarting.
     */
    private var job: CoroutineContext? = null
    private val viewPager: ViewPager2 by lazy {
        ViewPager2(context)
    }
    /**
     * Does nothing until setListener replaces it.
     */
    private var listener: (Int, String) -> Unit = { _, _ ->

    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * All constructors route here; vertical orientation and disabled user input mean pages change
     * only through the auto-scroll.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        XLog.i(tag, "init")
        with(viewPager) {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            offscreenPageLimit = 1
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            isUserInputEnabled = false
        }
        addView(viewPager)
    }

    /**
     * Returns null for a null or empty list, so setData leaves the current adapter in place;
     * otherwise reuses the pager's existing CarouselTextAdapter rather than swapping adapters.
     */
    private fun generateAdapter(dataset: List<String>? = null): CarouselTextAdapter? {
        return if (dataset == null || dataset.isEmpty()) {
            null
        } else if (viewPager.adapter !is CarouselTextAdapter) {
            CarouselTextAdapter()
        } else {
            viewPager.adapter as? CarouselTextAdapter
        }
    }

    fun setData(dataset: List<String>? = null) {
        this.dataset = dataset
        generateAdapter(dataset)?.apply {
            setData(dataset)
            viewPager.adapter = this
        }
    }

    fun setListener(listener: (Int, String) -> Unit) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; reaching it
        // lets this view re-trigger the adapter's attach hook.
        val recyclerView = viewPager.getChildAt(0) as? RecyclerView
        // Only when no loop is running, as after onDetachedFromWindow cleared job, is the attach
        // callback replayed, so auto-scroll resumes from position 0.
        if (job == null && recyclerView != null) {
            recyclerView.adapter?.onAttachedToRecyclerView(recyclerView)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the loop from scrolling a view that is off screen; clearing job lets the next
        // attach restart it.
        job?.cancel()
        job = null
        super.onDetachedFromWindow()
    }

    private class CarouselTextViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView.rootView)

    private inner class CarouselTextAdapter : RecyclerView.Adapter<CarouselTextViewHolder>() {
        private var mDataset: List<String>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselTextViewHolder {
            val itemView = TextView(parent.context)
            return CarouselTextViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            // With two or more strings the count is effectively unbounded so the pager keeps
            // moving forward; with 0 or 1 the real size is used and nothing auto-scrolls.
            return if ((mDataset?.size ?: 0) > 1) {
                Integer.MAX_VALUE
            } else {
                mDataset?.size ?: 0
            }
        }

        override fun onBindViewHolder(holder: CarouselTextViewHolder, position: Int) {
            // Maps the virtual position onto the list, e.g. 3 strings and position 7 give index 1.
            val i = position % (mDataset?.size ?: 0)
            with(holder.textView) {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                text = mDataset?.get(i)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                setTextColor(ContextCompat.getColor(this@CarouselTextView.context, R.color.color_red_f96859))
                maxLines = 1
                // The click reports the list index, not the virtual position.
                setOnClickListener {
                    listener(i, dataset?.get(i) ?: "")
                }
            }
        }

        fun setData(dataset: List<String>? = null) {
            val oldSize = mDataset?.size ?: 0
            // Reports the old items as removed before the list is replaced, then refreshes the
            // range for the new count.
            notifyItemRangeRemoved(0, oldSize)
            mDataset = dataset
            notifyItemRangeChanged(0, itemCount)
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            currentPosition = 0
            // Auto-scroll starts only with at least two strings, since one string yields a count
            // of 1.
            if ((recyclerView.adapter?.itemCount ?: 0) > 1) {
                startAutoScroll(recyclerView)
            }
        }

        private fun startAutoScroll(recyclerView: RecyclerView) {
            // Cancels any earlier loop so repeated attaches don't run two timers at once.
            job?.cancel()
            // Runs on the main thread because scrolling touches views; its own Job means only the
            // cancels in this class stop it.
            job = CoroutineScope(Dispatchers.Main + Job()).launch {
                delay(500)
                XLog.e("CarouselTextView", "startAutoScroll")
                while (true) {
                    // Wraps to 0 once the counter reaches the item count, which keeps the
                    // post-increment from passing Integer.MAX_VALUE.
                    if (currentPosition >= (recyclerView.adapter?.itemCount ?: 0)) {
                        currentPosition = 0
                    }
                    // The post-increment scrolls to the current value: the first pass, after 500
                    // ms, targets 0, then 1, 2 and so on, three seconds apart.
                    val targetPosition = currentPosition++
                    scrollToPositionWithAnimation(recyclerView, targetPosition)
                    delay(3000)
                }
            }
        }
    }

    /**
     * Animates with CustomSmoothScroller; does nothing if the layout manager is not a
     * LinearLayoutManager.
     */
    internal fun scrollToPositionWithAnimation(recyclerView: RecyclerView, position: Int) {
        val scroller: RecyclerView.SmoothScroller = CustomSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        (recyclerView.layoutManager as? LinearLayoutManager)?.startSmoothScroll(scroller)
    }
}
