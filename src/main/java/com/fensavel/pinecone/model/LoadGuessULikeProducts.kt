/*
 * Suspending KTMainViewModel extension returning whatever loadGuessULikeProductsSuspend returns.
 */
package com.fensavel.pinecone.model

suspend fun KTMainViewModel.loadGuessULikeProducts() = loadGuessULikeProductsSuspend()
