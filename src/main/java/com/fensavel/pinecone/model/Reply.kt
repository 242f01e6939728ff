/*
 * Holds one ticket reply: its text, author, time, id and attached images.
 */
package com.fensavel.pinecone.model

data class Reply(
    var reply: String? = null,
    var username: String? = null,
    var replied_at: String? = null,
    var ticket_reply_id: Int = 0,
    var imagesArrayList: ArrayList<Images>? = null
)
