/*
 * Advert record whose nullable string fields all default to empty, allowing no-argument
 * construction.
 */
package com.fensavel.pinecone.model

data class Adverts(
    var displayId: String? = "",
    var imageUrl: String? = "",
    var action: String? = "",
    var actionValue: String? = "", //depends on action
    var startTime: String? = "",
    var endTime: String? = "",
    var title: String? = ""
)
