/*
 * Promoted advert record; every field except text_size, which defaults to 14, is nullable and
 * defaults to null rather than empty.
 */
package com.fensavel.pinecone.model

data class AdvertsPromote(
    var display_id: String? = null,
    var title: String? = null,
    var tag: String? = null,
    var tag_color: String? = null,
    var text_color: String? = null,
    var text_size: Int = 14,
    var background_image: String? = null,
    var font_style: String? = null,
    var starttime: String? = null,
    var endtime: String? = null,
    var action: String? = null,
    var action_value: String? = null
)
