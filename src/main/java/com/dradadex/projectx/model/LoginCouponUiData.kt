/*
 * Holds the coupon UI payload that Gson reads from JSON. Each @SerializedName string is the JSON
 * key, and every property is nullable, so a key that is absent is left as null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * 優惠卷 UI 資料
 */
data class LoginCouponUiData(@SerializedName("graybar") val graybar: Graybar?,
		@SerializedName("highlight") val highlight: Highlight?,
        @SerializedName("overlay") val overlay: CouponOverlay?) {
	/**
	 * Highlight keeps separate mobile and pc variants: a plain background string for each
	 * platform, plus a nested HighlightImage for each.
	 */
	data class Highlight(@SerializedName("background_mobile") val backgroundMobile: String?,
	                     @SerializedName("background_pc") val backgroundPc: String?, @SerializedName("mobile") val mobile: HighlightImage?,
	                     @SerializedName("pc") val pc: HighlightImage?)

	/**
	 * Image pair that Highlight uses for one platform; either string may be null.
	 */
	data class HighlightImage(@SerializedName("background") val background: String?, // 背景圖
	                          @SerializedName("heading_icon") val headingIcon: String?) // 標頭 icon
}
