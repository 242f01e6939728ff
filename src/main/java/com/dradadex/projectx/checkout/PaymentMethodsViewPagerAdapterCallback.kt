package com.dradadex.projectx.checkout

import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.VerifiedCreditcard

/**
 * Implemented by the payment bottom sheet. Besides the method-list callbacks, the pages read and
 * store the sheet's pending card and agreement choices here.
 */
interface PaymentMethodsViewPagerAdapterCallback : PaymentMethodAdapterCallback {
    fun getSelectCreditCardInfo(): VerifiedCreditcard?
    fun setSelectCreditCardInfo(selectCreditCardInfo: VerifiedCreditcard?)
    fun getSelectPaymentMethod(): PaymentMethod?
    fun isFirstVerifiedCreditCard(): Boolean
    fun setFirstVerifiedCreditCard(isFirstVerifiedCreditCard: Boolean)
    fun getPaymentMethodsSelectBottomSheetDialog(): PaymentMethodsViewSelectBottomSheetDialogPx
    fun getPaymentMethodAdapterCallback(): PaymentMethodsViewPagerAdapterCallback
}
