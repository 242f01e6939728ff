/*
 * Holds one price row as two mutable strings, fieldName and value.
 */
package com.dradadex.projectx.model

class CartBottomSheetCheckoutDetailListAdapterPriceRow {
    var fieldName: String = ""
    var value: String = ""
}
