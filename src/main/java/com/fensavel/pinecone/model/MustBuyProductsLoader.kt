/*
 * Invoking an instance delegates to the view model's suspending must-buy load.
 */
package com.fensavel.pinecone.model

class MustBuyProductsLoader(private val model: KTMainViewModel) {
    /**
     * 載入必買商品
     */
    suspend operator fun invoke() = model.loadMustBuyProductsSuspend()
}
