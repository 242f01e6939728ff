/*
 * Keeps a local Realm copy of the user's favourites. Each writer checks that the bound realm is
 * open, then queues an async transaction that runs on a background Realm instance. The writer
 * returns before the write commits, and an exception thrown while starting the transaction is
 * swallowed. addToFavorite builds a record from a ProductList, setFavoriteSync and
 * removeFromFavorite match records by display_id, and updateFavorite refreshes the matches from
 * FavoriteModel data. getFavorites reads synchronously on the bound realm.
 */
package com.fensavel.pinecone.model

import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.TimeUtil
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

/**
 * Builds a new DAO bound to the given Realm, like Realm.favDao().
 */
fun favDao(realm: Realm): KTFavDao = KTFavDao(realm)

/**
 * The favourites kept in Realm, one Favorite per display_id. sync is false until the server has
 * the favourite too.
 */
class KTFavDao(val realm: Realm) {
    fun addToFavorite(product: ProductList) {
        // A closed realm makes the call a silent no-op.
        if (realm.isClosed) return
        // As in KTHistoryDao, the catch only covers starting the transaction.
        try {
            // Runs on Realm's background thread; the fields of product are read there, after this
            // method has returned.
            realm.executeTransactionAsync { bgRealm: Realm ->
                val favorite = Favorite()
                favorite.display_id = product.display_id
                favorite.name = product.name
                favorite.image = product.image
                favorite.discount = product.discount
                favorite.rating_avg = product.rating_avg
                favorite.rating_count = product.rating_count
                favorite.collect_count = product.collect_count
                favorite.category = product.category
                favorite.effect_box_link = product.effect_box_link
                favorite.has_best_coupon = product.has_best_coupon
                favorite.is_adult = product.is_adult
                // Derived from stock: total_remaining 3 gives 1, while 0 or less gives 0.
                favorite.is_buyable = if (product.total_remaining > 0) 1 else 0
                favorite.price_secret = product.price_secret
                favorite.msrp = product.msrp
                favorite.lowest_price = product.lowest_price
                favorite.total_bought = product.total_bought
                favorite.best_price = product.best_price
                favorite.best_discount = product.best_discount
                // getFavorites sorts on added_at, so this time decides where the favourite
                // appears.
                favorite.added_at = TimeUtil.getTodayDateTimeString()
                favorite.sync = false
                // display_id is the primary key, so adding it again replaces the earlier record.
                bgRealm.insertOrUpdate(favorite)
            }
        } catch (e: Exception) {
        }
    }

    fun setFavoriteSync(displayId: String) {
        if (realm.isClosed) return
        try {
            realm.executeTransactionAsync { bgRealm: Realm ->
                bgRealm.where(Favorite::class.java).equalTo("display_id", displayId).findAll()
                    .forEach { it.sync = true }
            }
        } catch (e: Exception) {
        }
    }

    fun removeFromFavorite(displayId: String) {
        if (realm.isClosed) return
        try {
            realm.executeTransactionAsync { bgRealm: Realm ->
                bgRealm.where(Favorite::class.java).equalTo("display_id", displayId).findAll()
                    .deleteAllFromRealm()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Copies the server's current values onto the stored favourites with the same display_id,
     * then calls onUpdated once the write has succeeded.
     */
    fun updateFavorite(productList: List<FavoriteModel>, onUpdated: () -> Unit) {
        // If the realm is closed, onUpdated is never called. The same holds when the transaction
        // fails, as only an OnSuccess callback is given.
        if (realm.isClosed) return
        try {
            realm.executeTransactionAsync({ bgRealm: Realm ->
                for (fave in productList) {
                    // Server entries with no stored match are skipped, not inserted.
                    val favorites = bgRealm.where(Favorite::class.java).equalTo("display_id", fave.display_id).findAll()
                    for (obj in favorites) {
                        obj.contract_id = fave.contract_id
                        obj.name = fave.name
                        obj.image = fave.image
                        obj.discount = fave.discount
                        obj.category = fave.category
                        obj.collect_count = fave.collect_count
                        obj.rating_avg = fave.rating_avg
                        obj.rating_count = fave.rating_count
                        obj.effect_box_link = fave.effect_box_link
                        obj.has_best_coupon = fave.has_best_coupon
                        obj.is_adult = fave.is_adult
                        // Taken as sent, unlike addToFavorite, which derives it from
                        // total_remaining.
                        obj.is_buyable = fave.is_buyable
                        obj.price_secret = fave.price_secret
                        obj.msrp = fave.msrp
                        obj.lowest_price = fave.lowest_price
                        obj.total_bought = fave.total_bought
                        obj.best_price = fave.best_price
                        obj.best_discount = fave.best_discount
                        // An empty or null fallback_link keeps the stored value.
                        if (!FormCheckUtil.checkEmptyNull(fave.fallback_link)) obj.fallback_link = fave.fallback_link
                    }
                }
            }, Realm.Transaction.OnSuccess { onUpdated() })
        } catch (e: Exception) {
        }
    }

    /**
     * Every stored favourite, newest first.
     */
    fun getFavorites(): RealmResults<Favorite> {
        // There is no isClosed guard here, so the realm must be open; the returned RealmResults
        // are live and reflect later commits.
        return realm.where(Favorite::class.java)
            .sort("added_at", Sort.DESCENDING)
            .findAll()
    }
}
