/*
 * Supplies CreationExtras for an activity-scoped ViewModel: the given producer's result if
 * present, else the host activity's defaults.
 */
package com.dradadex.projectx.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,private val thisActivityViewModels: Fragment):Function0<CreationExtras> {

    override fun invoke()= extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
