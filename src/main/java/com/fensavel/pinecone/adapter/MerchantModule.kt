/*
 * Interface of read-only properties for a merchant module: its data, identifying strings and two
 * layout flags.
 */
package com.fensavel.pinecone.adapter

interface MerchantModule {
    val data: MerchantModuleData
    val id: String
    val title: String
    val name: String
    val removeMargin: Boolean
    val removeHeader: Boolean
}
