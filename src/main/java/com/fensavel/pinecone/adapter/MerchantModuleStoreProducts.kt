/*
 * Plain MerchantModule record with no methods of its own; instances with equal fields compare
 * equal.
 */
package com.fensavel.pinecone.adapter

data class MerchantModuleStoreProducts(
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
) : MerchantModule
