/*
 * Singleton producer that builds an ItemFragmentViewModel factory around the persistent favour
 * repository each time it is invoked.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.ViewModelProvider

import com.dradadex.projectx.utils.PersistentDbRepository

internal object FViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke() = ItemFragmentViewModel.ItemFragmentViewModelFactory(PersistentDbRepository.favourRepo)
}
