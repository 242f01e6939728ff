/*
 * Sends an update-cart preselect action's parameters through the view model's add-to-cart call and
 * returns its nullable result.
 */
package com.fensavel.pinecone.page.cart

import com.dradadex.projectx.item.preselect.PreselectItemAction
import com.dradadex.projectx.model.CartAddedCompleteInfo

internal suspend fun CartFragmentPx.postUpdateCart(action: PreselectItemAction): CartAddedCompleteInfo? {
    return fViewModel.postAddToCart((action as PreselectItemAction.UpdateCart).addToCartParameter)
}
