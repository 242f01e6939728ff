/*
 * Pairs an action type with a path, both required non-null strings.
 */
package com.fensavel.pinecone.adapter

data class MerchantModuleDataAction(
    val type: String,
    val path: String
)
