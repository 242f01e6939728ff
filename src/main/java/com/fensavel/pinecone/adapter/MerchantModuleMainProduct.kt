/*
 * MerchantModule data class whose two Boolean flags and data payload are all fixed at
 * construction.
 */
package com.fensavel.pinecone.adapter

data class MerchantModuleMainProduct(
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
) : MerchantModule
