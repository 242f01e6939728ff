/*
 * Chooses the ViewModelProvider.Factory for an owner that is resolved lazily.
 */
package com.dradadex.projectx.item

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ProviderFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading the owner resolves the lazy on first use. If the owner exposes a default factory,
     * that factory is returned; otherwise the fragment's own default factory is used.
     */
    override fun invoke() = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.
    defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
