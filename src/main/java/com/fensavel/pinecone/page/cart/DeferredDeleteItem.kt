/*
 * Suspending helper that asks the view model to delete the given item strings for the configured
 * site and returns the nullable response.
 */
package com.fensavel.pinecone.page.cart

import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.model.ShopCartInfo
import com.dradadex.projectx.utils.ProjectXInitializedManager

internal suspend fun CartFragmentPx.deferredDeleteItem(items: List<String>): BaseResponse<ShopCartInfo>? {
    return fViewModel.getDeleteItemsResult(ProjectXInitializedManager.SITE, items)
}
