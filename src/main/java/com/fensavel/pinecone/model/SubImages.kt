/*
 * Pairs the small and large URLs of one image; either may be null.
 */
package com.fensavel.pinecone.model

data class SubImages(
    var image_url_small: String? = null,
    var image_url_large: String? = null
)
