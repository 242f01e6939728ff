package com.dradadex.projectx.user_dashboard

import android.view.View

import com.dradadex.projectx.utils.OnSingleClickListener

import kotlinx.coroutines.CoroutineScope

/**
 * The banner row shows only the first banner, so its link is reported as position 0.
 */
class BannersClickListener(scope: CoroutineScope, private val adapter: XUserDashBoardAdapter) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View) {
        adapter.userDashBoardActionListener?.onUserDashBoardAction(
            UserDashBoardClickAction.BannerClickAction(adapter.userDashBoardData?.banners?.getOrNull(0)?.link, 0)
        )
    }
}
