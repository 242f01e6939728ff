/*
 * Separate argument-free callbacks for taps on a banner and on its description.
 */
package com.fensavel.pinecone.listener

interface TapBannerListener{
    fun onTapBanner()
    fun onTapDescription()
}
