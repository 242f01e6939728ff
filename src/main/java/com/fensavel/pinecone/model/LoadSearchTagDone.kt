/*
 * Suspending KTMainViewModel extension that delegates to loadSearchTagSuspend and returns its
 * result.
 */
package com.fensavel.pinecone.model

suspend fun KTMainViewModel.loadSearchTagDone() = loadSearchTagSuspend()
