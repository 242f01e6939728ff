package com.dradadex.projectx.item

import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.model.Placard
import com.dradadex.projectx.widget.CountDownView

/**
 * Implemented by the item page. Its rows and views report taps as ItemViewAction values through
 * onItemViewAction, and ask it the few things only the page knows.
 */
interface ItemViewActionListener {
    fun onItemViewAction(itemViewAction: ItemViewAction)

    /**
     * True when the page was opened from a shopping ad (a "gmc" argument).
     */
    fun isFromGmc(): Boolean

    /**
     * The reward condition key of a placard, or null when the page does not offer one.
     */
    fun findRewardCondition(placard: Placard?): String?

    fun openFeedbackBottomSheet(rewardCondition: String)

    fun openPreSelectBottomSheet(check: Int, uncheckOthers: Int, ref: String)

    fun onLikeReviewButtonClicked(action: PendingActionsDoReviewLike)

    /**
     * The like is kept until login, then replayed.
     */
    fun onLikeReviewClickedButNotLoginYet(action: PendingActionsDoReviewLike)

    fun onRvMainScrolled(firstVisiblePosition: Int, lastVisiblePosition: Int)

    fun onRvMainScrollStateChanged(newState: Int, firstVisiblePosition: Int, lastVisiblePosition: Int)

    /**
     * How much of the image viewer is scrolled out of sight, from 0 to 1.
     */
    fun imageViewerInvisiblePercentage(percent: Float)

    /**
     * Told when the item's sale countdown ends.
     */
    val countDownListener: CountDownView.CountDownViewListener?
}
