/*
 * Holds one slide's type plus an optional image, action and video.
 */
package com.fensavel.pinecone.page.merchant

data class ModuleDataSlideImageItem(   val type: String,
    val image: MerchantModuleDataImage?,
    val action: MerchantModuleDataAction?,
    val video : MerchantModuleDataVideo?)
