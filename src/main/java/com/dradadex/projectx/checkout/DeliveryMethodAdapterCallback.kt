/*
 * Lets a delivery-method adapter read the chosen payment and report shipment and notice changes.
 */
package com.dradadex.projectx.checkout

import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.Shipment

interface DeliveryMethodAdapterCallback {
    fun getSelectPaymentMethod(): PaymentMethod?
    fun onSelectDeliveryMethod(shipment: Shipment)
    fun updateNotice(position: Int)
}
