/*
 * Pairs a subscribed store's header info with its list of products.
 */
package com.fensavel.pinecone.page.collections

import com.fensavel.pinecone.model.ProductList

data class SubscribedStoreItem(
    val info: SubscribedStoreItemInfo,
    val products: java.util.ArrayList<ProductList>,
)
