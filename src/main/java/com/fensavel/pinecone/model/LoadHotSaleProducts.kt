/*
 * Suspending KTMainViewModel extension returning whatever loadHotSaleProductsSuspend returns.
 */
package com.fensavel.pinecone.model

suspend fun KTMainViewModel.loadHotSaleProducts() = loadHotSaleProductsSuspend()
