/*
 * Immutable value pairing a skuId with its commodityId, compared by both.
 */
package com.dradadex.projectx.cart

data class SelectedItemInfo(
    val skuId : String,
    val commodityId : String
)
