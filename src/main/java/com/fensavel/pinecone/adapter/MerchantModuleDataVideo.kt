/*
 * Immutable video record holding a URL string and a video id string.
 */
package com.fensavel.pinecone.adapter

data class MerchantModuleDataVideo(
    val url: String,
    val videoId: String
)
