/*
 * Supplies CreationExtras for a ViewModel lookup, taking them from the given producer or else from
 * the host activity.
 */
package com.fensavel.pinecone.page.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment)
    : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws while the fragment is not attached to an activity.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
