/*
 * Implements MerchantModule by overriding its six properties from constructor arguments; equals,
 * hashCode and copy cover all six.
 */
package com.fensavel.pinecone.page.merchant

data class MerchantModuleHotProduct(
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
) : MerchantModule
