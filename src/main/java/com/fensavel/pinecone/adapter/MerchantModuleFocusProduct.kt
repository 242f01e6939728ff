/*
 * Value-compared MerchantModule implementation in which each of the six properties overrides a
 * member of that interface.
 */
package com.fensavel.pinecone.adapter

data class MerchantModuleFocusProduct(
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
) : MerchantModule
