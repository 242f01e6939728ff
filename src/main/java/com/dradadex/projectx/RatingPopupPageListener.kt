/*
 * Keeps the rating popup's pager controls in step with the page the user is on. Each selected page
 * sets the left and right arrow images visible or invisible by position, rewrites the counter
 * text, and reports a forward or backward move to OrderTrackingManager. lastPosition carries the
 * previous page between calls, so direction depends on calls arriving in page order.
 */
package com.dradadex.projectx

import android.view.View
import androidx.viewpager.widget.ViewPager

import com.dradadex.projectx.model.ReviewListInfo
import com.dradadex.projectx.tracking.OrderTrackingManager
import com.dradadex.projectx.utils.XLog

class RatingPopupPageListener(private val info: ReviewListInfo,
                              private val activity: RatingPopupActivity
                              ) :
    ViewPager.OnPageChangeListener {
    /**
     * Page index from the previous onPageSelected call, starting at 0; it is compared with the new
     * position to choose forward or backward tracking.
     */
    var lastPosition = 0
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        XLog.e(RatingPopupActivity.TAG, "onPageSelected : $position")
        // With a single commodity this block is skipped, so the arrows keep whatever visibility
        // they already had.
        if (info.commodities?.size!! > 1) { //有兩個以上才需要判斷排序是否需要箭頭
            when (position) {
                0 -> {
                activity.binding.ratingLeftArrowImg.visibility = View.INVISIBLE
                activity.binding.ratingRightArrowImg.visibility = View.VISIBLE
            }
                // With 3 items, position 2 lands here: left arrow shown, right hidden. Position 0
                // matches the first branch before this one.
                info.commodities?.size!!-1 -> {
                    activity.binding.ratingLeftArrowImg.visibility = View.VISIBLE
                    activity.binding.ratingRightArrowImg.visibility = View.INVISIBLE
                }
                else -> {
                    activity.binding.ratingLeftArrowImg.visibility = View.VISIBLE
                    activity.binding.ratingRightArrowImg.visibility = View.VISIBLE
                }
            }
        }
        // Example: position 1 with 3 commodities shows "2/3待評價", since pages are 0-based and the
        // counter is 1-based.
        activity.binding.ratingCountTxt.text =  "${position + 1}" +"/"+ "${info.commodities?.size}" +"待評價"
        // An equal position counts as backward. The tracking call is given the activity's
        // currentRatingPagerPosition, not this method's position argument.
        if(position>lastPosition){
            OrderTrackingManager.sendForwardRatingPopupItem(activity.currentRatingPagerPosition)
        }else{
            OrderTrackingManager.sendBackwardRatingPopupItem(activity.currentRatingPagerPosition)
        }
        lastPosition = position
    }
}
