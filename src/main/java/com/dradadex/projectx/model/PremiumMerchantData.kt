/*
 * Wraps the premium_merchants array; the list is null when that key is absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PremiumMerchantData(
    @SerializedName("premium_merchants")
    val premiumMerchants: List<PremiumMerchant>?
)
