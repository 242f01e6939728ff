/*
 * Reports user-centre events to GTM. Favourite and unfavourite taps on recommended products are
 * handed to FunctionalByPageTracking with the page "usercenter". The floating bar tap is sent
 * directly as an anchor event.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.utils.EventCenter

/**
 * Events of the user centre (XUserDashBoardFragment), reported as page "usercenter".
 */
object XUserDashBoardTrackingManager {
    private const val CLICK_FLOATING_BAR = "ClickFloatingBar"
    private const val DEJAVU_PAYLOAD = "dejavu_payload"
    /**
     * This constant is public, so code outside this object can report the same page name.
     */
    const val DEJAVU_PAGE = "usercenter"

    /**
     * Same events as the home page's recommendation favourites, with the user-centre ref.
     */
    fun sendFavoriteOrDisfavor(favorItem: BaseListCommodityData?, doAddFavor: Boolean, position: Int?) {
        // The ref embeds the position as text: position 3 gives "a_usercenter_productRecommend_3",
        // and a null position gives "a_usercenter_productRecommend_null".
        if (doAddFavor) {
            FunctionalByPageTracking.sendClickFavorItems(
                DEJAVU_PAGE,
                "a_usercenter_productRecommend_$position",
                favorItem
            )
        } else {
            FunctionalByPageTracking.sendClickDisfavorItems(
                DEJAVU_PAGE,
                "a_usercenter_productRecommend_$position",
                favorItem
            )
        }
    }

    fun sendClickFloatingBar() {
        EventCenter.sendToGtm(
            CLICK_FLOATING_BAR,
            mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "anchor",
                    DEJAVU_PAGE,
                    "a_usercenter_floatingBar"
                )
            )
        )
    }
}
