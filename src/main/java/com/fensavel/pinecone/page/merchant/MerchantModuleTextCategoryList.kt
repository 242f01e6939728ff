/*
 * Stores the six MerchantModule fields and adds no behavior of its own.
 */
package com.fensavel.pinecone.page.merchant

/**
 * hashCode is derived from all six fields.
 */
data class MerchantModuleTextCategoryList(
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
): MerchantModule
