/*
 * Suspends, submitting each personalized-items emission for the device hash to the adapter.
 */
package com.dradadex.projectx.home

internal suspend fun XMainFragment.observePersonalizedItems() {
    fViewModel.getPersonalizedItems(fViewModel.getDeviceHash()).collect {
        personalizedItemAdapter.submitData(it)
    }
}
