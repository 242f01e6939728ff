/*
 * Suspending KTMainViewModel extension that delegates to loadHomeAdvertsBox and returns its
 * result.
 */
package com.fensavel.pinecone.model

suspend fun KTMainViewModel.loadHomeAdvertBoxDone() = loadHomeAdvertsBox()
