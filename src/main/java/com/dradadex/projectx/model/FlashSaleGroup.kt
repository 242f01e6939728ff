/*
 * Gson-mapped sale group that holds its commodities and its start and end times as strings, and
 * picks which of those times a countdown targets along with the label that goes with it.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.convertToLong

data class FlashSaleGroup(
    @SerializedName("commodities")
    val commodities: List<FlashSaleCommodity>?,
    @SerializedName("endtime")
    val endtime: String?,
    @SerializedName("starttime")
    val starttime: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("tab_type")
    var tabType: String?,
    @SerializedName("display_id")
    val groupDisplayId: String?,
    var isFirstGroup: Boolean = true
) {

    // Counts down to the start time until the sale begins, then to the end time.
    fun getCountDownTime(): String? = if ((starttime?.convertToLong()
            ?: 0L) > Utils.getCurrentTimeSecond().convertToLong()
    )
        /**
         * A null starttime counts as 0L, and a start equal to now is not in the future, so both
         * fall through to endtime; for example, start 1000 with now 900 picks starttime.
         */
        starttime
    else
        endtime

    /**
     * Repeats the same start-versus-now comparison as getCountDownTime, so the label follows the
     * same branch as the chosen time.
     */
    fun getCountDownTitle(): String = if ((starttime?.convertToLong()
            ?: 0L) > Utils.getCurrentTimeSecond().convertToLong()
    )
        "距離開始"
    else
        "距離結束"
}
