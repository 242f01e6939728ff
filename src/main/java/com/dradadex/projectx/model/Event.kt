/*
 * Holds an event's subject, content, tag, id and start and end timestamps as nullable strings.
 */
package com.dradadex.projectx.model

data class Event(
        val content: String?,
        val end_ts: String?,
        val id: String?,
        val start_ts: String?,
        val subject: String?,
        val tag: String?
)
