/*
 * Implements MerchantModule with only its six overridden, read-only fields.
 */
package com.fensavel.pinecone.page.merchant

/**
 * toString lists all six values.
 */
data class MerchantModuleStoreProducts(
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
): MerchantModule
