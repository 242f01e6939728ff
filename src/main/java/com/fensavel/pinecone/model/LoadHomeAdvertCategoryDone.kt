/*
 * Suspending KTMainViewModel extension that delegates to loadHomeAdvertsCategory and returns its
 * result.
 */
package com.fensavel.pinecone.model

suspend fun KTMainViewModel.loadHomeAdvertCategoryDone() = loadHomeAdvertsCategory()
