/*
 * Callback through which the home adapters report HomepageClickAction taps.
 */
package com.dradadex.projectx.home

interface HomeViewActionListener {
    fun onHomepageViewAction(
        action: HomepageClickAction
    )
}
