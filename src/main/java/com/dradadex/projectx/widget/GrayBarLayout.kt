package com.dradadex.projectx.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dradadex.projectx.databinding.ViewGrayBarLayoutBinding
import com.dradadex.projectx.model.Graybar
import com.dradadex.projectx.tracking.ItemCouponTrackingManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone
import kotlinx.coroutines.CoroutineScope

/**
 * The gray bar of a page: an icon, a heading, a countdown to the bar's deadline and a CTA image
 * that opens the bar's app link, or the coupon overlay for a "get_coupon" CTA. The arrow folds the bar down to its icon and unfolds it again.
 * The page's listener supplies the ref for the CTA and for the fold and unfold tracking.
 */
class GrayBarLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = ViewGrayBarLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var grayBar: Graybar? = null
    private var grayBarCtaListener: GrayBarCtaListener? = null
    private var isExpanded = true

    interface GrayBarCtaListener {
        fun onCtaTextClick(view: View, sendTracking: (String) -> Unit)
        fun expand(sendTracking: (String) -> Unit)
        fun collapse(sendTracking: (String) -> Unit)
        fun onArrowClick(view: View)
    }

    init {
        binding.ivCtaText.setOnClickListener { view ->
            grayBarCtaListener?.onCtaTextClick(view) { ref ->
                val appLink = grayBar?.cta?.appLink
                if (grayBar?.cta?.action == "get_coupon") IntentUtils.intentToCouponOverlay(context, Intent(), ref)
                else if (!appLink.isNullOrBlank()) DeeplinkHandler.goHandleDeeplink(context, appLink, ref)
            }
        }
        binding.ivGrayBarCta.setOnClickListener { view ->
            grayBarCtaListener?.onArrowClick(view)
        }
    }

    /**
     * countDownTs is an epoch time in seconds or milliseconds.
     */
    fun startCountDown(countDownTs: String, coroutineScope: CoroutineScope) {
        binding.countDownView.start(countDownTs, coroutineScope)
    }

    fun setGrayBarData(grayBar: Graybar) {
        this.grayBar = grayBar
        binding.tvHeadingText.text = grayBar.headingText
        binding.tvCountDownText.text = grayBar.countDownText
        binding.ivCoupon.setPath(grayBar.headingIconMobile, context)
        binding.ivCtaText.setPath(grayBar.ctaBackgroundMobile, context)
        binding.ivCtaText.contentDescription = grayBar.ctaText
    }

    fun addGrayBarClickListener(grayBarCtaListener: GrayBarCtaListener) {
        this.grayBarCtaListener = grayBarCtaListener
    }

    /**
     * Folds an unfolded bar or unfolds a folded one, and tells the listener which it was.
     */
    fun setGrayBarExpandCollapse() {
        isExpanded = !isExpanded
        binding.tvHeadingText.setVisibleOrGone(isExpanded)
        binding.tvCountDownText.setVisibleOrGone(isExpanded)
        binding.countDownView.setVisibleOrGone(isExpanded)
        binding.ivCtaText.setVisibleOrGone(isExpanded)
        binding.ivGrayBarCta.rotation = if (isExpanded) 0f else 180f
        if (isExpanded) {
            grayBarCtaListener?.expand { ref -> ItemCouponTrackingManager.sendUnfoldGraybar(pageOf(ref), ref) }
        } else {
            grayBarCtaListener?.collapse { ref -> ItemCouponTrackingManager.sendFoldGraybar(pageOf(ref), ref) }
        }
    }

    /**
     * Unfolds a folded bar as setGrayBarExpandCollapse does; an unfolded bar is left as it is.
     */
    fun setGrayBarExpand() {
        if (!isExpanded) setGrayBarExpandCollapse()
    }

    /**
     * Refs read "a_{page}_{element}", so "a_main_graybar" belongs to the page "main".
     */
    private fun pageOf(ref: String): String = ref.split("_").getOrNull(1) ?: ""
}
