/*
 * Invoking an instance delegates to the view model's suspending star-store load.
 */
package com.fensavel.pinecone.model

/**
 * 星店
 */
class StarStoresLoader(private val model: KTMainViewModel) {
    suspend operator fun invoke() = model.loadStarStoreSuspend()
}
