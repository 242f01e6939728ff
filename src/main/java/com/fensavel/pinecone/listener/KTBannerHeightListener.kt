/*
 * Callback that receives a banner height as an integer.
 */
package com.fensavel.pinecone.listener

interface KTBannerHeightListener {

    fun setHeight(height: Int)
}
