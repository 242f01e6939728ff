/*
 * A private suspend extension on CartFragmentPx that only forwards to usePoint.
 */
package com.fensavel.pinecone.page.cart

private suspend fun CartFragmentPx.usePointAction() {
    usePoint()
}
