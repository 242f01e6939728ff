/*
 * Function object that always returns the fragment it was constructed with, for APIs that expect a
 * fragment producer.
 */
package com.dradadex.projectx.item

import androidx.fragment.app.Fragment

class FragmentSelfProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
