/*
 * Loads flash-sale tabs and per-tab commodity groups from the API on the IO dispatcher and
 * publishes the results, failures included, through LiveData. It flattens a group response into
 * typed adapter rows, copying tab and group fields down onto each commodity. Reminders are keyed
 * by a per-user id that joins the tab, commodity and group display ids, and are stored through the
 * local reminder repository. getFlashList re-syncs each row's REMIND or CANCEL_REMIND button
 * against the stored ids. getFlashSaleRemind sends the body built by getFlashSaleRemindBody to the
 * server.
 */
package com.dradadex.projectx.limited_campaign

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.FlashSaleCommodity
import com.dradadex.projectx.model.FlashSaleGroupsModel
import com.dradadex.projectx.model.FlashSaleModel
import com.dradadex.projectx.model.FlashSaleRemindMsg
import com.dradadex.projectx.model.FlashSaleTabsModel
import com.dradadex.projectx.room_database.XProjFlashSaleRemind
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class FlashSaleFragmentViewModel: BaseViewModel() {

    val flashSaleTabs = MutableLiveData<FlashSaleTabsModel>()
    /**
     * ApiData pairs a status with the payload; an exception posts ERROR with null data, while a
     * non-"0000" response posts nothing, so observers see no change in that case.
     */
    val flashSaleGroupModel = MutableLiveData<ApiData<FlashSaleGroupsModel?>>()
    val selectTabPosition = MutableLiveData<Int>()
    val showErrorView = MutableLiveData<String>()
    val isRowTabClick = MutableLiveData<Boolean>(false)
    val isStickyTabClick = MutableLiveData<Boolean>(false)
    val trackIngFlashSaleModel = MutableLiveData<List<FlashSaleCommodity>>()

    var tempFlashSaleRemindDb = MutableLiveData<Map<String, Any?>>()
    var tempFlashSaleRemindPosition = MutableLiveData<Int>()


    /**
     * Always starts with one tabs row (type 0) and ends with one last row (type 3), so with null
     * groups the result still has 2 rows. For example, two groups holding 3 and 1 commodities give
     * 1 + 2 + 4 + 1 = 8 rows.
     */
    fun getFlashSaleList(
        tabsModel: FlashSaleTabsModel?,
        flashSaleGroupsModel: FlashSaleGroupsModel?,
        xProjFlashSaleRemindArr: List<String>?
    ): List<FlashSaleModel> {

        val flashSaleList: MutableList<FlashSaleModel> = java.util.ArrayList()

        // View types: 0 tabs, 1 group title, 2 commodity, 3 last row
        flashSaleList.add(FlashSaleModel(0, tabsModel,null,null))

        // Counts commodities across all groups, not per group; it also advances for null entries.
        // For example, group A's three items get 0, 1 and 2, and group B's first item gets 3.
        var trackingIndex = 0

        if (flashSaleGroupsModel != null) {
            val groupList = flashSaleGroupsModel.flashSaleGroups

            if (groupList != null) {
                for ((i, group) in groupList.withIndex()) {

                    // Every group inherits the response's tabType, and isFirstGroup is true only
                    // for the group at index 0.
                    group?.tabType = flashSaleGroupsModel.tabType
                    group?.isFirstGroup = i == 0

                    flashSaleList.add(
                        FlashSaleModel(
                            1,
                            null,
                            group,
                            null
                        )
                    )

                    val commodityList = group?.commodities

                    if (commodityList != null) {

                        for (flashSaleCommodity in commodityList) {

                            // Copies the tab and group context onto each commodity so a commodity
                            // row can render and build its remind id without its group.
                            flashSaleCommodity?.tabDisplayId = flashSaleGroupsModel.tabDisplayId
                            flashSaleCommodity?.starttime = group.starttime
                            flashSaleCommodity?.endtime = group.endtime
                            flashSaleCommodity?.title = group.title
                            flashSaleCommodity?.subTitle = group.subtitle
                            flashSaleCommodity?.tabType = group.tabType
                            flashSaleCommodity?.groupDisplayId = group.groupDisplayId
                            if (flashSaleCommodity != null) {
                                flashSaleCommodity.trackingIndex = trackingIndex
                            }
                            trackingIndex++
                            flashSaleCommodity?.ctaType = flashSaleCommodity.setCtaType(flashSaleCommodity, xProjFlashSaleRemindArr)


                            flashSaleList.add(
                                FlashSaleModel(
                                    2,
                                    null,
                                    null,
                                    flashSaleCommodity
                                )
                            )
                        }
                    }
                }
            }
        }

        flashSaleList.add(FlashSaleModel(3, null,null,null))

        return flashSaleList
    }

    /**
     * Mutates the commodities in place and returns the same list, or null when given null. Only
     * rows whose CTA is already REMIND or CANCEL_REMIND are toggled, and other CTA types stay as
     * they are.
     */
    fun getFlashList(flashSaleList: List<FlashSaleModel>?,
                     remindIdList: List<String>,
                     remindItemIndex: Int,
                     flashSaleRemindMessage: FlashSaleRemindMsg?): List<FlashSaleModel>? {


        if (flashSaleList != null) {
            // itemIndex always equals i because indices start at 0. This means remindItemIndex is
            // a position in the full row list, counting the header rows.
            for ((itemIndex, i) in (flashSaleList.indices).withIndex()) {

                val flashSaleCommodity = flashSaleList[i].flashSaleCommodity

                if (flashSaleCommodity != null) {

                    // The key must match the id stored for the reminder. For example, tab "t1",
                    // commodity "c9" and group "g2" give "t1_c9_g2".
                    val key = createRemindId(flashSaleCommodity.tabDisplayId,
                        flashSaleCommodity.displayId,
                        flashSaleCommodity.groupDisplayId)

                    XLog.i("FlashSaleFragmentViewModel","notifyDataSetChanged list.contains(key): $key, list: $remindIdList")

                    if ((flashSaleCommodity.ctaType == FlashSaleCommodity.CtaType.REMIND) or
                        (flashSaleCommodity.ctaType == FlashSaleCommodity.CtaType.CANCEL_REMIND)) {
                        flashSaleCommodity.ctaType = if (remindIdList.contains(key)){
                            FlashSaleCommodity.CtaType.CANCEL_REMIND
                        } else {
                            FlashSaleCommodity.CtaType.REMIND
                        }

                        if (itemIndex == remindItemIndex) {
                            // Only the row at remindItemIndex receives the server message; a null
                            // message clears that row's reminder wording.
                            flashSaleCommodity.wordings?.reminder = flashSaleRemindMessage?.message
                        }
                    }
                }
            }
        }

        return flashSaleList
    }

    /**
     * String templates render null parts as "null", so missing ids still produce a stable key such
     * as "t1_null_g2".
     */
    fun createRemindId(tabDisplayId: String?,
                       displayId: String?,
                       groupDisplayId: String?): String {
        return "${tabDisplayId}_${displayId}_${groupDisplayId}"
    }


    /**
     * Posts SUCCESS only for errCode "0000" with non-null data. Any other response shows a toast
     * or alert instead, and an exception posts ERROR.
     */
    fun getFlashSaleGroupList(tabId: String, commodityId: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val baseResponse: BaseResponse<FlashSaleGroupsModel>? = try {
                showLoading()
                ApiRepository.getFlashSaleTabGroups(tabDisplayId = tabId, commodityId = commodityId)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                hideLoading()
                flashSaleGroupModel.postValue(ApiData(ApiStatus.ERROR, null))
                null
            }

            if (baseResponse != null) {
                val res: FlashSaleGroupsModel? = baseResponse.data
                // A "0000" response whose data is null falls into the else branch and is treated
                // like an error code.
                if (baseResponse.errCode == "0000" && res != null) {
                    hideLoading()
                    flashSaleGroupModel.postValue(ApiData(ApiStatus.SUCCESS, res))
                } else {
                    hideLoading()
                    showToastOrAlert(baseResponse)

                }
            } else {
                hideLoading()
            }

        }
    }

    /**
     * Failures here go to showErrorView rather than flashSaleTabs: the HTTP status code as a
     * string for HttpException, otherwise "system.err". Non-"0000" responses only show a toast or
     * alert.
     */
    fun fetchFlashSaleTabs() {
        viewModelScope.launch(Dispatchers.IO) {
            val baseResponse: BaseResponse<FlashSaleTabsModel>? = try {
                showLoading()
                ApiRepository.getFlashSaleTabs()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                if (e is HttpException) {
                    showErrorView.postValue(e.code().toString())
                } else {
                    showErrorView.postValue("system.err")
                }
                null
            }

            if (baseResponse != null) {
                val res: FlashSaleTabsModel? = baseResponse.data
                if (baseResponse.errCode == "0000" && res != null) {
                    flashSaleTabs.postValue(res)
                } else {
                    hideLoading()
                    showToastOrAlert(baseResponse)
                }
            } else {
                hideLoading()
            }

        }
    }

    /**
     * Runs in the caller's coroutine context, with no dispatcher switch. It returns data only when
     * isSuccess() holds, and a failed response or an exception both end in null after notifying
     * the user.
     */
    suspend fun getFlashSaleRemind(flashSaleRemindBody: Map<String, Any?>): FlashSaleRemindMsg? {
        try {
            val flashRemind: BaseResponse<FlashSaleRemindMsg> = ApiRepository.getFlashSaleReminderMessage(
                flashSaleRemindBody)
            if (flashRemind.isSuccess()) {
                return flashRemind.data
            } else {
                hideLoading()
                showToastOrAlert(flashRemind)
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }
        return null
    }

    /**
     * Switches to the IO dispatcher so the database read stays off the caller's thread.
     */
    suspend fun getRemindIdList(userId: Int): List<String> {
        return withContext(Dispatchers.IO) {
            PersistentDbRepository.flashSaleRemindRepo.getRemindIdList(userId)
        }
    }

    /**
     * Fire-and-forget in viewModelScope, so it is cancelled when the ViewModel is cleared. Callers
     * cannot wait for it, so an immediate getRemindIdList may not yet reflect the insert.
     */
    fun addFlashSaleRemind(flashSaleRemind: XProjFlashSaleRemind) {
        viewModelScope.launch {
            PersistentDbRepository.flashSaleRemindRepo.addFlashSaleRemind(flashSaleRemind)
        }
    }

    /**
     * Same fire-and-forget pattern as addFlashSaleRemind; the id must be the one built by
     * createRemindId to match a stored row.
     */
    fun removeFlashSaleRemind(userId: Int, remindId: String) {
        viewModelScope.launch {
            PersistentDbRepository.flashSaleRemindRepo.removeFlashSaleRemind(userId, remindId)
        }
    }


    /**
     * Builds the request body for getFlashSaleRemind using fixed API field names. Null arguments
     * are kept as null entries, and isCancel selects between setting and cancelling a reminder.
     */
    fun getFlashSaleRemindBody(tabDisplayId: String?,
                               displayId: String?,
                               groupDisplayId: String?,
                               isCancel: Boolean,
                               sourceSite: String?,
                               itemId: Any?,
                               contractId: Any?): Map<String, Any?> {
        return mapOf(
            "tab_display_id" to tabDisplayId,
            "commodity_display_id" to displayId,
            "group_display_id" to groupDisplayId,
            "cancel" to isCancel,
            "source_site" to sourceSite,
            "item_id" to itemId,
            "contract_display_id" to contractId

        )
    }

}
