package com.dradadex.projectx.user_dashboard

import android.view.View

import com.dradadex.projectx.utils.OnSingleClickListener

import kotlinx.coroutines.CoroutineScope

/**
 * The new-user promote image is shown only to logged-out users and leads to registration.
 */
class ProfileNewUserClickListener(
    scope: CoroutineScope,
    private val holder: XUserDashBoardAdapter.RowProfileViewHolder
) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View) {
        (holder.bindingAdapter as? XUserDashBoardAdapter)?.userDashBoardActionListener
            ?.onUserDashBoardAction(UserDashBoardClickAction.RegisterTextClickAction)
    }
}
