/*
 * Single message entry whose fields are all nullable but start as an empty string or zero, so null
 * appears only if assigned.
 */
package com.fensavel.pinecone.model

data class UserMessageList(
    var id: String? = "",
    var thumbnail: String? = "",
    var title: String? = "",
    var msg: String? = "",
    var link: String? = "",
    var isRead: Int? = 0,
    var time: String? = "",
    var createdAt: String? = "",
    var templateId :Int?=0
)
