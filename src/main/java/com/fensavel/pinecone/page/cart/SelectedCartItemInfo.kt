/*
 * Carries a cart item's two selection values and optional id.
 */
package com.fensavel.pinecone.page.cart

data class SelectedCartItemInfo(
    val check: Int,
    val uncheckOthers: Int,
    val cartItemId: String? = null
)
