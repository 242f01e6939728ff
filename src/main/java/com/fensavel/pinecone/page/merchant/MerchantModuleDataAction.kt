/*
 * Pairs an action type with a path; both are required, non-null strings.
 */
package com.fensavel.pinecone.page.merchant

data class MerchantModuleDataAction(
    val type: String,
    val path: String
)
