/*
 * Callbacks for clicking a product inside a store by both positions, or the store itself.
 */
package com.fensavel.pinecone.listener

interface KTStarStoreClickListener {

    fun onClickProduct(posStore: Int, posProduct: Int, displayId: String, ref: String)

    fun onClickStore(position: Int, storeId: String, ref: String)
}
