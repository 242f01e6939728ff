/*
 * Holds the installment rows as RowCheckout entries.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin adds a no-arg constructor that Gson can use.
 */
class PriceInfo(
    @SerializedName("installments")
    var installments: List<RowCheckout>? = null
)
