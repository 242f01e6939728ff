/*
 * Works as a factory-producer function for a fragment's view models, choosing which default
 * ViewModelProvider.Factory to hand back each time it is invoked.
 */
package com.fensavel.pinecone.page.item

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryLookup(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Accessing value initializes the lazy owner on first call, not when this object is
        // constructed.
        val owner = ownerDelegate.value
        // Prefer the owner's default factory, falling back to the fragment's one
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
