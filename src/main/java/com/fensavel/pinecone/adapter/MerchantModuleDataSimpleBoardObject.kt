/*
 * Mutable holder pairing a type string with an optional image and an optional action.
 */
package com.fensavel.pinecone.adapter

data class MerchantModuleDataSimpleBoardObject(
    var type: String,
    var image: MerchantModuleDataImage?,
    var action: MerchantModuleDataAction?
)
