/*
 * Immutable value pairing a video url with its videoId, compared by both fields.
 */
package com.fensavel.pinecone.page.merchant

data class MerchantModuleDataVideo(
    val url:String,
    val videoId:String
)
