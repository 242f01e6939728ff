/*
 * Moves the rating pager forward one page when tapped, using the single-click handling inherited
 * from OnSingleClickListener.
 */
package com.dradadex.projectx.order

import android.view.View

import com.dradadex.projectx.model.ReviewListInfo_Commodity
import com.dradadex.projectx.utils.OnSingleClickListener

import kotlinx.coroutines.CoroutineScope

class NextRatingClickListener(scope: CoroutineScope, private val activity: RatingPopupActivity, private val commodities: List<ReviewListInfo_Commodity>) :
    OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        // Advances only while the current index is below commodities.size; for example, with 3
        // commodities, index 1 moves to 2.
        if (activity.binding.ratingPager.currentItem < commodities.size) {
            activity.binding.ratingPager.currentItem = activity.binding.ratingPager.currentItem + 1
        }
    }
}
