/*
 * Describes a module category; the four strings are required, while image and action may be null.
 */
package com.fensavel.pinecone.page.merchant

data class MerchantModuleDataCategory(
    val id: String,
    val type: String,
    val name: String,
    val customName: String,
    val image: MerchantModuleDataImage?,
    val action: MerchantModuleDataAction?
)
