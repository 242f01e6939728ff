/*
 * Invoking an instance delegates straight to the view model's loadNewProducts.
 */
package com.fensavel.pinecone.model

/**
 * 新商品
 */
class NewProductsLoader(private val model: KTMainViewModel) {
    suspend operator fun invoke() = model.loadNewProducts()
}
