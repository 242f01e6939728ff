/*
 * Supplies the CreationExtras used when a view model is built, working them out again on each
 * invocation.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The explicit producer wins, and the lazy owner is then never touched. Without one, the
     * owner's default extras are used if it has a default factory. Otherwise CreationExtras.Empty
     * is returned, so the result is never null.
     */
    override fun invoke() = extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.
    defaultViewModelCreationExtras ?: CreationExtras.Empty
}
