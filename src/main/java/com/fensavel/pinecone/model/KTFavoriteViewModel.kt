/*
 * Keeps the user's favorites in a local Realm store, refreshes their state from the server, and
 * mirrors favorite adds and removes into a separate persistent repository. One lazily opened Realm
 * instance is used by every Realm method and is closed in onCleared. doSyncWithServer splits the
 * local favorites into pages of 20. It waits for each page's server response, writes the parsed
 * result back through favDao, and posts true to the getUpdateSection LiveData once the final
 * page's update callback runs. The login and adult flags are SharedPreferences-backed LiveData,
 * created on the first call and reused afterwards.
 */
package com.fensavel.pinecone.model

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.android.volley.Response
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ResUtil

import io.realm.Realm

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.PersistentDbRepository

class KTFavoriteViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Opened on first access. If getting the default instance throws, it falls back to the
     * configuration from Constant.getDefaultRealmConfig.
     */
    val realm: Realm by lazy {
        try {
            Realm.getDefaultInstance()
        } catch (e: Exception) {
            Realm.getInstance(Constant.getDefaultRealmConfig())
        }
    }
    private val viewModelJob = Job()
    /**
     * Runs on the main dispatcher, so the sync loop resumes on the main thread between requests.
     * onCleared cancels viewModelJob, which stops any sync still running.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Only the first call's sharedPrefs is used, because later calls return the cached instance.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (isLogin == null) {
            isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
        }

        return isLogin!!
    }


    fun getIsAdultEnable(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (isAdultEnable == null) {
            isAdultEnable = KTSPBooleanLiveData(sharedPrefs, "user_is_adult", false)
        }

        return isAdultEnable!!
    }

    /**
     * Create this before a sync finishes, since updateFavoriteState posts to the same instance
     * through updateList.
     */
    fun getUpdateSection(): MutableLiveData<Boolean> {
        if (updateList == null) {
            updateList = MutableLiveData()
        }

        return updateList!!
    }


    private var isLogin: KTSPLiveData<Boolean>? = null
    private var isAdultEnable: KTSPLiveData<Boolean>? = null
    private var updateList: MutableLiveData<Boolean>? = null

    override fun onCleared() {
        realm.close()
        super.onCleared()
        viewModelJob.cancel()
    }

    fun doSyncWithServer() {
        uiScope.launch {
            val favourList = favDao(realm).getFavorites()
            val total = favourList.size
            // Ceiling division: 45 favorites give 2 remainder 5, so 3 pages. 40 give exactly 2,
            // and 0 give 0 pages, so the loop body never runs.
            val page = if (total % 20 == 0) total / 20 else total / 20 + 1

            for (currentPage in 1..page) {
                var subList: List<Favorite>? = null
                val startPosition = (currentPage - 1) * 20
                val endPosition = currentPage * 20

                try {
                    // A partial last page makes endPosition exceed total and throws. For example,
                    // page 3 of 45 asks for 40 to 60 and falls back to 40 to 45.
                    subList = favourList.subList(startPosition, endPosition)
                } catch (e: IndexOutOfBoundsException) {
                    // The last page may hold fewer than 20 items
                    try {
                        subList = favourList.subList(startPosition, total)
                    } catch (e2: IllegalArgumentException) {
                        subList = null
                    }

                } catch (e: Exception) {
                    subList = null
                } finally {
                    if (subList != null) {
                        val favouriteList = ArrayList<String>()
                        for (product in subList) {
                            favouriteList.add(product.display_id)
                        }
                        // Suspends until the network callback resumes it, so pages are requested
                        // one after another, never in parallel.
                        val productList = syncFavoriteState(favouriteList)
                        // The page count goes in as totalPage, so only the last page's update
                        // signals completion.
                        updateFavoriteState(productList, page, currentPage)
                    }
                }
            }
        }
    }

    private fun updateFavoriteState(
        productList: List<FavoriteModel>,
        totalPage: Int,
        currentPage: Int
    ) {
        favDao(realm).updateFavorite(productList) {
            if (totalPage == currentPage) {
                updateList!!.postValue(true)
            }
        }
    }

    private suspend fun syncFavoriteState(displayId: ArrayList<String>): List<FavoriteModel> =
        suspendCoroutine { continuation ->
            APIRequest.doGetCollection(
                getApplication(),
                displayId,
                Response.Listener { response ->
                    continuation.resume(JsonParserUtil.parseFavorites(response))
                },
                Response.ErrorListener {
                    // A failed request resumes with an empty list, so the loop goes on and the
                    // last page still reaches the completion signal.
                    continuation.resume(emptyList())
                }
            )
        }

    private fun getUserID(context: Context): String {
        var userId = ""

        try {
            val user = ResUtil.getUserInfoViaToken(context)
            // A null user or userId throws here and is caught, so the method returns the empty
            // string.
            userId = user?.userId!!
        } catch (e: Exception) {

        }

        return userId
    }

    fun removeFavoriteFromDB(displayId: String) {
        try {
            // Deletes every Favorite with this display_id, then clears isCheck on matching History
            // rows. Any exception from either step is swallowed, so the second step is skipped if
            // the first throws.
            realm.where(Favorite::class.java)?.
                equalTo("display_id", displayId)?.
                findAll()?.let { result ->
                    result.realm?.beginTransaction()
                    result.deleteAllFromRealm()
                    result.realm?.commitTransaction()
                }

            realm.where(History::class.java)?.
                equalTo("display_id", displayId)?.
                findAll()?.let { records ->
                    records.realm?.beginTransaction()
                    for (oneRecord in records) {
                        oneRecord.isCheck = false
                    }
                    records.realm?.commitTransaction()
                }
        } catch (e: Exception) {

        }
    }

    fun dbAddFavourCommodity(userId: String?, commodityId: String) {
        // Null or blank user IDs are ignored. The stored timestamp is the current epoch
        // milliseconds as a string.
        if (userId.isNullOrBlank()) {
            return
        }

        viewModelScope.launch {
            PersistentDbRepository
                .favourRepo
                .addFavourCommodity(
                    XProjFavour(
                        null,
                        userId,
                        commodityId,
                        "${System.currentTimeMillis()}"
                    )
                )
        }
    }

    fun dbRemoveFavourCommodity(userId: String?, commodityId: String) {
        if (userId.isNullOrBlank()) {
            return
        }

        // Both IDs must be non-blank before the repository removal is launched.
        if (commodityId.isBlank()) {
            return
        }

        viewModelScope.launch {
            PersistentDbRepository
                .favourRepo
                .removeFavourCommodity(userId, commodityId)
        }
    }

    /**
     * Sets sync to true on every unsynced Favorite inside a single Realm transaction.
     */
    fun markLocalFavoriteSync() {
        // 补上同步的標記
        realm.executeTransaction { it1 ->
            val locals = it1.where(Favorite::class.java)?.
                equalTo("sync", false)?.
                findAll()

            locals?.forEach { favour ->
                favour.sync = true
            }

            it1.copyToRealmOrUpdate(locals)
        }
    }
}
