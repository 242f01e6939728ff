/*
 * Holds one review with its author, rating, comment and images, plus the reviewed product and its
 * like state.
 */
package com.fensavel.pinecone.model

/**
 * Every field has a default, so a Reviews can be built with no arguments.
 */
data class Reviews(
    var id: Long = 0,
    var username: String? = null,
    var user_img: String? = null,
    var rating: String? = null,
    var comment: String? = null,
    var time: String? = null,
    var volume_name: String? = null,
    var images: ArrayList<ReviewImages>? = null,
    var product_image: String? = null,
    var product_name: String? = null,
    var product_id: String? = null,
    var product_is_adult: Boolean=false,
    var likes_count: Int=0,
    var is_like: Boolean=false
)
