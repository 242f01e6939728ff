/*
 * Holds one merchant module's id, name, title, header and margin flags, and its data payload.
 */
package com.fensavel.pinecone.adapter

data class MerchantModuleTextCategoryList(
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
): MerchantModule
