/*
 * Pairs a review count with a reviews string, both read-only.
 */
package com.fensavel.pinecone.model

class KTOrderReviewMap(
        val reviewCount: Int,
        val reviews: String
)
