/*
 * Handles a debounced tap on the favourite control, branching on login state at the moment of the
 * tap.
 */
package com.dradadex.projectx.item

import android.view.View

import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.OnSingleClickListener

import kotlinx.coroutines.CoroutineScope

class FavourClickListener(scope: CoroutineScope, private val fragment: ItemFragment)
    : OnSingleClickListener(scope) {
    override fun onSingleClick(v: View) {
        // Logged-out users go to login with the favour flag, and neither the view nor the database
        // is touched. Only logged-in taps update both.
        if (!fragment.isLogin()) {
            fragment.nextToLogin(Constants.FLAG_ITEM_FAVOUR_LOGIN)
        }
        else {
            fragment.setClickFavourViewAndUpdateDb()
        }
    }
}
