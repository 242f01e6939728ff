/*
 * Request body carrying one non-null access token under key access_token.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class UpdateOrderLineIdParameter (
    @SerializedName("access_token")
    var accessToken: String
    )
