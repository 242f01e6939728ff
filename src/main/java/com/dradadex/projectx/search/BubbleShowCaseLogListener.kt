/*
 * Handles each showcase bubble callback by logging it under the BubbleShowCaseListener tag, with a
 * different log level per callback. Only a click on the dimmed background or on the bottom
 * call-to-action dismisses the showcase. Clicks on the bubble, the close icon and the target are
 * only logged.
 */
package com.dradadex.projectx.search

import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.widget.showCaseView.BubbleShowCase
import com.dradadex.projectx.widget.showCaseView.BubbleShowCaseListener

class BubbleShowCaseLogListener : BubbleShowCaseListener {
    override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
        XLog.w("BubbleShowCaseListener","DoShowHighlight, onBackgroundDimClick bubbleShowCase=$bubbleShowCase")
        bubbleShowCase.dismiss()
    }

    override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
        XLog.i("BubbleShowCaseListener","DoShowHighlight, onBubbleClick bubbleShowCase=$bubbleShowCase")
    }

    /**
     * The listener does not call dismiss here, so any closing is left to the showcase itself.
     */
    override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
        XLog.e("BubbleShowCaseListener","DoShowHighlight, onCloseActionImageClick bubbleShowCase=$bubbleShowCase")
    }

    override fun onBottomCtaClicked(bubbleShowCase: BubbleShowCase) {
        XLog.e("BubbleShowCaseListener","DoShowHighlight, onBottomCtaClicked bubbleShowCase=$bubbleShowCase")
        bubbleShowCase.dismiss()
    }

    override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
        XLog.d("BubbleShowCaseListener","DoShowHighlight, onTargetClick bubbleShowCase=$bubbleShowCase")
    }
}
