/*
 * Gathers every kind of module payload in one class: slides, title, sort, type, products, board
 * objects, video and categories. All fields are nullable and mutable, so any field may be absent
 * and readers must null-check each one.
 */
package com.fensavel.pinecone.adapter

import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.page.merchant.MerchantModuleDataCategory
import com.fensavel.pinecone.page.merchant.MerchantModuleDataSimpleBoardObject
import com.fensavel.pinecone.page.merchant.ModuleDataSlideImageItem

data class MerchantModuleData(
    var slides: ArrayList<ModuleDataSlideImageItem>?,
    var title: String?,
    var custom_title: String?,
    var sort: String?,
    var type: String?,
    var products: ArrayList<ProductList>?,
    var objects: ArrayList<MerchantModuleDataSimpleBoardObject>?,
    var videoUrl: String?,
    var videoId: String?,
    var categories: ArrayList<MerchantModuleDataCategory>?,
    var description: String?

)
