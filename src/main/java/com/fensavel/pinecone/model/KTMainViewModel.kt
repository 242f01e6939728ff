/*
 * Loads everything the home screen needs and publishes the results through LiveData holders. Each
 * holder is created lazily by its getter, and every loader posts to it with !!, so callers must
 * request the holders they need before loadAllData or a paging loader runs, or a
 * NullPointerException is thrown. The suspend loaders wrap callback-style APIRequest calls in
 * suspendCoroutine. The Boolean ones leave their data in list fields of the PineCone singleton for
 * loadAllData to read afterwards, while the list-returning ones hand their data back directly. All
 * coroutines run in uiScope, which onCleared cancels after closing the Realm.
 */
package com.fensavel.pinecone.model

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.TimeUtil
import io.realm.Realm
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class KTMainViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Opened on first access; onCleared reads this property, so if nothing touched it earlier a
     * Realm is opened there only to be closed.
     */
    val realm: Realm by lazy { Realm.getDefaultInstance() }

    /**
     * Preference-backed flags, each built once with the SharedPreferences of the first getter call
     * and reused afterwards, so the argument of later calls is ignored.
     */
    private var isMoveTop: KTSPLiveData<Boolean>? = null
    private var isLogin: KTSPLiveData<Boolean>? = null
    private var isAdultEnable: KTSPLiveData<Boolean>? = null
    /**
     * These plain holders stay null until their getter runs; every post in this class dereferences
     * them with !!.
     */
    private var showNotifyEnable: MutableLiveData<Boolean>? = null
    private var getThemeDone: MutableLiveData<Boolean>? = null
    // 第一次進入首頁需要取得的資料
    private var adverts: MutableLiveData<List<Adverts>>? = null
    private var events: MutableLiveData<List<Adverts>>? = null
    private var advertsSpecial: MutableLiveData<List<AdvertsNew>>? = null
    private var advertsTheme: MutableLiveData<List<AdvertsNew>>? = null
    private var advertsCategory: MutableLiveData<List<AdvertsNew>>? = null
    private var advertsBox: MutableLiveData<List<AdvertsNew>>? = null
    private var searchTag: MutableLiveData<List<HotSearchTag>>? = null
    /**
     * Written only by loadNewProducts(page): false after a successful page, true after a
     * non-success response or the error callback.
     */
    private var serverError: MutableLiveData<Boolean>? = null
    private var starStore: MutableLiveData<List<KTStarStore>>? = null
    private var dailySaleGroup: MutableLiveData<List<DailySaleGroups>>? = null
    /**
     * Holds at most one entry, the chosen group mapped to its products, or an empty map when
     * nothing could be loaded.
     */
    private var dailySaleProducts: MutableLiveData<Map<DailySaleGroups, List<DailySaleProductList>>>? = null
    private var newProducts: MutableLiveData<List<ProductList>>? = null
    /**
     * Up to three products, the first item of the hot-sale, guess-you-like and new-product lists,
     * set by loadAllData.
     */
    private var productsForYahooS2S: MutableLiveData<List<ProductList>>? = null
    /**
     * Total page count from a new-products response, -1 when the response has no info object.
     */
    private var newProductMaxPage: MutableLiveData<Int>? = null
    private var hotSaleProducts: MutableLiveData<List<ProductList>>? = null
    private var mustBuyProducts: MutableLiveData<List<ProductList>>? = null
    private var uLikeProducts: MutableLiveData<List<ProductList>>? = null
    /**
     * Built with key is_move_to_top and default false on the first call, then returned unchanged
     * on every later call.
     */
    fun getIsMoveTop(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        return isMoveTop ?: KTSPBooleanLiveData(sharedPrefs, "is_move_to_top", false).also {
            isMoveTop = it
        }
    }
    /**
     * Posted only by loadDailySaleGroup; loadAllData fills the products map but never this list.
     */
    fun getDailySaleGroup(): LiveData<List<DailySaleGroups>> {
        return dailySaleGroup ?: MutableLiveData<List<DailySaleGroups>>().also {
            dailySaleGroup = it
        }
    }
    /**
     * Posted by both loadAllData and loadDailySaleProducts, so whichever posts last decides what
     * observers see.
     */
    fun getDailySaleProducts(): LiveData<Map<DailySaleGroups, List<DailySaleProductList>>> {
        return dailySaleProducts ?: MutableLiveData<Map<DailySaleGroups, List<DailySaleProductList>>>().also {
            dailySaleProducts = it
        }
    }
    /**
     * Built once with key user_login and default false, like the other preference flags.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        return isLogin ?: KTSPBooleanLiveData(sharedPrefs, "user_login", false).also {
            isLogin = it
        }
    }
    /**
     * Built once with key user_is_adult and default false.
     */
    fun getIsAdultEnable(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        return isAdultEnable ?: KTSPBooleanLiveData(sharedPrefs, "user_is_adult", false).also {
            isAdultEnable = it
        }
    }
    /**
     * Returned as MutableLiveData so callers can also set it; checkNotifyEnable posts here and
     * needs this getter called first.
     */
    fun getShowNotifyEnable(): MutableLiveData<Boolean> {
        return showNotifyEnable ?: MutableLiveData<Boolean>().also {
            showNotifyEnable = it
        }
    }
    /**
     * Filled only by loadAllData, from the list loadStarStoreSuspend returns.
     */
    fun getStarStores(): LiveData<List<KTStarStore>> {
        return starStore ?: MutableLiveData<List<KTStarStore>>().also {
            starStore = it
        }
    }
    /**
     * Posted from PineCone's hot-search list after loadSearchTagSuspend has refilled it.
     */
    fun getSearchTag(): LiveData<List<HotSearchTag>> {
        return searchTag ?: MutableLiveData<List<HotSearchTag>>().also {
            searchTag = it
        }
    }
    /**
     * Returned mutable, like getEvents; loadAllData fills it from ADHDCheckUtil instead of from a
     * loader's return value.
     */
    fun getAdverts(): MutableLiveData<List<Adverts>> {
        return adverts ?: MutableLiveData<List<Adverts>>().also {
            adverts = it
        }
    }
    fun getEvents(): MutableLiveData<List<Adverts>> {
        return events ?: MutableLiveData<List<Adverts>>().also {
            events = it
        }
    }
    fun getAdvertSpecial(): LiveData<List<AdvertsNew>> {
        return advertsSpecial ?: MutableLiveData<List<AdvertsNew>>().also {
            advertsSpecial = it
        }
    }
    fun getAdvertTheme(): LiveData<List<AdvertsNew>> {
        return advertsTheme ?: MutableLiveData<List<AdvertsNew>>().also {
            advertsTheme = it
        }
    }
    fun getAdvertCategory(): LiveData<List<AdvertsNew>> {
        return advertsCategory ?: MutableLiveData<List<AdvertsNew>>().also {
            advertsCategory = it
        }
    }
    fun getAdvertBox(): LiveData<List<AdvertsNew>> {
        return advertsBox ?: MutableLiveData<List<AdvertsNew>>().also {
            advertsBox = it
        }
    }
    /**
     * Posted by loadAllData with page 1 and by loadNewProducts(page); each post replaces the
     * previous list.
     */
    fun getNewProducts(): LiveData<List<ProductList>> {
        return newProducts ?: MutableLiveData<List<ProductList>>().also {
            newProducts = it
        }
    }
    /**
     * Posted at most once per loadAllData run, and only when at least one of the three source
     * lists has an item.
     */
    fun getProductsForYahooS2S(): LiveData<List<ProductList>> {
        return productsForYahooS2S ?: MutableLiveData<List<ProductList>>().also {
            productsForYahooS2S = it
        }
    }
    /**
     * Both new-product loaders post the page count before their product list is posted.
     */
    fun getNewProductsMaxPage(): LiveData<Int> {
        return newProductMaxPage ?: MutableLiveData<Int>().also {
            newProductMaxPage = it
        }
    }

    fun getHotSaleProducts(): LiveData<List<ProductList>> {
        return hotSaleProducts ?: MutableLiveData<List<ProductList>>().also {
            hotSaleProducts = it
        }
    }

    fun getMustBuyProducts(): LiveData<List<ProductList>> {
        return mustBuyProducts ?: MutableLiveData<List<ProductList>>().also {
            mustBuyProducts = it
        }
    }

    /**
     * Guess-you-like results for the uid that getUserID returns.
     */
    fun getULikeProducts(): LiveData<List<ProductList>> {
        return uLikeProducts ?: MutableLiveData<List<ProductList>>().also {
            uLikeProducts = it
        }
    }

    /**
     * Only the paging loader posts here; loadAllData signals failure by posting nothing at all.
     */
    fun isServerError(): MutableLiveData<Boolean> {
        return serverError ?: MutableLiveData<Boolean>().also {
            serverError = it
        }
    }

    // -----------------------------------------------------------------------------
    // Coroutines
    // -----------------------------------------------------------------------------

    private val viewModelJob = Job()

    /**
     * Runs on the main dispatcher except inside the IO async blocks; tying it to viewModelJob lets
     * onCleared cancel everything launched from it.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Closes the Realm, then cancels viewModelJob and any loadAllData coroutine still running.
     * suspendCoroutine is not cancellable, so a loader already waiting on a callback stays
     * suspended until that callback resumes it.
     */
    override fun onCleared() {
        realm.close()
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Reads the user ID from the stored token via ResUtil. A null result or any exception yields
     * an empty string, which loadGuessULikeProductsSuspend then sends as the uid.
     */
    fun getUserID(context: Context): String {
        var uid = ""
        try {
            uid = ResUtil.getUserInfoViaToken(context)?.userId ?: ""
        } catch (e: Exception) {

        }
        return uid
    }

    /**
     * Posts true only when system notifications are off and DialogUtil.checkSuggestNotify also
     * returns true; every other case posts false. Example: with notifications enabled the &&
     * short-circuits, so DialogUtil is not consulted and false is posted.
     */
    fun checkNotifyEnable() {
        val notifyEnable = NotificationManagerCompat.from(getApplication<Application>()).areNotificationsEnabled()
        if (!notifyEnable && DialogUtil.checkSuggestNotify(getApplication<Application>())) {
            showNotifyEnable!!.postValue(true)
        } else {
            showNotifyEnable!!.postValue(false)
        }
    }

    // -----------------------------------------------------------------------------
    // 初始化所有的資料，如果初始化成功會將資料更新到LiveData中，如果初始化失敗則不會回傳任何資料。
    // -----------------------------------------------------------------------------
    fun loadAllData() {
        // All thirteen async blocks are started before the first await, so their requests are
        // issued without waiting on each other. postValue is used even on Main; each value is
        // queued to the main thread, and if several posts to one holder land before it runs, only
        // the last is delivered.
        uiScope.launch {
            val deferredTheme = async(Dispatchers.IO) {
                loadThemeSuspend()
            }
            val deferredAdvert = async(Dispatchers.IO) {
                loadAdvertsSuspend()
            }
            val deferredHomeAdvertsSpecial = async(Dispatchers.IO) {
                loadHomeAdvertsSpecial()
            }
            val deferredHomeAdvertsBox = async(Dispatchers.IO) {
                loadHomeAdvertsBox()
            }
            val deferredHomeAdvertsTheme = async(Dispatchers.IO) {
                loadHomeAdvertsTheme()
            }
            val deferredHomeAdvertsCategory = async(Dispatchers.IO) {
                loadHomeAdvertsCategory()
            }
            // The products request needs the group list, so these two calls run in sequence inside
            // one block; an empty group list resolves to an empty map without a second request.
            val deferredDailySaleProducts = async(Dispatchers.IO) {
                val groups = loadDailySaleGroupSuspend()
                loadDailySaleProductsSuspend(groups)
            }
            val deferredSearchTag = async(Dispatchers.IO) {
                loadSearchTagSuspend()
            }
            val deferredHotSaleProduct = async(Dispatchers.IO) {
                loadHotSaleProductsSuspend()
            }
            val deferredMustBuyProduct = async(Dispatchers.IO) {
                loadMustBuyProductsSuspend()
            }
            val deferredStarStore = async(Dispatchers.IO) {
                loadStarStoreSuspend()
            }
            val deferredGuessULikeProducts = async(Dispatchers.IO) {
                loadGuessULikeProductsSuspend()
            }
            val deferredNewProducts = async(Dispatchers.IO) {
                loadNewProducts()
            }

            // The seven Boolean loaders are checked in this order, and the first false ends the
            // coroutine before any LiveData is posted, so observers get no update at all. The
            // list-returning loaders have no failure signal, and their empty fallback lists are
            // posted below like real data.
            if (!deferredTheme.await()) {

                return@launch
            }
            if (!deferredAdvert.await()) {

                return@launch
            }
            if (!deferredHomeAdvertsSpecial.await()) {

                return@launch
            }
            if (!deferredHomeAdvertsBox.await()) {

                return@launch
            }
            if (!deferredHomeAdvertsTheme.await()) {

                return@launch
            }
            if (!deferredSearchTag.await()) {

                return@launch
            }
            if (!deferredHomeAdvertsCategory.await()) {

                return@launch
            }

            // By this point every Boolean loader has finished, so the PineCone lists they refilled
            // can be read; the remaining awaits suspend only if their loader is still running.
            adverts!!.postValue(ADHDCheckUtil.getValidAppProductListIndexAdverts(getApplication<Application>()))
            advertsSpecial!!.postValue(PineCone.getInstance(getApplication<Application>()).advertsSpecialArrayList)
            // Waits for both daily-sale steps; an empty map means no group qualified or its
            // products could not be loaded.
            dailySaleProducts!!.postValue(deferredDailySaleProducts.await())

            events!!.postValue(ADHDCheckUtil.getValidAppIndexSpecialEventAdvert(getApplication<Application>()))
            advertsBox!!.postValue(PineCone.getInstance(getApplication<Application>()).advertsBoxArrayList)
            advertsTheme!!.postValue(PineCone.getInstance(getApplication<Application>()).advertsThemeArrayList)
            searchTag!!.postValue(PineCone.getInstance(getApplication<Application>()).hotSearchesArrayList)
            starStore!!.postValue(deferredStarStore.await())
            advertsCategory!!.postValue(PineCone.getInstance(getApplication<Application>()).advertsCategoryArrayList)
            hotSaleProducts!!.postValue(deferredHotSaleProduct.await())
            mustBuyProducts!!.postValue(deferredMustBuyProduct.await())
            uLikeProducts!!.postValue(deferredGuessULikeProducts.await())
            newProducts!!.postValue(deferredNewProducts.await())

            // Deferred.await returns the same stored result on every call, so reading each list
            // twice sends no second request. Example: hot sale [p1, p2], guess-you-like empty, new
            // [n1] posts [p1, n1], while three empty lists post nothing. Any exception is
            // swallowed, leaving the previous S2S value in place.
            try {
                // The first product of each list is reported for Yahoo S2S
                val productListForS2S: MutableList<ProductList> = ArrayList()
                if (!deferredHotSaleProduct.await().isNullOrEmpty()) {
                    productListForS2S.add(deferredHotSaleProduct.await()[0])
                }
                if (!deferredGuessULikeProducts.await().isNullOrEmpty()) {
                    productListForS2S.add(deferredGuessULikeProducts.await()[0])
                }
                if (!deferredNewProducts.await().isNullOrEmpty()) {
                    productListForS2S.add(deferredNewProducts.await()[0])
                }
                if (productListForS2S.isNotEmpty()) {
                    productsForYahooS2S!!.postValue(productListForS2S)
                }
            } catch (e: Exception) {
            }
        }
    }

    // --- Suspend fun start ---------------------------------

    internal suspend fun loadThemeSuspend(): Boolean {
        // The code treats a true return from APIRequest as meaning a callback will resume the
        // continuation, and resumes directly in the else branch when it is false. Without that
        // resume, the awaiting caller would stay suspended. Each path resumes exactly once,
        // because a second resume throws IllegalStateException. Theme data is parsed only when the
        // response reports success.
        return suspendCoroutine { continuation ->
            if (APIRequest.doGetTheme(
                    getApplication<Application>(),
                    { response ->
                        if (JsonParserUtil.isSuccess(response)) {
                            JsonParserUtil.parseTheme(getApplication<Application>(), response)
                        }
                        continuation.resume(true)
                    },
                    {
                        continuation.resume(true)
                    }
                )
            ) {
            } else {
                continuation.resume(true)
            }
        }
    }

    /**
     * A success response parses banner and special-event data. Every failure path, including a
     * non-success response, clears the two index advert lists in PineCone instead, so entries from
     * an earlier load do not survive a failed one.
     */
    internal suspend fun loadAdvertsSuspend(): Boolean {
        return suspendCoroutine { continuation ->
            if (APIRequest.doGetAdverts(
                    getApplication<Application>(),
                    { response ->
                        if (JsonParserUtil.isSuccess(response)) {
                            JsonParserUtil.parseBanner(getApplication<Application>(), response)
                            JsonParserUtil.parseSpecialEvent(getApplication<Application>(), response)
                        } else {
                            PineCone.getInstance(getApplication<Application>()).appProductListIndexAdvertsArrayList.clear()
                            PineCone.getInstance(getApplication<Application>()).appIndexSpecialEventAdvertsArrayList.clear()
                        }
                        continuation.resume(true)
                    },
                    { response ->
                        PineCone.getInstance(getApplication<Application>()).appProductListIndexAdvertsArrayList.clear()
                        PineCone.getInstance(getApplication<Application>()).appIndexSpecialEventAdvertsArrayList.clear()
                        continuation.resume(true)
                    }
                )
            ) {
            } else {
                PineCone.getInstance(getApplication<Application>()).appProductListIndexAdvertsArrayList.clear()
                PineCone.getInstance(getApplication<Application>()).appIndexSpecialEventAdvertsArrayList.clear()
                continuation.resume(true)
            }
        }
    }

    /**
     * Clears the special list before parsing, so it holds exactly the latest successful response,
     * or nothing after any failure; loadAllData then posts this PineCone list. The box, theme and
     * category loaders below follow the same pattern with their own type string and list.
     */
    internal suspend fun loadHomeAdvertsSpecial(): Boolean {
        return suspendCoroutine { continuation ->
            if (APIRequest.doGetHomeAdverts(getApplication<Application>(), "special", { response ->
                    PineCone.getInstance(getApplication<Application>()).advertsSpecialArrayList.clear()
                    if (JsonParserUtil.isSuccess(response)) {
                        PineCone.getInstance(getApplication<Application>()).advertsSpecialArrayList.addAll(
                            JsonParserUtil.parseNewAdverts(response)
                        )
                    }
                    continuation.resume(true)
                }, { response ->
                    PineCone.getInstance(getApplication<Application>()).advertsSpecialArrayList.clear()
                    continuation.resume(true)
                })
            ) {
            } else {
                PineCone.getInstance(getApplication<Application>()).advertsSpecialArrayList.clear()
                continuation.resume(true)
            }
        }
    }

    /**
     * Same clear-then-fill pattern for type box, feeding advertsBoxArrayList, which loadAllData
     * posts to advertsBox.
     */
    internal suspend fun loadHomeAdvertsBox(): Boolean {
        return suspendCoroutine { continuation ->
            if (APIRequest.doGetHomeAdverts(getApplication<Application>(), "box", { response ->
                    PineCone.getInstance(getApplication<Application>()).advertsBoxArrayList.clear()
                    if (JsonParserUtil.isSuccess(response)) {
                        PineCone.getInstance(getApplication<Application>()).advertsBoxArrayList.addAll(JsonParserUtil.parseNewAdverts(response))
                    }
                    continuation.resume(true)
                }, {
                    PineCone.getInstance(getApplication<Application>()).advertsBoxArrayList.clear()
                    continuation.resume(true)
                })
            ) {
            } else {
                PineCone.getInstance(getApplication<Application>()).advertsBoxArrayList.clear()
                continuation.resume(true)
            }
        }
    }

    /**
     * Same clear-then-fill pattern for type theme, feeding advertsThemeArrayList, which
     * loadAllData posts to advertsTheme.
     */
    internal suspend fun loadHomeAdvertsTheme(): Boolean {
        return suspendCoroutine { continuation ->
            if (APIRequest.doGetHomeAdverts(getApplication<Application>(), "theme", { response ->
                    PineCone.getInstance(getApplication<Application>()).advertsThemeArrayList.clear()
                    if (JsonParserUtil.isSuccess(response)) {
                        PineCone.getInstance(getApplication<Application>()).advertsThemeArrayList.addAll(JsonParserUtil.parseNewAdverts(response))
                    }
                    continuation.resume(true)
                }, {
                    PineCone.getInstance(getApplication<Application>()).advertsThemeArrayList.clear()
                    continuation.resume(true)
                })
            ) {
            } else {
                PineCone.getInstance(getApplication<Application>()).advertsThemeArrayList.clear()
                continuation.resume(true)
            }
        }
    }

    /**
     * Same clear-then-fill pattern for type category, feeding advertsCategoryArrayList, which
     * loadAllData posts to advertsCategory.
     */
    internal suspend fun loadHomeAdvertsCategory(): Boolean {
        return suspendCoroutine { continuation ->
            if (APIRequest.doGetHomeAdverts(getApplication<Application>(), "category", { response ->
                    PineCone.getInstance(getApplication<Application>()).advertsCategoryArrayList.clear()
                    if (JsonParserUtil.isSuccess(response)) {
                        PineCone.getInstance(getApplication<Application>()).advertsCategoryArrayList.addAll(JsonParserUtil.parseNewAdverts(response))
                    }
                    continuation.resume(true)
                }, {
                    PineCone.getInstance(getApplication<Application>()).advertsCategoryArrayList.clear()
                    continuation.resume(true)
                })
            ) {
            } else {
                PineCone.getInstance(getApplication<Application>()).advertsCategoryArrayList.clear()
                continuation.resume(true)
            }
        }
    }

    /**
     * Hot search tags in PineCone are replaced on a success response and left empty after a
     * non-success response, the error callback or an undispatched request.
     */
    internal suspend fun loadSearchTagSuspend(): Boolean {
        return suspendCoroutine { continuation ->
            if (APIRequest.doGetHotSearches(getApplication<Application>(), { response ->
                    PineCone.getInstance(getApplication<Application>()).hotSearchesArrayList.clear()
                    if (JsonParserUtil.isSuccess(response)) {
                        val newData = JsonParserUtil.parseHotSearches(response)
                        PineCone.getInstance(getApplication<Application>()).hotSearchesArrayList.addAll(newData)
                    }
                    continuation.resume(true)
                }, {
                    PineCone.getInstance(getApplication<Application>()).hotSearchesArrayList.clear()
                    continuation.resume(true)
                })
            ) {
            } else {
                PineCone.getInstance(getApplication<Application>()).hotSearchesArrayList.clear()
                continuation.resume(true)
            }
        }
    }

    /**
     * Fetches page 1. Every failure resolves to an empty list rather than an exception, so callers
     * cannot tell a failed request from a truly empty result.
     */
    internal suspend fun loadHotSaleProductsSuspend(): List<ProductList> {
        return suspendCoroutine { continuation ->
            if (APIRequest.doGetPopularProductListNoLimit(
                    getApplication<Application>(),
                    1,
                    { response ->
                        if (JsonParserUtil.isSuccess(response)) {
                            val productLists: List<ProductList> =
                                JsonParserUtil.parseProductList(response)
                            if (productLists.isNotEmpty()) {
                                continuation.resume(productLists)
                            } else {
                                continuation.resume(ArrayList<ProductList>())
                            }
                        } else {
                            continuation.resume(ArrayList<ProductList>())
                        }
                    },
                    { continuation.resume(ArrayList<ProductList>()) }
                )
            ) {
            } else {
                continuation.resume(emptyList())
            }
        }
    }

    internal suspend fun loadMustBuyProductsSuspend(): List<ProductList> {
        // Logs each call under the MustBuyMonitor tag, the same tag used by the daily-sale
        // products loader.
        XLog.w("MustBuyMonitor", "loadMustBuyProductsSuspend")
        // Parses with parseMustBuyProductListNew; a non-success response, the error callback and
        // an undispatched request all resolve to an empty list.
        return suspendCoroutine { continuation ->
            if (APIRequest.doGetMustBuyProductList(
                    getApplication<Application>(),
                    { response ->
                        if (JsonParserUtil.isSuccess(response)) {
                            val list: List<ProductList> = JsonParserUtil.parseMustBuyProductListNew(response)
                            if (list.isNotEmpty()) {
                                continuation.resume(list)
                            } else {
                                continuation.resume(ArrayList<ProductList>())
                            }
                        } else {
                            continuation.resume(ArrayList<ProductList>())
                        }
                    },
                    {
                        continuation.resume(ArrayList<ProductList>())
                    }
                )
            ) {
            } else {
                continuation.resume(emptyList())
            }
        }
    }

    internal suspend fun loadGuessULikeProductsSuspend(): List<ProductList> {
        return suspendCoroutine { continuation ->
            val uid = getUserID(getApplication<Application>())
            if (APIRequest.doGetGuessYouLikeProductListNoLimit(
                    getApplication<Application>(),
                    uid,
                    1,
                    { response ->
                        if (JsonParserUtil.isSuccess(response)) {
                            val productLists: List<ProductList> =
                                JsonParserUtil.parseProductList(response)
                            if (productLists.isNotEmpty()) {
                                continuation.resume(productLists)
                            } else {
                                continuation.resume(ArrayList<ProductList>())
                            }
                        } else {
                            continuation.resume(ArrayList<ProductList>())
                        }
                    },
                    {
                        continuation.resume(ArrayList<ProductList>())
                    }
                )
            ) {
            } else {
                continuation.resume(emptyList())
            }
        }
    }

    /**
     * Besides returning page 1, this posts the total page count as a side effect, so
     * getNewProductsMaxPage must have been called first.
     */
    internal suspend fun loadNewProducts(): List<ProductList> {
        return suspendCoroutine { continuation ->
            if (APIRequest.doGetNewProductList(
                    getApplication<Application>(),
                    1,
                    { response ->
                        if (JsonParserUtil.isSuccess(response)) {
                            val info = response.optJSONObject("info")
                            // Example: info with total_pages 7 posts 7; info without total_pages
                            // posts 0, the optInt default; no info object at all posts -1.
                            val maxPage = info?.optInt("total_pages") ?: -1
                            newProductMaxPage!!.postValue(maxPage)
                            val productLists: List<ProductList> = JsonParserUtil.parseProductList(response)
                            if (productLists.isNotEmpty()) {
                                continuation.resume(productLists)
                            } else {
                                continuation.resume(emptyList())
                            }
                        } else {
                            continuation.resume(emptyList())
                        }
                    },
                    {
                        continuation.resume(ArrayList<ProductList>())
                    }
                )
            ) {
            } else {
                continuation.resume(emptyList())
            }
        }
    }

    internal suspend fun loadStarStoreSuspend(): List<KTStarStore> {
        // Parses star stores with a null first argument; any failure resolves to an empty list.
        return suspendCoroutine { continuation ->
            if (APIRequest.doGetStartStore(
                    getApplication<Application>(),
                    { response ->
                        if (JsonParserUtil.isSuccess(response)) {
                            val starStoreList: List<KTStarStore> = JsonParserUtil.parseStarStoreNew(null, response)
                            if (starStoreList.isNotEmpty()) {
                                continuation.resume(starStoreList)
                            } else {
                                continuation.resume(ArrayList<KTStarStore>())
                            }
                        } else {
                            continuation.resume(ArrayList<KTStarStore>())
                        }
                    },
                    {
                        continuation.resume(ArrayList<KTStarStore>())
                    }
                )
            ) {
            } else {
                continuation.resume(emptyList())
            }
        }
    }

    internal suspend fun loadDailySaleGroupSuspend(): List<DailySaleGroups> {
        // Replaces PineCone.dailySaleGroupList when a response arrives and returns that list. A
        // non-success response leaves it cleared, while the error callback and the undispatched
        // case leave its earlier contents in place.
        return suspendCoroutine { continuation ->
            if (APIRequest.doGetDailySaleGroups(getApplication<Application>(), { response ->
                    PineCone.getInstance(getApplication<Application>()).dailySaleGroupList.clear()
                    if (JsonParserUtil.isSuccess(response)) {
                        val dailySaleGroups: List<DailySaleGroups> = JsonParserUtil.parseDailySaleGroups(response)
                        PineCone.getInstance(getApplication<Application>()).dailySaleGroupList.addAll(dailySaleGroups)
                        continuation.resume(PineCone.getInstance(getApplication<Application>()).dailySaleGroupList)
                    } else {
                        continuation.resume(emptyList())
                    }
                },
                    {
                        continuation.resume(ArrayList<DailySaleGroups>())
                    }
                )
            ) {
            } else {
                continuation.resume(emptyList())
            }
        }
    }

    internal suspend fun loadDailySaleProductsSuspend(
        dailySaleGroups: List<DailySaleGroups>
    ): Map<DailySaleGroups, List<DailySaleProductList>> {
        // Fetches products only for the group chosen below, using that group's starttime, and
        // resolves to a one-entry map. Every other outcome resolves to an empty map.
        return suspendCoroutine { continuation ->
            val size = dailySaleGroups.size
            XLog.d("MustBuyMonitor", "loadDailySaleProductsSuspend: size=$size")
            if (size == 0) {
                continuation.resume(emptyMap())
            } else {
                // 抓取進行中的每日必殺Group
                var dsGroup: DailySaleGroups? = null
                // Takes the first group, in list order, whose status is selling or sneakpeek and
                // whose endtime TimeUtil.isOverdue reports as not overdue. Example: [A ended, B
                // selling but overdue, C sneakpeek not overdue, D selling] picks C.
                for (g in dailySaleGroups) {
                    if (g.status == "selling" || g.status == "sneakpeek") {
                        if (!TimeUtil.isOverdue(g.endtime)) {
                            dsGroup = g
                            break
                        }
                    }
                }
                if (dsGroup == null) {
                    continuation.resume(emptyMap())
                } else {
                    if (APIRequest.doGetDailySaleProductList(
                            getApplication<Application>(),
                            dsGroup.starttime,
                            { response ->
                                if (JsonParserUtil.isSuccess(response)) {
                                    val dsProducts: List<DailySaleProductList> =
                                        JsonParserUtil.parseDailySaleProductList(response)
                                    // dsGroup is a captured var, so Kotlin cannot smart-cast it
                                    // inside the lambda; it was checked non-null just above and is
                                    // not reassigned after the loop.
                                    continuation.resume(
                                        mapOf(dsGroup!! to dsProducts)
                                    )
                                } else {
                                    continuation.resume(HashMap())
                                }
                            },
                            {
                                continuation.resume(HashMap())
                            }
                        )
                    ) {
                    } else continuation.resume(emptyMap())
                }
            }
        }
    }

    // --- Suspend fun end ---------------------------------

    fun loadNewProducts(page: Int) {
        // Loads one page for paging. A successful page replaces the posted list rather than
        // appending to it, even when the parsed list is empty. serverError is left unchanged when
        // the request is not dispatched.
        if (APIRequest.doGetNewProductList(
                getApplication<Application>(),
                page,
                { response ->
                    val isSuccess = JsonParserUtil.isSuccess(response)
                    if (isSuccess) {
                        val info = response.optJSONObject("info")
                        val maxPage = info?.optInt("total_pages") ?: -1
                        newProductMaxPage!!.postValue(maxPage)
                        newProducts!!.postValue(JsonParserUtil.parseProductList(response))
                        serverError!!.postValue(false)
                    } else {
                        newProducts!!.postValue(emptyList())
                        serverError!!.postValue(true)
                    }
                },
                {
                    newProducts!!.postValue(emptyList())
                    serverError!!.postValue(true)
                })
        ) {
        } else {
            newProducts!!.postValue(emptyList())
        }
    }

    /**
     * Unlike loadDailySaleGroupSuspend, this posts the groups to dailySaleGroup instead of
     * returning them. The PineCone list is cleared only when a response arrives, not on the error
     * callback.
     */
    fun loadDailySaleGroup() {
        if (APIRequest.doGetDailySaleGroups(
                getApplication<Application>(),
                { response ->
                    PineCone.getInstance(getApplication<Application>()).dailySaleGroupList.clear()
                    val isSuccess = JsonParserUtil.isSuccess(response)
                    if (isSuccess) {
                        val dailySaleGroups: List<DailySaleGroups> =
                            JsonParserUtil.parseDailySaleGroups(response)
                        PineCone.getInstance(getApplication<Application>()).dailySaleGroupList
                            .addAll(dailySaleGroups)
                        dailySaleGroup!!.postValue(
                            PineCone.getInstance(getApplication<Application>()).dailySaleGroupList
                        )
                    } else {
                        dailySaleGroup!!.postValue(emptyList())
                    }
                },
                { dailySaleGroup!!.postValue(emptyList()) })
        ) {
        } else {
            dailySaleGroup!!.postValue(emptyList())
        }
    }

    /**
     * Skips the status and endtime check of loadDailySaleProductsSuspend and uses the group it is
     * given. It replaces dailySaleProducts with a one-entry map, or with an empty map on any
     * failure.
     */
    fun loadDailySaleProducts(dsGroup: DailySaleGroups) {
        if (APIRequest.doGetDailySaleProductList(
                getApplication<Application>(),
                dsGroup.starttime,
                { response ->
                    val isSuccess = JsonParserUtil.isSuccess(response)
                    if (isSuccess) {
                        val dsProducts: List<DailySaleProductList> =
                            JsonParserUtil.parseDailySaleProductList(response)
                        dailySaleProducts!!.postValue(mapOf(dsGroup to dsProducts))
                    } else {
                        dailySaleProducts!!.postValue(emptyMap())
                    }
                },
                { dailySaleProducts!!.postValue(emptyMap()) })
        ) {
        } else {
            dailySaleProducts!!.postValue(emptyMap())
        }
    }
}
