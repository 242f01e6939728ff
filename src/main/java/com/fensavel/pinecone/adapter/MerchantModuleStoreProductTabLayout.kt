/*
 * Carries the MerchantModule id, name, title, two removal flags and MerchantModuleData, with no
 * logic.
 */
package com.fensavel.pinecone.adapter

data class MerchantModuleStoreProductTabLayout (
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
) : MerchantModule
