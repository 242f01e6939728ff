package com.fensavel.pinecone.connection

/**
 * allowAllSSL is called before some requests (DejavuAPIRequest). It leaves certificate checking to
 * the platform's default trust manager and changes nothing, like APIRequest's own allowHttps.
 */
object HttpsTrustManager {
    @JvmStatic
    fun allowAllSSL() {
    }
}
