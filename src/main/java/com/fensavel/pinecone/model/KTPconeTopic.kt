/*
 * Holds a required id plus an optional topic and an optional PconeFAQ list.
 */
package com.fensavel.pinecone.model

data class KTPconeTopic(
    val id:String,
    val topic: String?,
    val faq: List<PconeFAQ>?
)
