/*
 * Carries a nullable cart item id with two integer check flags.
 */
package com.dradadex.projectx.cart

data class SelectedCartItemInfo(
    val check: Int,
    val uncheckOthers: Int,
    val cartItemId: String? = null
)
