/*
 * Suspending cart helper that passes an add-to-cart preselect action's parameters to the view
 * model and returns its nullable result.
 */
package com.fensavel.pinecone.page.cart

import com.dradadex.projectx.item.preselect.PreselectItemAction
import com.dradadex.projectx.model.CartAddedCompleteInfo

internal suspend fun CartFragmentPx.deferredAddToCart(action: PreselectItemAction): CartAddedCompleteInfo? {
    // The action must be an AddToCart; any other subtype fails the cast.
    return fViewModel.postAddToCart((action as PreselectItemAction.AddToCart).addToCartParameter)
}
