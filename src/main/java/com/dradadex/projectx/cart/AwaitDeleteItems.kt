/*
 * Suspends on the view model's delete-items call for the given item strings, always scoped to the
 * configured SITE.
 */
package com.dradadex.projectx.cart

import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.model.ShopCartInfo
import com.dradadex.projectx.utils.ProjectXInitializedManager

suspend fun CartFragmentPx.awaitDeleteItems (items: List<String>): BaseResponse<ShopCartInfo> {
    return fViewModel.getDeleteItemsResult(ProjectXInitializedManager.SITE, items)
}
