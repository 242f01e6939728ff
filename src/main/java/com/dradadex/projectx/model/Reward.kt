package com.dradadex.projectx.model

/**
 * A reward of the related-events sheet; content is opened when the row is tapped.
 */
data class Reward(
        val content: String?,
        val subject: String?,
        val tag: String?
)
