/*
 * Immutable MerchantModule record whose six val fields, overriding the interface, cannot be
 * reassigned after construction.
 */
package com.fensavel.pinecone.adapter

data class MerchantModuleNewProduct (
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
) : MerchantModule
