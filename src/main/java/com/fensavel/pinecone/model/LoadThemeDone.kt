/*
 * Suspending KTMainViewModel extension that delegates to loadThemeSuspend and returns its result.
 */
package com.fensavel.pinecone.model

suspend fun KTMainViewModel.loadThemeDone() = loadThemeSuspend()
