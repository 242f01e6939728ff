/*
 * Carries one merchant page module's content; every field is nullable and mutable, so callers must
 * null-check whichever fields a module uses.
 */
package com.fensavel.pinecone.page.merchant

import com.dradadex.projectx.model.MerchantCoupons
import com.fensavel.pinecone.model.ProductList

/**
 * Only slides has no default, so each constructor call must pass it, even as null.
 */
data class MerchantModuleData(
    var slides: ArrayList<ModuleDataSlideImageItem>?,
    var title: String? = null,
    var customTitle: String? = null,
    var sort: String? = null,

    var type: String? = null,

    var products: ArrayList<ProductList>? = null,

    var objects: ArrayList<MerchantModuleDataSimpleBoardObject>? = null,

    var videoUrl: String? = null,
    var videoId: String? = null,

    var categories: ArrayList<MerchantModuleDataCategory>? = null,

    var description: String? = null,

    var merchantCoupons: MerchantCoupons? = null
)
