/*
 * Data holder pairing a store's details with its listed products.
 */
package com.fensavel.pinecone.adapter

import com.fensavel.pinecone.model.ProductList

data class SubscribedStoreItem(
    val info: SubscribedStoreItemInfo,
    val products: ArrayList<ProductList>
)
