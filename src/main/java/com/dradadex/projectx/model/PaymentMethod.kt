/*
 * Gson-mapped payment method with nullable JSON fields and two helpers, one formatting the extra
 * fee for display and one matching the method against a string resource.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.ProjectXInitializedManager

data class PaymentMethod(
    @SerializedName("click_notice")
    val clickNotice: String?,
    @SerializedName("default_notice")
    val defaultNotice: String?,
    @SerializedName("disable_notice")
    val disableNotice: String?,
    @SerializedName("extra_fee")
    val extraFee: Int?,
    @SerializedName("fee_notice")
    val feeNotice: String?,
    @SerializedName("method")
    var method: String?,
    @SerializedName("related_notice")
    val relatedNotice: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("shipment_types")
    val shipmentTypes: List<String>?,
    @SerializedName("available")
    val available: Boolean?
) {

    fun getStrExtraFee(): String {
        // An extraFee of 30 gives "$30"; a null fee gives an empty string.
        extraFee?.let {
            return "$${it}"
        }
        return ""
    }

    fun isCreditCardInstallment(): Boolean {
        // If the application context is null, the resource lookup yields null, so this is true
        // only when method is also null.
        return method == ProjectXInitializedManager.applicationContext?.getString(R.string.creditcard_installment_px)
    }
}
