/*
 * Adds or removes one favourite commodity, chosen by doAddFavor, calling the repository first and
 * then the matching view model update.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.ProjectXInitializedManager

suspend fun ItemFragmentViewModel.addListCommodityToFavour(
    doAddFavor: Boolean, favour: XProjFavour
) {
    if (!doAddFavor) {
        val token = ProjectXInitializedManager.xCookieManager?.uId
        repository.removeFavourCommodity(token, favour.commodityId)
        doRemoveFavourCommodity(favour.commodityId)
    } else {
        repository.addFavourCommodity(favour)
        doAddFavourCommodity(favour.commodityId)
    }
    // Runs after either branch, always with null.
    onAddToFavourClickedButNotLoginYet(null)
}
