package com.fensavel.pinecone.adapter

/**
 * 公告
 */
data class MerchantModuleSimpleBoard(
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
) : MerchantModule
