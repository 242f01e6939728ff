package com.dradadex.projectx.home

import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * Used by XMainViewModel only. The local Room row changes first, then the server is told; the
 * pending favour action is cleared after either branch.
 */
internal suspend fun FavourRepository.addToFavourCoroutine(doAddFavor: Boolean, receiver: XMainViewModel, favour: XProjFavour) {
    if (!doAddFavor) {
        removeFavourCommodity(ProjectXInitializedManager.xCookieManager?.uId, favour.commodityId)
        receiver.doRemoveFavourCommodity(favour.commodityId)
    } else {
        addFavourCommodity(favour)
        receiver.doAddFavourCommodity(favour.commodityId)
    }
    receiver.onAddToFavourClickedButNotLoginYet(null)
}
