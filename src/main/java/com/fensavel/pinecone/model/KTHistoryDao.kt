/*
 * Reads and writes browsing history records of type History in a Realm supplied by the caller.
 * addToHistory copies a Product into a new record that expires after 30 days. The setHistoryCheck
 * overloads set the isCheck flag on every record with a given display_id, and updateHistory
 * refreshes the copied product fields from FavoriteModel items. Writes run through
 * executeTransactionAsync on a background Realm and return before the write happens, with
 * exceptions swallowed. The getHistory queries return live RealmResults on the caller's Realm,
 * keeping only records not marked deleted whose ended_at lies after the current time.
 */
package com.fensavel.pinecone.model

import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.TimeUtil
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import org.json.JSONArray

class KTHistoryDao(val realm: Realm) {
    fun addToHistory(product: Product, userId: String) {
        // A closed Realm makes the call a silent no-op. The check runs on the caller's thread
        // before the async write is queued.
        if (realm.isClosed) return
        try {
            realm.executeTransactionAsync { bgRealm: Realm ->
                val history: History = History()
                history.display_id = product.display_id
                history.contract_id = product.contract_id
                history.name = product.product_name
                history.discount = product.lowest_discount
                history.image = product.main_image_url_small
                history.msrp = product.msrp
                history.lowest_price = product.lowest_price
                history.total_bought = product.total_bought
                history.category = product.category
                // Stock is reduced to a 0/1 flag. A total_remaining of 3 gives 1; 0 or a negative
                // count gives 0.
                if (product.total_remaining > 0) {
                    history.is_buyable = 1
                } else {
                    history.is_buyable = 0
                }
                history.collect_count = product.collect_count.toString()
                history.rating_avg = product.rating_avg
                history.rating_count = product.rating_count
                history.userGUID = Constant.GUID
                history.userID = userId
                history.added_at = TimeUtil.getTodayDateTimeString()
                // Expiry is set to 30 days after now. getHistory drops the record once ended_at is
                // no longer greater than the current time.
                history.ended_at = TimeUtil.getXDaysLaterTime(30, true)
                history.is_adult = product.is_adult
                history.price_secret = product.limited_sale_price_secret
                history.best_discount = product.best_humanize_discount
                history.best_price = product.best_price
                history.effect_box_link = product.effect_box_link
                history.has_best_coupon = product.has_best_coupon
                bgRealm.insert(history)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Each element should be an object holding display_id, and each item queues its own async
     * transaction. A non-object element yields null and throws inside the try, which skips the
     * remaining items.
     */
    fun setHistoryCheck(jsonArray: JSONArray, isCheck: Boolean) {
        try {
            for (i in 0 until jsonArray.length()) {
                val jObj = jsonArray.optJSONObject(i)
                setHistoryCheck(jObj.optString("display_id"), isCheck)
            }
        } catch (e: Exception) {
        }
    }

    fun setHistoryCheck(displayId: String, isCheck: Boolean) {
        if (realm.isClosed) return
        try {
            realm.executeTransactionAsync { bgRealm: Realm ->
                val history = bgRealm.where(History::class.java).equalTo("display_id", displayId).findAll()
                if (history != null) {
                    // setBoolean updates every matching record, including the duplicates left by
                    // repeated addToHistory calls.
                    history.setBoolean("isCheck", isCheck)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun updateHistory(productList: List<FavoriteModel>) {
        if (realm.isClosed) return
        try {
            // All items are updated in one background transaction. An item whose display_id has no
            // records changes nothing.
            realm.executeTransactionAsync { bgRealm: Realm ->
                for (i in productList.indices) {
                    val fave = productList[i];
                    val history = bgRealm.where(History::class.java).equalTo("display_id", fave.display_id).findAll()
                    if (history != null) {
                        for (j in history.indices) {
                            val obj = history[j]!!
                            obj.name = fave.name
                            obj.discount = fave.discount
                            obj.image = fave.image
                            obj.msrp = fave.msrp
                            obj.lowest_price = fave.lowest_price
                            obj.total_bought = fave.total_bought
                            obj.category = fave.category
                            obj.is_buyable = fave.is_buyable
                            obj.collect_count = fave.collect_count.toString()
                            obj.rating_avg = fave.rating_avg
                            obj.rating_count = fave.rating_count
                            obj.is_adult = fave.is_adult
                            obj.price_secret = fave.price_secret
                            obj.best_discount = fave.best_discount
                            obj.best_price = fave.best_price
                            obj.effect_box_link = fave.effect_box_link
                            obj.has_best_coupon = fave.has_best_coupon
                            // fallback_link is kept when the incoming value is empty or null. The
                            // other fields are overwritten with whatever the item holds.
                            if (!FormCheckUtil.checkEmptyNull(fave.fallback_link)) obj.fallback_link = fave.fallback_link
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The result has one row per display_id, newest added_at first, with expired and deleted
     * records left out.
     */
    fun getHistory(): RealmResults<History> {
        return realm.where(History::class.java)
            .equalTo("isDelete", false)
            .greaterThan("ended_at", TimeUtil.getCurrentTime())
            .sort("added_at", Sort.DESCENDING)
            .distinct("display_id")
            .findAll()
    }

    fun getHistory(displayId: String): RealmResults<History> {
        return realm.where(History::class.java)
            .equalTo("isDelete", false)
            .greaterThan("ended_at", TimeUtil.getCurrentTime())
            .notEqualTo("display_id", displayId) // leaves out the given product
            .sort("added_at", Sort.DESCENDING)
            .distinct("display_id")
            .findAll()
    }

    /**
     * Narrows the filtered history further. The pattern date* matches records whose added_at
     * string starts with date.
     */
    fun getHistoryByDate(date: String): RealmResults<History> {
        return getHistory().where()
            .like("added_at", "$date*")
            .findAll()
    }
}
