/*
 * Applies a favourite toggle from the item page by removing or adding the commodity through the
 * repository, then updating view-model state with the matching call.
 */
package com.fensavel.pinecone.page.item

import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.ProjectXInitializedManager

suspend fun PconeItemFragmentViewModel.addListCommodityToFavour(doAddFavor: Boolean, favour: XProjFavour) {
    if (!doAddFavor) {  // 取消最愛時, 將此商品從 local db 移除
        repository.removeFavourCommodity(
            ProjectXInitializedManager.xCookieManager?.uId,
            favour.commodityId
        )
        doRemoveFavourCommodity(favour.commodityId)
    } else {
        repository.addFavourCommodity(favour)
        doAddFavourCommodity(favour.commodityId)
    }
    // Called with null on both branches, after the repository and view-model updates.
    onAddToFavourClickedButNotLoginYet(null)
}
