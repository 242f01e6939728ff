/*
 * Enumerates the dashboard's click and highlight events as one sealed type, so a listener can
 * handle each case exhaustively. Parameterless clicks are singletons, while most of the rest carry
 * a nullable deep link and the item position.
 */
package com.dradadex.projectx.user_dashboard

import android.view.View

sealed class UserDashBoardClickAction {

    object RegisterTextClickAction : UserDashBoardClickAction()

    object LoginTextClickAction : UserDashBoardClickAction()

    object MyPointClickAction : UserDashBoardClickAction()

    object MyPointLoginClickAction : UserDashBoardClickAction()

    data class BannerClickAction(val deepLink: String?, val position: Int) : UserDashBoardClickAction()

    data class MainEntranceClickAction(val deepLink: String?, val position: Int) : UserDashBoardClickAction()

    data class EntranceClickAction(val deepLink: String?, val position: Int) : UserDashBoardClickAction()

    data class DailyTaskGoButtonClickAction(val deepLink: String?, val position: Int) : UserDashBoardClickAction()

    data class PointTextBannerClickAction(val deepLink: String?, val action: String?, val position: Int) : UserDashBoardClickAction()

    /**
     * Carries the view to highlight and its position rather than a click target.
     */
    data class DoShowHighlight(val itemView: View, val itemViewPosition: Int, val displayId: String) : UserDashBoardClickAction()
}
