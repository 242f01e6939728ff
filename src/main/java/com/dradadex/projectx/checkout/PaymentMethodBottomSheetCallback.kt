/*
 * Receives the payment method and credit card confirmed in a bottom sheet; either one may be null.
 */
package com.dradadex.projectx.checkout

import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.VerifiedCreditcard

interface PaymentMethodBottomSheetCallback {
    fun onPaymentMethodBottomSheetConfirm(selectPaymentMethod: PaymentMethod?, selectCreditCard: VerifiedCreditcard?)
}
