/*
 * Supplies the hosting activity's default ViewModel factory on each invoke; requireActivity throws
 * if the fragment has no activity.
 */
package com.dradadex.projectx.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val fragment: Fragment) :
        () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
