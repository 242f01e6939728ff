/*
 * Switches the result rows between grid and list display, then sends tracking that names the
 * layout now shown.
 */
package com.dradadex.projectx.search

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.tracking.SearchTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog

class GridSwitchClickListener(
    private val fragment: XProjSearchFragment,
    scope: LifecycleCoroutineScope
) : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View?) {
        XLog.v("XProjSearchActivity", "gridSwitchButton 點擊")
        fragment.fViewModel.updateRowItemDisplayUIType()
        // This is read after the toggle, so it names the new layout. For example, switching from
        // list gives a_viewchangeto_grid.
        fragment.fViewModel.dejavuRef = if (fragment.fViewModel.isNowDisplayInGridView()) "a_viewchangeto_grid" else "a_viewchangeto_list"
        SearchTrackingManager.sendViewSearchFilterClickTracking(fragment.fViewModel.dejavuRef)
    }
}
