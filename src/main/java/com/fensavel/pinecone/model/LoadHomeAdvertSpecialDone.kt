/*
 * Suspending KTMainViewModel extension that delegates to loadHomeAdvertsSpecial and returns its
 * result.
 */
package com.fensavel.pinecone.model

suspend fun KTMainViewModel.loadHomeAdvertSpecialDone() = loadHomeAdvertsSpecial()
