/*
 * Lets a host receive every dashboard click as one typed action.
 */
package com.dradadex.projectx.user_dashboard

interface UserDashBoardActionListener {
    fun onUserDashBoardAction(userDashBoardClickAction: UserDashBoardClickAction)
}
