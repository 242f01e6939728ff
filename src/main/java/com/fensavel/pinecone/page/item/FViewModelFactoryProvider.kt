/*
 * Supplies, on each invoke, a new item view model factory built around the favour repository that
 * PersistentDbRepository holds.
 */
package com.fensavel.pinecone.page.item

import androidx.lifecycle.ViewModelProvider
import com.dradadex.projectx.utils.PersistentDbRepository

internal object FViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return PconeItemFragmentViewModel.ItemFragmentViewModelFactory(PersistentDbRepository.favourRepo)
    }
}
