/*
 * Returns the hosting activity's ViewModelStore, so ViewModels built with it share activity scope.
 */
package com.dradadex.projectx.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
