/*
 * Coupons variant of MerchantModule whose data must be non-null, narrowing the interface's
 * optional property.
 */
package com.fensavel.pinecone.page.merchant

data class MerchantModuleCoupons(
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
): MerchantModule
