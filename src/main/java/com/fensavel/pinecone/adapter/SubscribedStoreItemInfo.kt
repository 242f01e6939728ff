/*
 * Data holder for a subscribed store's id, name, logo and subscription time.
 */
package com.fensavel.pinecone.adapter

data class SubscribedStoreItemInfo(
    val store_id: String,
    val store_name: String,
    val logo: String,
    val subscribed_at: String
)
