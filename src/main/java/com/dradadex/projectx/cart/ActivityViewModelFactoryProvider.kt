/*
 * Returns the host activity's default ViewModel factory, read at call time, so the fragment must
 * be attached.
 */
package com.dradadex.projectx.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val thisActivityViewModels: Fragment):Function0<ViewModelProvider.Factory> {

    override fun invoke()= thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
