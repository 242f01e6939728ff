/*
 * Category entry whose image and action may be null; id, type and both names may not.
 */
package com.fensavel.pinecone.adapter

data class MerchantModuleDataCategory(
    val id: String,
    val type: String,
    val name: String,
    val customName: String,
    val image: MerchantModuleDataImage?,
    val action: MerchantModuleDataAction?
)
