/*
 * Holds one carousel merchant module: the shared MerchantModule header, layout flags and its
 * payload.
 */
package com.fensavel.pinecone.adapter

data class MerchantModuleCarousel(
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
): MerchantModule
