/*
 * Gson-mapped shop cart snapshot holding carts, coupon, points, price, shipment and checkout
 * flags, and extending LinkActionDialogModel.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * toastNotice, affiliate_notice, action_is_delete, ref and cartStatus are var, so they can change
 * after parsing; ref and cartStatus have no SerializedName, so Gson uses their property names as
 * keys.
 */
data class ShopCartInfo(
    @SerializedName("carts")
    val carts: List<Cart>?,
    @SerializedName("coupon")
    val coupon: ShopCartInfo_Coupon?,
    @SerializedName("is_checkoutable")
    val isCheckoutable: Boolean?,
    @SerializedName("point")
    val point: Point?,
    @SerializedName("price")
    val price: Price?,
    @SerializedName("shipment")
    val shipment: ShopCartInfo_Shipment?,
    @SerializedName("toast_notice")
    var toastNotice: String?,
    @SerializedName("affiliate_notice")
    var affiliate_notice: String?,
    @SerializedName("valid_items_count")
    val validItemsCount: Int?,
    @SerializedName("validate")
    val validate: Boolean?,
    @SerializedName("action_is_delete")
    var action_is_delete: Boolean = false,
    var ref: String? = null,
    var cartStatus: CartStatus? = null
): LinkActionDialogModel()
