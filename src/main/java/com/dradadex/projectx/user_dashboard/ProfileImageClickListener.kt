package com.dradadex.projectx.user_dashboard

import android.view.View

import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager

import kotlinx.coroutines.CoroutineScope

/**
 * A logged-out user tapping the avatar is sent to login; a logged-in tap does nothing.
 */
class ProfileImageClickListener(
    scope: CoroutineScope,
    private val holder: XUserDashBoardAdapter.RowProfileViewHolder
) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View) {
        if (ProjectXInitializedManager.xCookieManager?.isLogin == true) return
        (holder.bindingAdapter as? XUserDashBoardAdapter)?.userDashBoardActionListener
            ?.onUserDashBoardAction(UserDashBoardClickAction.LoginTextClickAction)
    }
}
