/*
 * A ViewModel that keeps a local Realm favorites store in step with the server's collection.
 * syncCollect records the add through DejavuAPIRequest, logs it to Firebase and Facebook
 * analytics, and saves it locally. Only for logged-in users does it then post to the collection
 * API, marking the local record synced on success. removeCollect deletes locally first, then asks
 * the server to delete only when the user is logged in. onCleared closes the lazily opened Realm
 * and cancels the job behind uiScope.
 */
package com.fensavel.pinecone.model

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel

import com.fensavel.pinecone.analytics.FacebookEventLogger
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.connection.DejavuAPIRequest
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.TimeUtil

import io.realm.Realm

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
収藏同步 ViewModel
 */
class KTCollectionSyncViewModel(application: Application)
    : AndroidViewModel(application) {

    private val viewModelJob = Job()
    /**
     * Any coroutine started in this scope is cancelled when onCleared cancels viewModelJob.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Opened on first access; if the default instance cannot be obtained, the configured Realm is
     * used instead.
     */
    val realm: Realm by lazy {
        try {
            Realm.getDefaultInstance()
        } catch (ex: Exception) {
            Realm.getInstance(Constant.getDefaultRealmConfig())
        }
    }

    override fun onCleared() {
        realm.close()
        super.onCleared()
        viewModelJob.cancel()
    }


    /**
    同步 収藏商品
     */
    fun syncCollect(productList: ProductList){
        DejavuAPIRequest.doAddFavorite(getApplication(), productList.display_id, "", null, null )
        val firebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance()
        firebaseAnalyticsManager.addToWishList(productList.category, productList.name, productList.display_id)
        val facebookEventLogger = FacebookEventLogger.getInstance()
        facebookEventLogger.addToWishList(productList.display_id, productList.name)
        favDao(realm).addToFavorite(productList)
        // The remote add, analytics and local write above happen for guests too; only the server
        // collection sync is skipped.
        if (!PineCone.getInstance(getApplication()).userLogin) return         //未登入不同步
        val productnDMap: HashMap<String, String> = HashMap()
        // The products[0][...] keys send a single-item array as form parameters, with the product
        // id and the time it was added.
        productnDMap["products[0][product_id]"] = productList.display_id
        val now = TimeUtil.getTodayDateTimeString()
        productnDMap["products[0][added_at]"] = now
        APIRequest.doAddCollection(getApplication(), productnDMap, { response ->
            if (JsonParserUtil.isSuccess(response)) {
                // The callback opens its own instance rather than using the realm field, which
                // onCleared may already have closed; finally closes it even if setFavoriteSync
                // throws.
                val syncRealm = try {
                    Realm.getDefaultInstance()
                } catch (ex: Exception) {
                    Realm.getInstance(Constant.getDefaultRealmConfig())
                }
                try {
                    favDao(syncRealm).setFavoriteSync(productList.display_id)
                } finally {
                    syncRealm.close()
                }
            }
        }, null)
    }


    /**
    移除 収藏商品
     */
    fun removeCollect(displayId: String){
        // Removal is local first and happens whether or not the user is logged in; the server's
        // delete response is ignored.
        favDao(realm).removeFromFavorite(displayId)
        if (!PineCone.getInstance(getApplication()).userLogin) return         //未登入不同步
        val productnDMap: HashMap<String, String> = HashMap()
        productnDMap["products[0][product_id]"] = displayId
        APIRequest.doDeleteCollection(getApplication(), productnDMap, {}, null)
    }


    /**
     * Returns an empty string when there is no user info, no userId, or the lookup throws.
     */
    fun getUserID(context: Context) : String{
        var result = ""
        try {
            result = ResUtil.getUserInfoViaToken(context)?.userId ?: ""
        }catch (e: Exception){
        }
        return result
    }
}
