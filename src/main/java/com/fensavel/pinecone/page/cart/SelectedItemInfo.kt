/*
 * Data holder pairing a selected cart item's SKU id with its commodity id.
 */
package com.fensavel.pinecone.page.cart

data class SelectedItemInfo(val skuId: String, val commodityId: String)
