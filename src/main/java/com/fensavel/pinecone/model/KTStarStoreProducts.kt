/*
 * Mutable holder for one store product's display id and links, with every field defaulting to an
 * empty string.
 */
package com.fensavel.pinecone.model

class KTStarStoreProducts {
    var displayId: String = ""
    var thumbnail: String = ""
    var effectBoxLink: String = ""
}
