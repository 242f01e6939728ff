/*
 * Lets the payment-method adapter report a selection and ask its host for bank texts, the chosen
 * delivery method and credit-card actions.
 */
package com.dradadex.projectx.checkout

import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.Shipment

interface PaymentMethodAdapterCallback {
    fun onSelectPaymentMethod(paymentMethod: PaymentMethod)
    fun getSixBankText(): String?
    fun getThreeBankText(): String?
    fun getSelectDeliveryMethod(): Shipment?
    fun goSelectCreditCard()
    fun onCreditCardRedClick()
}
