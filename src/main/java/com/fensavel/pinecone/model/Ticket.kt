/*
 * Models a ticket as a mutable data class with defaults on every field, so it can be built empty
 * and filled in later.
 */
package com.fensavel.pinecone.model

data class Ticket(
    var id: String? = null,
    var title: String? = null,
    var description: String? = null,
    var updated_at: String? = null,
    var created_at: String? = null,
    var status: String? = null,
    var status_cht: String? = null,
    var order_id: String? = null,
    var product_name: String? = null,
    var product_image: String? = null,
    var merchant_title: String? = null,
    var read: Int = 0,
    var repliesArrayList: ArrayList<Reply>? = null,
    var imagesArrayList: ArrayList<Images>? = null,
    var faq: FAQ? = null
) {
    /**
     * Nested rather than inner, so it holds no reference to its Ticket and can be built alone.
     */
    data class FAQ(
        var faq_id: String? = null,
        var question: String? = null,
        var answer: String? = null,
        var started_at: String? = null,
        var ended_at: String? = null,
        var owner_type: String? = null
    )
}
