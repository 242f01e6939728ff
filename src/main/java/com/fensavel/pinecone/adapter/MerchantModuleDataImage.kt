/*
 * Immutable image record whose width and height are strings, with an optional URL pair.
 */
package com.fensavel.pinecone.adapter

data class MerchantModuleDataImage(
    val id: String,
    val width: String,
    val height: String,
    val url: MerchantModuleDataUrl?
)
