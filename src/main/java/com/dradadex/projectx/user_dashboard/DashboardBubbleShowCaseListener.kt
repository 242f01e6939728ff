/*
 * Listens to bubble showcase events and logs each one under the BubbleShowCaseListener tag; only
 * the bottom call-to-action click does anything more, by dismissing the showcase.
 */
package com.dradadex.projectx.user_dashboard

import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.widget.showCaseView.BubbleShowCase
import com.dradadex.projectx.widget.showCaseView.BubbleShowCaseListener

private class DashboardBubbleShowCaseListener : BubbleShowCaseListener {
    override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
        XLog.w("BubbleShowCaseListener", "DoShowHighlight, onBackgroundDimClick bubbleShowCase=$bubbleShowCase")
    }

    override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
        XLog.i("BubbleShowCaseListener", "DoShowHighlight, onBubbleClick bubbleShowCase=$bubbleShowCase")
    }

    override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
        XLog.e("BubbleShowCaseListener", "DoShowHighlight, onCloseActionImageClick bubbleShowCase=$bubbleShowCase")
    }

    override fun onBottomCtaClicked(bubbleShowCase: BubbleShowCase) {
        XLog.e("BubbleShowCaseListener", "DoShowHighlight, onBottomCtaClicked bubbleShowCase=$bubbleShowCase")
        // This is the only callback here that calls dismiss, so dim, bubble, close-image and
        // target clicks leave the bubble showing as far as this listener goes.
        bubbleShowCase.dismiss()
    }

    override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
        XLog.d("BubbleShowCaseListener", "DoShowHighlight, onTargetClick bubbleShowCase=$bubbleShowCase")
    }
}
