/*
 * Builds a floating column of tappable event images plus a back-to-top button, both inflated from
 * ViewEventFloatingLayoutBinding. createEventViews adds one ImageView per floating button that has
 * an app image URL and registers this view on the given lifecycle. Clicks go to whichever
 * EventClickListener or ScrollToTopClickListener is stored when the click happens, so listeners
 * can be set before or after the views exist. Call setScrollToTopButtonMarginEnd before
 * createEventViews, because event views read marginEnd only when they are created.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.coroutineScope
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.ViewEventFloatingLayoutBinding
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.setPath

@Suppress("unused")
class EventFloatingLayout(context: Context, val attrs: AttributeSet?) :
    LinearLayout(context, attrs), LifecycleObserver {

    private val binding = ViewEventFloatingLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var lifecycle: Lifecycle? = null
    private var eventClickListener: EventClickListener? = null
    private var scrollToTopClickListener: ScrollToTopClickListener? = null
    /**
     * End margin in dp, kept so createEventViews can apply it to each event image; changing it
     * later does not move images already added.
     */
    var marginEnd = 0

    init {
        // Picks one of two back-to-top drawables from a flag in ProjectXInitializedManager, once,
        // at construction.
        binding.scrollToTopBtn.setImageResource(
            if (ProjectXInitializedManager.isFromBuy123()) {
                R.drawable.ic_backtotop_buy123
            } else {
                R.drawable.ic_backtotop_pcone
            }
        )
    }

    fun addEventClickListener(lifecycle: Lifecycle, eventClickListener: EventClickListener) {
        this.lifecycle = lifecycle
        this.eventClickListener = eventClickListener
    }

    fun addScrollToTopClickListener(
        lifecycle: Lifecycle,
        scrollToTopClickListener: ScrollToTopClickListener
    ) {
        this.lifecycle = lifecycle
        this.scrollToTopClickListener = scrollToTopClickListener
        binding.scrollToTopBtn.setOnClickListener(object :
            OnSingleClickListener(lifecycle.coroutineScope) {
            override fun onSingleClick(v: View) {
                // Reads the field at click time, so a later call that replaces the listener takes
                // effect without rebinding.
                this@EventFloatingLayout.scrollToTopClickListener?.onScrollToTopClick()
            }
        })
    }

    fun setScrollToTopButtonMarginEnd(marginEnd: Int) {
        this.marginEnd = marginEnd
        // LayoutParams here is LinearLayout.LayoutParams; the value is in dp and converted by
        // Utils.dpToPx.
        val params = binding.scrollToTopBtn.layoutParams as? LayoutParams
        params?.setMarginEnd(Utils.dpToPx(marginEnd))
        binding.scrollToTopBtn.layoutParams = params
    }

    /**
     * Each call appends to itemFabLinear; call itemFabLinearRemoveAllViews first to rebuild rather
     * than duplicate.
     */
    fun createEventViews(data: InitializationPageData, lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        var index = 0
        data.floating_buttons?.forEach { eventData ->
            val newView = ImageView(context)
            val params = LayoutParams(
                Utils.dpToPx(66),
                Utils.dpToPx(66)
            )
            // Entries without an image URL are skipped before index grows, so tags stay
            // contiguous: for [A with URL, B without, C with URL], A gets 0 and C gets 1.
            val imageUrl = eventData.devices?.app?.imageUrl ?: return@forEach
            newView.setPath(imageUrl, context)
            params.setMargins(
                0,
                0,
                Utils.dpToPx(marginEnd),
                Utils.dpToPx(12)
            )
            newView.layoutParams = params
            // The tag holds the view's position among added images; it is sent as a string on
            // click.
            newView.tag = index
            binding.itemFabLinear.addView(newView)
            index++
            newView.setOnClickListener(
                object :
                    OnSingleClickListener(lifecycle.coroutineScope) {
                    override fun onSingleClick(v: View) {
                        // The !! holds because a view is only added when devices.app had an image
                        // URL. A missing action value is passed on as "".
                        eventClickListener?.onEventClick(
                            v,
                            eventData.devices!!.app!!.action_value ?: "",
                            newView.tag.toString()
                        )
                    }
                }
            )
        }
    }

    fun setItemFabLinearVisibility(visibility: Int) {
        binding.itemFabLinear.visibility = visibility
    }

    fun setScrollToTopBtnVisibility(visibility: Int) {
        binding.scrollToTopBtn.visibility = visibility
    }

    fun itemFabLinearRemoveAllViews(){
        binding.itemFabLinear.removeAllViews()
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface EventClickListener {
        fun onEventClick(view: View, deepLinkUrl: String, index: String)
    }

    fun interface ScrollToTopClickListener {
        fun onScrollToTopClick()
    }
}
