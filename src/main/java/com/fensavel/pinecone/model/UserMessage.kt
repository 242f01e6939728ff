/*
 * Unread count and last message title for each of three categories; counts start at zero and
 * titles start empty.
 */
package com.fensavel.pinecone.model

data class UserMessage(
    var order_unread_count: Int = 0,
    var order_last_message_title: String = "",
    var promotion_unread_count: Int = 0,
    var promotion_last_message_title: String = "",
    var system_unread_count: Int = 0,
    var system_last_message_title: String = ""
)
