/*
 * Product click callback with position, optional id and ref, and two boolean flags.
 */
package com.fensavel.pinecone.listener

interface KTProductClickListener {

    fun onClick(position: Int, productId: String?, ref: String?, hasBestPrice: Boolean, hasEffectBox: Boolean)

}
