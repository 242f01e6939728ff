/*
 * Supplies CreationExtras for ViewModel creation from the first available source: the given
 * producer, then the owner's default extras, then CreationExtras.Empty.
 */
package com.dradadex.projectx.user_dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<CreationExtras> {

        /**
         * The lazy owner is resolved only when extrasProducer is null.
         */
        override fun invoke(): CreationExtras
                = extrasProducer?.invoke()
                 ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                 ?: CreationExtras.Empty
}
