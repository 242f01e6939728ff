/*
 * Called with the possibly null shipment when the delivery sheet confirms.
 */
package com.dradadex.projectx.checkout

import com.dradadex.projectx.model.Shipment

internal interface DeliveryMethodBottomSheetCallback {
    fun onDeliveryMethodBottomSheetConfirm(selectShipmentMethod: Shipment?)
}
