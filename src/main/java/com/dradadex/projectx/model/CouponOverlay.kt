/*
 * Gson-mapped wrapper holding one optional heading from the "heading" key.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CouponOverlay(
    @SerializedName("heading") val heading: CouponOverlayHeading?
)
