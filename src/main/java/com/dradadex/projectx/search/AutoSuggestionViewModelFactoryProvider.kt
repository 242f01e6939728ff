/*
 * Acts as a function object that returns a view model factory wired to the history repository.
 */
package com.dradadex.projectx.search

import androidx.lifecycle.ViewModelProvider
import com.dradadex.projectx.utils.PersistentDbRepository

internal object AutoSuggestionViewModelFactoryProvider : () -> ViewModelProvider.Factory {

    /**
     * Each call builds a new factory instance.
     */
    override fun invoke(): ViewModelProvider.Factory = AutoSuggestionPageViewModelFactory(
        PersistentDbRepository.historyRepo
    )
}
