/*
 * Supplies, as a callable object, a factory that builds the main view model around
 * PersistentDbRepository.favourRepo.
 */
package com.dradadex.projectx.home

import androidx.lifecycle.ViewModelProvider
import com.dradadex.projectx.utils.PersistentDbRepository

internal object FViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return XMainViewModel.XMainViewModelFactory(PersistentDbRepository.favourRepo)
    }
}
