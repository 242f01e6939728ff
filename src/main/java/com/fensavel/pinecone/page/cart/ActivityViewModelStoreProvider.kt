/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are scoped to the activity
 * rather than this fragment.
 */
package com.fensavel.pinecone.page.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
