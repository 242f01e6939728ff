/*
 * Turns ownerProducer's result into a ViewModelStoreOwner by casting; null or any other type
 * throws.
 */
package com.dradadex.projectx.user_dashboard

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> Any?
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
