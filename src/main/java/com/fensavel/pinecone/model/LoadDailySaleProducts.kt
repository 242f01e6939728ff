/*
 * Calls loadDailySaleGroupSuspend, then feeds its result to loadDailySaleProductsSuspend, in that
 * order.
 */
package com.fensavel.pinecone.model

/**
 * Inside run, this is the group result, not the view model.
 */
suspend fun KTMainViewModel.loadDailySaleProducts() = loadDailySaleGroupSuspend().run {
    loadDailySaleProductsSuspend(this)
}
