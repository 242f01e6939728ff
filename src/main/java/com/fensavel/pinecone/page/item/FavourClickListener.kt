/*
 * On click, a logged-in user gets the fragment's favour view update and database write, and anyone
 * else is sent to nextToLogin with 201.
 */
package com.fensavel.pinecone.page.item

import android.view.View
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class FavourClickListener(
    coroutineScope: CoroutineScope,
    private val fragment: PconeItemFragment
) : OnSingleClickListener(coroutineScope) {
    override fun onSingleClick(v: View) {
        if (fragment.isLogin()) {
            fragment.setClickFavourViewAndUpdateDb()
        } else {
            fragment.nextToLogin(201)
        }
    }
}
