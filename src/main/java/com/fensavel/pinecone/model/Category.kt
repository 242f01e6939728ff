package com.fensavel.pinecone.model

/**
 * Defaults allow a no-argument constructor; category_id falls back to 0.
 */
data class Category(
    var name: String? = null, //Category Name
    var category_id: Int = 0,
    var icon: String? = null, //Icon Link
    var type: String? = null,
    var url: String? = null, //Link for a single Category
    var active_from: String? = null,
    var active_to: String? = null,
    var img_web: String? = null,
    var img_mobile: String? = null
)
