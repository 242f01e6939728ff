/*
 * Suspends on the same add-to-cart post used for adding, taking the parameter from an UpDateCart
 * submit action.
 */
package com.dradadex.projectx.cart

import com.dradadex.projectx.item.PackagesSelectBottomSheetDialog
import com.dradadex.projectx.model.CartAddedCompleteInfo

suspend fun CartFragmentPx.awaitUpdateCart(submitBtnAction: PackagesSelectBottomSheetDialog.SubmitBtnAction): CartAddedCompleteInfo {
    // Any other action type fails this cast with a ClassCastException.
    return fViewModel.postAddToCart((submitBtnAction as PackagesSelectBottomSheetDialog.SubmitBtnAction.UpDateCart).addToCartParameter)
}
