/*
 * Click handler that moves the flash sale screen to its limited tab by selecting header tab 0,
 * storing SELECT_LIMITED_TAB and restyling the view, then logs the first visible position.
 */
package com.dradadex.projectx.limited_campaign

import android.view.View

import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor

import kotlinx.coroutines.CoroutineScope

class ScheduleTabClickListener(
    scope: CoroutineScope,
    private val fragment: FlashSaleFragment,
) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View?) {
        // tvTime's text color is the state check: when it already equals the theme color, only the
        // log below runs.
        if (fragment.binding.tvTime.currentTextColor != fragment.requireContext()
                .getThemeColor()
        ) {
            fragment.binding.tabScheduleHeader.getTabAt(0)?.select()
            fragment.fViewModel.selectTabPosition.value = FlashSaleAdapter.SELECT_LIMITED_TAB
            fragment.setSelectLimitedTabView()
        }
        XLog.i(
            fragment.TAG,
            "onTabSelected layoutManager.findFirstVisibleItemPosition(): ${fragment.layoutManager.findFirstVisibleItemPosition()}"
        )
    }
}
