/*
 * Implements MerchantModule by overriding all six of its properties with constructor values;
 * equality compares all six.
 */
package com.fensavel.pinecone.page.merchant

data class MerchantModuleFocusProduct(
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
) : MerchantModule
