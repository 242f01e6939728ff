/*
 * Image id and size; width and height are strings, so numeric use needs parsing.
 */
package com.fensavel.pinecone.page.merchant

data class MerchantModuleDataImage(
    val id: String,
    val width: String,
    val height: String,
    val url: MerchantModuleDataUrl?
)
