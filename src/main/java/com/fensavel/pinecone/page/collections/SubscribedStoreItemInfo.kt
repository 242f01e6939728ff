/*
 * Holds a subscribed store's id, name, logo and subscription time, all as strings.
 */
package com.fensavel.pinecone.page.collections

data class SubscribedStoreItemInfo(
    val storeId: String,
    val storeName: String,
    val logo: String,
    val subscribedAt: String
)
