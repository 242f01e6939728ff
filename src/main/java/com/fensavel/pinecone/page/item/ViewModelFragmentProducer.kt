/*
 * Wraps a fixed fragment as a function that returns that same fragment on every call.
 */
package com.fensavel.pinecone.page.item

import androidx.fragment.app.Fragment

/**
 * @suppress
 */
internal class ViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
