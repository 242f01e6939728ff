/*
 * Immutable pair of large and small URL strings, neither of which may be null.
 */
package com.fensavel.pinecone.adapter

data class MerchantModuleDataUrl(
    val large: String,
    val small: String
)
