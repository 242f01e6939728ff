/*
 * Fills the flash sale adapter for one tab: the user's reminder ids are fetched first and then
 * passed, with the API groups, to the view model's getFlashSaleList.
 */
package com.dradadex.projectx.limited_campaign

import com.dradadex.projectx.model.FlashSaleGroupsModel
import com.dradadex.projectx.model.FlashSaleTabsModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FlashSaleFragment.loadFlashSaleList(
    flashSaleTabModel: FlashSaleTabsModel,
    apiData: ApiData<FlashSaleGroupsModel>
) {
    // Reminder ids are loaded off the main thread before the list is built
    val compareList: List<String> = withContext(Dispatchers.IO) {
        fViewModel.getRemindIdList(getUserId())
    }
    // This assignment runs on the caller's dispatcher again once withContext returns.
    flashSaleAdapter.flashSaleList =
        fViewModel.getFlashSaleList(
            flashSaleTabModel,
            apiData.data,
            compareList
        )
}
