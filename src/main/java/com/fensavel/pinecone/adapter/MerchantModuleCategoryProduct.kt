/*
 * It has the same fields as MerchantModuleCarousel, so only the class itself marks a
 * category-product module.
 */
package com.fensavel.pinecone.adapter

data class MerchantModuleCategoryProduct(
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
): MerchantModule
