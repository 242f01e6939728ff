/*
 * Holds display values for a chosen delivery method; shipFee, wording and notice stay mutable.
 */
package com.dradadex.projectx.checkout

import android.text.SpannableString

data class DeliveryMethodDataBindData (
    val icon: String?,
    val name: String?,
    val freeShipNotice: String?,
    var shipFee: SpannableString?,
    var wording: String?,
    var notice: String?,
)
