/*
 * A LinearLayout that hosts an event floating layout and a gray bar layout and forwards calls to
 * them. On construction it reads the PageEventView styled attributes to set the scroll-to-top
 * button's visibility and end margin. Callers attach listeners and lifecycles through the
 * forwarding methods. The gray bar stays in its layout default visibility until setGrayBarView
 * receives a non-null bar.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.ViewPageEventBinding
import com.dradadex.projectx.model.GrayBarModel
import com.dradadex.projectx.model.Graybar
import com.dradadex.projectx.model.InitializationPageData
import kotlinx.coroutines.CoroutineScope

class PageEventView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * The layout is inflated and attached during property initialization, before the init block
     * reads attributes, so binding is ready there.
     */
    private val binding = ViewPageEventBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Declares callbacks that deliver initialization page data and gray bar data.
     */
    interface PageEventViewListener {
        fun getInitPage(initPageData: InitializationPageData)
        fun getGrayBar(grayBarData: GrayBarModel)
    }

    init {
        val array: TypedArray? = context?.obtainStyledAttributes(attrs, R.styleable.PageEventView)

        // When the attribute is absent, or the context is null, the button is hidden with GONE.
        val showScrollToTopBtn = array?.getBoolean(R.styleable.PageEventView_isShowScrollToTopButton, false)?:false
        setEventScrollToTopBtnVisibility(if(showScrollToTopBtn) View.VISIBLE else View.GONE)

        // The value is read as a plain int with a default of 0, and it is null only when no
        // attribute array was obtained.
        val marginEnd = array?.getInt(R.styleable.PageEventView_setScrollToTopButtonMarginEnd, 0)
        if (marginEnd != null) {
            binding.eventFloatingLayout.marginEnd = marginEnd
            setScrollToTopButtonMarginEnd(marginEnd)
        }

        // Returns the TypedArray for reuse, so it must not be read after this line.
        array?.recycle()
    }

    /**
     * The existing views are cleared first, so repeated calls replace the event views instead of
     * stacking them; createEventViews below does not clear.
     */
    fun setEventView(data: InitializationPageData, lifecycle: Lifecycle) {
        binding.eventFloatingLayout.itemFabLinearRemoveAllViews()
        binding.eventFloatingLayout.createEventViews(data, lifecycle)
    }

    fun setGrayBarView(grayBar: Graybar?, coroutineScope: CoroutineScope){
        // A null bar leaves the gray bar's visibility and data as they were.
        if(grayBar != null) {
            binding.grayBarLayout.visibility = View.VISIBLE
            // The countdown gets an empty string when no timestamp is given, and it starts before
            // the bar data is set.
            binding.grayBarLayout.startCountDown(grayBar.countDownTs ?: "", coroutineScope)
            binding.grayBarLayout.setGrayBarData(grayBar)
        }
    }

    fun addGrayBarClickListener(grayBarCtaListener : GrayBarLayout.GrayBarCtaListener) {
        binding.grayBarLayout.addGrayBarClickListener(grayBarCtaListener)
    }

    fun setGrayBarExpandCollapse(){
        binding.grayBarLayout.setGrayBarExpandCollapse()
    }

    fun setGrayBarExpand(){
        binding.grayBarLayout.setGrayBarExpand()
    }

    fun setEventScrollToTopBtnVisibility(visibility: Int){
        binding.eventFloatingLayout.setScrollToTopBtnVisibility(visibility)
    }

    fun setEventItemFabLinearVisibility(visibility: Int){
        binding.eventFloatingLayout.setItemFabLinearVisibility(visibility)
    }

    fun itemFabLinearRemoveAllViews(){
        binding.eventFloatingLayout.itemFabLinearRemoveAllViews()
    }

    fun addEventClickListener(lifecycle: Lifecycle, eventClickListener: EventFloatingLayout.EventClickListener){
        binding.eventFloatingLayout.addEventClickListener(lifecycle, eventClickListener)
    }

    fun createEventViews(data: InitializationPageData, lifecycle: Lifecycle){
        binding.eventFloatingLayout.createEventViews(data, lifecycle)
    }

    fun addScrollToTopClickListener(lifecycle: Lifecycle, scrollToTopClickListener: EventFloatingLayout.ScrollToTopClickListener){
        binding.eventFloatingLayout.addScrollToTopClickListener(lifecycle, scrollToTopClickListener)
    }

    fun setScrollToTopButtonMarginEnd(marginEnd: Int) {
        binding.eventFloatingLayout.setScrollToTopButtonMarginEnd(marginEnd)
    }
}
