package com.dradadex.projectx.checkout

import com.dradadex.projectx.base.OnValueCallback

/**
 * Receives the tapped row of the store history: the tick moves to that row and the fragment
 * remembers the store for the confirm button.
 */
class CvsStoreCallback(
    private val adapter: CheckoutCvsStoreAdapter,
    private val fragment: CheckoutCvsReceiverInfoFragment,
) : OnValueCallback<Int> {

    override fun getValue(value: Int) {
        // checkboxPosition redraws only the new row, so the old one is refreshed first.
        adapter.notifyItemChanged(adapter.checkboxPosition)
        adapter.checkboxPosition = value
        fragment.selectCvsStore = adapter.cvsStoreList.getOrNull(value)
    }
}
