/*
 * Closed set of flash-sale screen events: tab clicks, header text, scrolling, toolbar transparency
 * and group loading; being sealed, a when over it can be exhaustive.
 */
package com.dradadex.projectx.limited_campaign

sealed class FlashSaleAction {
    data class OnRowScheduleViewTabClick(val tabPosition: Int) : FlashSaleAction()
    /**
     * time defaults to null, so a header can carry text alone.
     */
    data class SetHeaderView(val text: String?, val time: String? = null) : FlashSaleAction()
    object ScrollToTop : FlashSaleAction()
    data class CallGroupsApi(val tabPosition: Int) : FlashSaleAction()
    data class SetToolBarTransparentPercentage(val percent: Float) : FlashSaleAction()
    data class SetBackgroundImageOffset(val dy: Float) : FlashSaleAction()
    data class OnScroll(val dx: Int, val dy: Int) : FlashSaleAction()
}
