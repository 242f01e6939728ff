/*
 * Immutable MerchantModule value whose generated equals, hashCode and copy use all six constructor
 * properties.
 */
package com.fensavel.pinecone.adapter

data class MerchantModuleStoreIntro (
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
) : MerchantModule
