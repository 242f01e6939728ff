/*
 * Brand record with ids, name, product count and two logo strings, all defaulted.
 */
package com.fensavel.pinecone.model

data class KTBrands(
    var id: String? = null,
    var storeId: String? = null,
    var name: String? = null,
    var productsCount: Int = 0,
    var logoSmall: String? = null,
    var logoSquare: String? = null
) {}
