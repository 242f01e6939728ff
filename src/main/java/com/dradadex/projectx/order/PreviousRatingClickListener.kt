/*
 * Moves the rating pager back one page when tapped, with repeated taps handled by
 * OnSingleClickListener.
 */
package com.dradadex.projectx.order

import android.view.View

import com.dradadex.projectx.utils.OnSingleClickListener

import kotlinx.coroutines.CoroutineScope

class PreviousRatingClickListener(
    scope: CoroutineScope,
    private val activity: RatingPopupActivity
) :
    OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        // Index 0 is the lower bound, so a tap on the first page leaves the pager where it is.
        if (activity.binding.ratingPager.currentItem > 0) {
            activity.binding.ratingPager.currentItem = activity.binding.ratingPager.currentItem - 1
        }
    }
}
