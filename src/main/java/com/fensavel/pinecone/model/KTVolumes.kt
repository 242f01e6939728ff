/*
 * Describes one volume option with remaining and quantity counts that default to zero.
 */
package com.fensavel.pinecone.model

data class KTVolumes (
    var volumeId: Int = 0,
    var option: String? = null,
    var volumeRemaining: Int = 0,
    var volumeQuantity: Int = 0
)
