/*
 * Suspends on the view model's add-to-cart post, passing the parameter carried by a dialog submit
 * action.
 */
package com.dradadex.projectx.cart

import com.dradadex.projectx.item.PackagesSelectBottomSheetDialog
import com.dradadex.projectx.model.CartAddedCompleteInfo

suspend fun CartFragmentPx.awaitAddToCart(submitBtnAction: PackagesSelectBottomSheetDialog.SubmitBtnAction): CartAddedCompleteInfo {
    // Any action other than AddToCart fails this cast with a ClassCastException.
    return fViewModel.postAddToCart((submitBtnAction as PackagesSelectBottomSheetDialog.SubmitBtnAction.AddToCart).addToCartParameter)
}
