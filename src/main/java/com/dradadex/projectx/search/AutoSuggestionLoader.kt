/*
 * Fetches autocomplete data for the query through the activity's view model, then hands a non-null
 * result to two of its setters.
 */
package com.dradadex.projectx.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads autosuggestion data
 */
internal suspend fun CoroutineScope.loadAutoSuggestions(
    activity: XProjAutoSuggestionActivity,
    queryText: String
) {
    // Awaited at once, so the caller suspends until the fetch ends; a null result skips both
    // setters.
    val autoCompletionData = async { activity.getAViewModel().getAutoCompleteData(queryText) }.await()
    autoCompletionData?.let {
        activity.getAViewModel().setAutoCompleteAndGuessYouLikeDataLiveData(it)
        activity.getAViewModel().setAutoCompleteAdapterList(it)
    }
}
