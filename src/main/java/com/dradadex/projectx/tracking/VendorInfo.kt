package com.dradadex.projectx.tracking

import com.google.gson.annotations.SerializedName

/**
 * The vendor_info object of the auth_token payload (AuthToken.vendorInfo).
 */
data class VendorInfo(
    @SerializedName("email")
    var email: String?
)
