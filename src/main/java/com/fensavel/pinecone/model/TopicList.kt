/*
 * Holds a topic, its date range and its FAQList entries; id defaults to 0, not null.
 */
package com.fensavel.pinecone.model

data class TopicList(
    var id: Int = 0,
    var topic: String? = null,
    var started_at: String? = null,
    var ended_at: String? = null,
    var faq: ArrayList<FAQList>? = null
)
