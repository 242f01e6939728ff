/*
 * Supplies MerchantModule's six fields through read-only constructor properties and adds nothing
 * else.
 */
package com.fensavel.pinecone.page.merchant

/**
 * copy() changes only the chosen fields and keeps the rest.
 */
data class MerchantModuleStoreProductTabLayout(
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
): MerchantModule
