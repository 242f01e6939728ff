/*
 * Implements MerchantModule by overriding six properties with constructor values; copy can change
 * any of them in a new instance.
 */
package com.fensavel.pinecone.page.merchant

data class MerchantModuleNewProduct(
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
) : MerchantModule
