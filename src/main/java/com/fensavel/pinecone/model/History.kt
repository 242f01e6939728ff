package com.fensavel.pinecone.model

/**
 * All parameters have defaults, so a no-argument constructor exists. equals and hashCode cover
 * every property, so toggling isCheck or isDelete changes equality. best_price and best_discount
 * default to -1, not 0.
 */
data class History(
    var display_id: String? = null,
    var contract_id: String? = null,
    var image: String? = null,
    var discount: String? = null,
    var name: String? = null,
    var total_bought: Int = 0,
    var msrp: Int = 0,
    var lowest_price: Int = 0,
    var is_buyable: Int = 0,
    var rating_avg: String? = null,
    var rating_count: String? = null,
    var collect_count: String? = null,
    var userGUID: String? = null,
    var userID: String? = null,
    var added_at: String? = null,
    var ended_at: Long = 0,
    var delete_at: String? = null,
    var category: String? = null,
    var price_secret: Int = 0,
    var isDelete: Boolean = false,
    var isCheck: Boolean = false,

    var is_adult: Boolean = false,

    var best_price: Int = -1,
    var best_discount: Int = -1,
    var has_best_coupon: Int = 0,

    var fallback_link: String? = null,
    var effect_box_link: String? = null,

    var display_price: String? = null,
    var display_original_price: String? = null
)
