/*
 * Supplies the view model store of a lazily resolved owner, so the first call resolves the owner
 * and later calls reuse it.
 */
package com.fensavel.pinecone.page.item

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * @suppress
 */
internal class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
