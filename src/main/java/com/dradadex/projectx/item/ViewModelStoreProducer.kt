/*
 * Returns the view model store of an owner resolved lazily, which forces the lazy on the first
 * invocation.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
