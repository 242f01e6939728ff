/*
 * Mutable holder for one star store's details and products, with every field defaulting to empty.
 */
package com.fensavel.pinecone.model

class KTStarStore {
    var id: String = ""
    var name: String = ""
    var slogan: String = ""
    var logo: String = ""
    var products: ArrayList<KTStarStoreProducts> = ArrayList()
}
