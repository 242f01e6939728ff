package com.dradadex.projectx.widget.showCaseView

/**
 * Clicks on a shown bubble. Only the bottom button dismisses the bubble unless a listener does
 * so itself.
 */
interface BubbleShowCaseListener {
    fun onTargetClick(bubbleShowCase: BubbleShowCase)

    fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase)

    fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase)

    fun onBubbleClick(bubbleShowCase: BubbleShowCase)

    fun onBottomCtaClicked(bubbleShowCase: BubbleShowCase) {
        bubbleShowCase.dismiss()
    }
}
