/*
 * Holds an id and small and large image strings as public JVM fields.
 */
package com.fensavel.pinecone.model

data class Images(
    @JvmField var id: Int = 0,
    @JvmField var imageSmall: String? = null,
    @JvmField var imageLarge: String? = null
)
