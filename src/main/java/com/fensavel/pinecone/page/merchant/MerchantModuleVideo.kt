/*
 * Has the same shape as the other MerchantModule data classes: six read-only overridden fields.
 */
package com.fensavel.pinecone.page.merchant

/**
 * Destructures into six components in declaration order.
 */
data class MerchantModuleVideo(
    override val id: String,
    override val name: String,
    override val title: String,
    override val removeHeader: Boolean,
    override val removeMargin: Boolean,
    override val data: MerchantModuleData
): MerchantModule
