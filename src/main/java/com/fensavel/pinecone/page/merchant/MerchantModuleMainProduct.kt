/*
 * Implements MerchantModule with six overridden properties taken from the constructor; two
 * instances are equal only when all six match.
 */
package com.fensavel.pinecone.page.merchant

data class MerchantModuleMainProduct(
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
) : MerchantModule
