/*
 * Common shape of a merchant page module: identity, title, two layout flags and optional data.
 */
package com.fensavel.pinecone.page.merchant

interface MerchantModule {

    val id: String
    val name: String
    val title: String
    val removeHeader: Boolean
    val removeMargin: Boolean
    val data: MerchantModuleData?
}
