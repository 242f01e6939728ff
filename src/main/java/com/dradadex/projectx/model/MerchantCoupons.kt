/*
 * Groups a merchant's coupon list with its usage rules and a hint text.
 */
package com.dradadex.projectx.model

import androidx.collection.ArrayMap
import com.google.gson.annotations.SerializedName

/**
 * usageRules is held in an ArrayMap that maps each key to a list of rule strings.
 */
data class MerchantCoupons(
		@SerializedName("usage_rules") val usageRules: ArrayMap<String, ArrayList<String>>,
                                      @SerializedName("hint_text") val hintText: String?,
		@SerializedName("coupons") val coupons: ArrayList<MerchantCouponData>?)
