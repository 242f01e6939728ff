package com.dradadex.projectx.user_dashboard

import com.dradadex.projectx.home.ActivityCarousellAdapter

/**
 * Passes a tap on a campaign carousel item to the dashboard as a PointTextBannerClickAction.
 */
class CampaignPointLinearOnClick(private val adapter: XUserDashBoardAdapter) : ActivityCarousellAdapter.PointLinearOnClick {

    override fun onClick(deepLink: String?, action: String?, position: Int) {
        adapter.userDashBoardActionListener?.onUserDashBoardAction(
            UserDashBoardClickAction.PointTextBannerClickAction(deepLink, action, position)
        )
    }
}
