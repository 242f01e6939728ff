/*
 * Has the same fields as the other product modules, but generated equals never matches across
 * these classes.
 */
package com.fensavel.pinecone.adapter

data class MerchantModuleHotProduct(
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
) : MerchantModule
