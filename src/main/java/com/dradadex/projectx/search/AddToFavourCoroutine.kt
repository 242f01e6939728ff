/*
 * Toggles a commodity's favourite state for XProjSearchViewModel. When doAddFavor is false, the
 * repository removes the favour by the cookie manager's uId (possibly null) and commodityId.
 * Otherwise, it stores the whole favour. The view model is told the commodityId either way, and
 * then the not-logged-in prompt state is cleared with null.
 */
package com.dradadex.projectx.search

import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * Used by XProjSearchViewModel only
 * */
internal suspend fun addToFavourCoroutine(receiver: XProjSearchViewModel, doAddFavor: Boolean, favour: XProjFavour) {
        if (!doAddFavor) {
                val uId = ProjectXInitializedManager.xCookieManager?.uId
                val commodityId = favour.commodityId
                receiver.repository.removeFavourCommodity(uId, commodityId)
                receiver.doRemoveFavourCommodity(favour.commodityId)
        } else {
                receiver.repository.addFavourCommodity(favour)
                receiver.doAddFavourCommodity(favour.commodityId)
        }

        receiver.onAddToFavourClickedButNotLoginYet(null)
}
