/*
 * Mutable holder for a single nullable warning string, empty by default.
 */
package com.dradadex.projectx.model

data class Cart_Shipment_Group_Warning(
        var warning:String? = ""
)
