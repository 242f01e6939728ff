/*
 * Board entry with a required type string and optional image and action, all reassignable.
 */
package com.fensavel.pinecone.page.merchant

data class MerchantModuleDataSimpleBoardObject(
    var type: String,
    var image: MerchantModuleDataImage?,
    var action: MerchantModuleDataAction?
)
