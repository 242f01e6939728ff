package com.dradadex.projectx.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dradadex.projectx.room_database.repo.HistoryRepository

/**
 * Builds either search-input page's view model over the search history repository.
 */
class AutoSuggestionPageViewModelFactory(private val repository: HistoryRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only these two ViewModel classes can be built; any other class throws.
        if (modelClass.isAssignableFrom(XAutoCompleteViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return XAutoCompleteViewModel(repository) as T
        }
        if (modelClass.isAssignableFrom(XProjAutoSuggestionViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return XProjAutoSuggestionViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
