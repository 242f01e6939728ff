package com.dradadex.projectx.model

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * The shipping facts of a commodity, turned into the item page's shipping-time line.
 */
data class ShipmentDescriptionData(
    val deliveryType: String?,
    val lastDate: String?,
    val avgDays: String?,
    val estimateDays: String?,
    val isOversea: Boolean? = false,
    val sourceSite: String?
) {

    /**
     * Customized goods get the seller-contact hint. Otherwise the line names the last shipping
     * date, else (oversea) the estimated days to arrive, else the average days to ship, with that
     * value in colorResId. Gives "" when none is known or there is no application context.
     */
    fun getShipmentTimeDescription(@ColorRes colorResId: Int): CharSequence {
        val context = ProjectXInitializedManager.applicationContext ?: return ""
        if (deliveryType == "customized") {
            return context.getString(R.string.description_shipping_time_hint_custom)
        }
        val value: String
        val text: String
        when {
            !lastDate.isNullOrBlank() -> {
                value = lastDate
                text = context.getString(R.string.description_shipping, value)
            }
            isOversea == true && !estimateDays.isNullOrBlank() -> {
                value = estimateDays
                text = "預計 $value 個工作天送達"
            }
            !avgDays.isNullOrBlank() -> {
                value = avgDays
                text = context.getString(R.string.description_shipping_time_normal, value)
            }
            else -> return ""
        }
        val start = text.indexOf(value)
        return SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, colorResId)),
                start,
                start + value.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
