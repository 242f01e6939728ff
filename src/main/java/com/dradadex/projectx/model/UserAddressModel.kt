/*
 * Wraps the list of user addresses read from the JSON key addresses, which may be null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class UserAddressModel (
    @SerializedName("addresses")
    var addresses:List<UserAddress>?
)
