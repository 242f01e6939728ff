/*
 * Holds one FAQ entry; only the identifier is mutable and non-null.
 */
package com.fensavel.pinecone.model

data class PconeFAQ(
    var faqId: String,
    val question: String?,
    val answer: String?
)
