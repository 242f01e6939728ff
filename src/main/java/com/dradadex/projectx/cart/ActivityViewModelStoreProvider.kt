/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared across its
 * fragments.
 */
package com.dradadex.projectx.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val thisActivityViewModels: Fragment): Function0<ViewModelStore> {

    override fun invoke()= thisActivityViewModels.requireActivity().viewModelStore
}
