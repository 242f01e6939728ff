/*
 * Suspending KTMainViewModel extension that delegates to loadHomeAdvertsTheme and returns its
 * result.
 */
package com.fensavel.pinecone.model

suspend fun KTMainViewModel.loadHomeAdvertThemeDone() = loadHomeAdvertsTheme()
