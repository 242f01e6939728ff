/*
 * Gson model for one purchased voucher: item details, purchase, start and expiry times kept as raw
 * strings, status, a link with its button text, and the order id. Properties keep the JSON
 * snake_case names, and every value is nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Voucher(
    @SerializedName("item_name") val item_name: String?,
    @SerializedName("item_info") val item_info: String?,
    @SerializedName("item_image") val item_image: String?,
    @SerializedName("purchased_at") val purchased_at: String?,

    @SerializedName("start_at") val start_at: String?,
    @SerializedName("expired_at") val expired_at: String?,

    @SerializedName("status") val status: String?,

    @SerializedName("link") val link: String?,

    @SerializedName("button_text") val button_text: String?,

    @SerializedName("order_id") val order_id: String?
)
