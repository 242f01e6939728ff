/*
 * Holds one flat, mutable record of item data (ids, image, prices, ratings, user ids, timestamps,
 * flags and links) in a form Realm can store. Every constructor property has a default, so Kotlin
 * also provides a no-argument constructor. Each realmGet/realmSet override pair reads or writes
 * its matching property directly. There is no state beyond the instance's own properties, and the
 * accessors need no call order.
 */
package com.fensavel.pinecone.model

import io.realm.RealmModel
import io.realm.com_fensavel_pinecone_model_HistoryRealmProxyInterface

/**
 * Prices and counts are plain Int values, while ratings, collect count and the added_at and
 * delete_at stamps are nullable strings; ended_at alone is a Long. Most numbers default to 0, but
 * best_price and best_discount default to -1, so a fresh History() holds -1 in both until they are
 * assigned.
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
) : RealmModel, com_fensavel_pinecone_model_HistoryRealmProxyInterface {
    /**
     * Each accessor pair maps one-to-one onto a constructor property with no conversion or check.
     * For example, calling realmSet$display_id("a") and then reading display_id yields "a", and
     * passing null stores null.
     */
    override fun `realmGet$display_id`(): String? = display_id
    override fun `realmSet$display_id`(value: String?) { display_id = value }
    override fun `realmGet$contract_id`(): String? = contract_id
    override fun `realmSet$contract_id`(value: String?) { contract_id = value }
    override fun `realmGet$image`(): String? = image
    override fun `realmSet$image`(value: String?) { image = value }
    override fun `realmGet$discount`(): String? = discount
    override fun `realmSet$discount`(value: String?) { discount = value }
    override fun `realmGet$name`(): String? = name
    override fun `realmSet$name`(value: String?) { name = value }
    /**
     * The Int pairs copy values as they are, so a stored msrp of 0 means either an unset field or
     * a real zero.
     */
    override fun `realmGet$total_bought`(): Int = total_bought
    override fun `realmSet$total_bought`(value: Int) { total_bought = value }
    override fun `realmGet$msrp`(): Int = msrp
    override fun `realmSet$msrp`(value: Int) { msrp = value }
    override fun `realmGet$lowest_price`(): Int = lowest_price
    override fun `realmSet$lowest_price`(value: Int) { lowest_price = value }
    override fun `realmGet$is_buyable`(): Int = is_buyable
    override fun `realmSet$is_buyable`(value: Int) { is_buyable = value }
    override fun `realmGet$rating_avg`(): String? = rating_avg
    override fun `realmSet$rating_avg`(value: String?) { rating_avg = value }
    override fun `realmGet$rating_count`(): String? = rating_count
    override fun `realmSet$rating_count`(value: String?) { rating_count = value }
    override fun `realmGet$collect_count`(): String? = collect_count
    override fun `realmSet$collect_count`(value: String?) { collect_count = value }
    override fun `realmGet$userGUID`(): String? = userGUID
    override fun `realmSet$userGUID`(value: String?) { userGUID = value }
    override fun `realmGet$userID`(): String? = userID
    override fun `realmSet$userID`(value: String?) { userID = value }
    override fun `realmGet$added_at`(): String? = added_at
    override fun `realmSet$added_at`(value: String?) { added_at = value }
    /**
     * ended_at is the one Long property, so this pair uses Long, while the date-like added_at and
     * delete_at pairs use String?.
     */
    override fun `realmGet$ended_at`(): Long = ended_at
    override fun `realmSet$ended_at`(value: Long) { ended_at = value }
    override fun `realmGet$delete_at`(): String? = delete_at
    override fun `realmSet$delete_at`(value: String?) { delete_at = value }
    override fun `realmGet$category`(): String? = category
    override fun `realmSet$category`(value: String?) { category = value }
    override fun `realmGet$price_secret`(): Int = price_secret
    override fun `realmSet$price_secret`(value: Int) { price_secret = value }
    /**
     * The Boolean flags isDelete, isCheck and is_adult round-trip unchanged, and a new instance
     * starts with all three false.
     */
    override fun `realmGet$isDelete`(): Boolean = isDelete
    override fun `realmSet$isDelete`(value: Boolean) { isDelete = value }
    override fun `realmGet$isCheck`(): Boolean = isCheck
    override fun `realmSet$isCheck`(value: Boolean) { isCheck = value }
    override fun `realmGet$is_adult`(): Boolean = is_adult
    override fun `realmSet$is_adult`(value: Boolean) { is_adult = value }
    /**
     * Because of the -1 defaults, realmGet$best_price and realmGet$best_discount return -1 on an
     * instance built without those arguments, whereas has_best_coupon starts at 0.
     */
    override fun `realmGet$best_price`(): Int = best_price
    override fun `realmSet$best_price`(value: Int) { best_price = value }
    override fun `realmGet$best_discount`(): Int = best_discount
    override fun `realmSet$best_discount`(value: Int) { best_discount = value }
    override fun `realmGet$has_best_coupon`(): Int = has_best_coupon
    override fun `realmSet$has_best_coupon`(value: Int) { has_best_coupon = value }
    /**
     * The link fields stay null until they are assigned, and their setters accept null.
     */
    override fun `realmGet$fallback_link`(): String? = fallback_link
    override fun `realmSet$fallback_link`(value: String?) { fallback_link = value }
    override fun `realmGet$effect_box_link`(): String? = effect_box_link
    override fun `realmSet$effect_box_link`(value: String?) { effect_box_link = value }
}
