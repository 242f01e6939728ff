/*
 * Suspending extension on KTMainViewModel that forwards to loadAdvertsSuspend and returns its
 * result.
 */
package com.fensavel.pinecone.model

suspend fun KTMainViewModel.loadAdvertDone() = loadAdvertsSuspend()
