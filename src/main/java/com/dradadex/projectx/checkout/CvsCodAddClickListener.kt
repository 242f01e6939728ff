package com.dradadex.projectx.checkout

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the store map to add a pickup store. The typed name and phone are kept in the view model
 * first, so they are still there when the map returns.
 */
class CvsCodAddClickListener(
    private val fragment: CheckoutCvsReceiverInfoFragment,
    scope: CoroutineScope,
) : OnSingleClickListener(scope) {

    override fun onSingleClick(v: View) {
        fragment.updateReceiverNameAndPhone()
        NavHostFragment.findNavController(fragment).navigate(
            R.id.action_checkoutReceiverInfoFragmentTemp_to_cvsSelectWebViewFragment,
            bundleOf("HASHKEY" to fragment.hashkey)
        )
    }
}
