/*
 * Two required image URL strings, one large and one small.
 */
package com.fensavel.pinecone.page.merchant

data class MerchantModuleDataUrl(
    val large: String,
    val small: String
)
