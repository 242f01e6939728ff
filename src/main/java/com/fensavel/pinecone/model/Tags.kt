/*
 * Wraps one optional tag name in a data class with value equality.
 */
package com.fensavel.pinecone.model

data class Tags(
    var name: String? = null
)
