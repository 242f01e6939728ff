/*
 * Mutable data holder of six nullable strings, all defaulting to null, so it builds without
 * arguments.
 */
package com.fensavel.pinecone.model

data class FAQList(
        var faq_id : String?= null,
        var question : String?= null,
        var answer : String?= null,
        var started_at : String?= null,
        var ended_at : String?= null,
        var owner_type : String?= null
)
