/*
 * Describes one slide entry: a type string with optional image, action and video.
 */
package com.fensavel.pinecone.adapter

data class ModuleDataSlideImageItem(
    val type: String,
    val image: MerchantModuleDataImage?,
    val action: MerchantModuleDataAction?,
    val video: MerchantModuleDataVideo?,
)
