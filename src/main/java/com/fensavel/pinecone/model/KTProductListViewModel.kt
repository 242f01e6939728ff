/*
 * Drives a product list screen through lazily created LiveData streams. The load methods fill them
 * from network requests, Firebase Remote Config and lists cached on the PineCone singleton. A
 * screen first reads a stream's getter, which creates its holder, and then calls the matching load
 * method. Its callbacks post parsed results on success and empty lists or false flags on failure,
 * and many also refresh the PineCone cache for later reuse. processCheckDialogFlow runs on a
 * main-thread coroutine scope, suspends on advert loading and eligibility checks, and then posts
 * one popup or review signal; onCleared cancels that scope.
 */
package com.fensavel.pinecone.model

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.TimeUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Every MutableLiveData field is lateinit and is created only inside its getter. A load or set
 * method that posts to a field therefore throws UninitializedPropertyAccessException unless that
 * getter was read first.
 */
class KTProductListViewModel(application: Application) : AndroidViewModel(application) {
    private lateinit var advertsBox: MutableLiveData<List<AdvertsNew>>
    private lateinit var advertsCategory: MutableLiveData<List<AdvertsNew>>
    private lateinit var advertsSpecial: MutableLiveData<List<AdvertsNew>>
    private lateinit var advertsTheme: MutableLiveData<List<AdvertsNew>>
    private lateinit var appReview: MutableLiveData<Boolean>
    private lateinit var cameraEnable: MutableLiveData<Boolean>
    private lateinit var dailySaleGroup: MutableLiveData<List<DailySaleGroups>>
    private lateinit var fullAdverts: MutableLiveData<Adverts>
    private lateinit var giftAdverts: MutableLiveData<Adverts>
    private lateinit var imageLabelList: MutableLiveData<List<String>>
    private lateinit var isAdultEnable: KTSPLiveData<Boolean>
    private lateinit var isLogin: KTSPLiveData<Boolean>
    private lateinit var kdAdverts: MutableLiveData<Adverts>
    private lateinit var loadBannerDone: MutableLiveData<Boolean>
    private lateinit var loadFloatingBannerDone: MutableLiveData<Boolean>
    private lateinit var searchPlaceHolder: MutableLiveData<String>
    private lateinit var searchTag: MutableLiveData<List<HotSearchTag>>
    private lateinit var shopCartItemCount: MutableLiveData<Int>
    private lateinit var starStore: MutableLiveData<List<KTStarStore>>

    /**
     * Parent job of uiScope. Cancelling it in onCleared stops a suspended processCheckDialogFlow
     * so it posts nothing after the ViewModel is cleared.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Remote config values fetched within the last 3600 seconds come from the local cache instead
     * of a new fetch.
     */
    private val minimumFetchIntervalInSeconds: Long = 3600L * 1 // 1 hour
    private var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(minimumFetchIntervalInSeconds).build()

    /**
     * Built once per ViewModel from the user_login preference, defaulting to false. Later calls
     * ignore their sharedPrefs argument and return the first instance. checkNewMemberState reads
     * its current value, so this must be called before processCheckDialogFlow.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (!::isLogin.isInitialized)
            isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
        return isLogin
    }

    /**
     * Same once-only pattern as getIsLogin, backed by the user_is_adult preference with a default
     * of false.
     */
    fun getIsAdultEnable(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (!::isAdultEnable.isInitialized)
            isAdultEnable = KTSPBooleanLiveData(sharedPrefs, "user_is_adult", false)
        return isAdultEnable
    }

    /**
     * The first read creates an empty holder with no value, and loadSearchTag later fills it. The
     * other getters below follow the same pattern.
     */
    val searchTagList: LiveData<List<HotSearchTag>>
        get() {
            if (!::searchTag.isInitialized)
                searchTag = MutableLiveData()
            return searchTag
        }

    fun getSearchPlaceHolder(): LiveData<String> {
        if (!::searchPlaceHolder.isInitialized)
            searchPlaceHolder = MutableLiveData()
        return searchPlaceHolder
    }

    fun getDailySaleGroup(): LiveData<List<DailySaleGroups>> {
        if (!::dailySaleGroup.isInitialized)
            dailySaleGroup = MutableLiveData()
        return dailySaleGroup
    }

    val advertSpecial: LiveData<List<AdvertsNew>>
        get() {
            if (!::advertsSpecial.isInitialized)
                advertsSpecial = MutableLiveData()
            return advertsSpecial
        }

    val advertTheme: LiveData<List<AdvertsNew>>
        get() {
            if (!::advertsTheme.isInitialized)
                advertsTheme = MutableLiveData()
            return advertsTheme
        }

    val advertCategory: LiveData<List<AdvertsNew>>
        get() {
            if (!::advertsCategory.isInitialized)
                advertsCategory = MutableLiveData()
            return advertsCategory
        }

    val advertBox: LiveData<List<AdvertsNew>>
        get() {
            if (!::advertsBox.isInitialized)
                advertsBox = MutableLiveData()
            return advertsBox
        }

    val starStores: LiveData<List<KTStarStore>>
        get() {
            if (!::starStore.isInitialized)
                starStore = MutableLiveData()
            return starStore
        }

    val bannerDone: LiveData<Boolean>
        get() {
            if (!::loadBannerDone.isInitialized)
                loadBannerDone = MutableLiveData()
            return loadBannerDone
        }

    val floatingBannerDone: LiveData<Boolean>
        get() {
            if (!::loadFloatingBannerDone.isInitialized)
                loadFloatingBannerDone = MutableLiveData()
            return loadFloatingBannerDone
        }

    fun getFullAdverts(): LiveData<Adverts> {
        if (!::fullAdverts.isInitialized)
            fullAdverts = MutableLiveData()
        return fullAdverts
    }

    fun getGiftAdverts(): LiveData<Adverts> {
        if (!::giftAdverts.isInitialized)
            giftAdverts = MutableLiveData()
        return giftAdverts
    }

    fun getKDAdverts(): LiveData<Adverts> {
        if (!::kdAdverts.isInitialized)
            kdAdverts = MutableLiveData()
        return kdAdverts
    }

    fun getAppReview(): LiveData<Boolean> {
        if (!::appReview.isInitialized)
            appReview = MutableLiveData()
        return appReview
    }

    fun getIsCameraEnable(): LiveData<Boolean> {
        if (!::cameraEnable.isInitialized)
            cameraEnable = MutableLiveData()
        return cameraEnable
    }

    fun getImageLabelList(): LiveData<List<String>> {
        if (!::imageLabelList.isInitialized)
            imageLabelList = MutableLiveData()
        return imageLabelList
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Applies the one-hour fetch interval and then fetches and activates. getIsCameraEnable must
     * have been read first, because both outcomes post to cameraEnable.
     */
    fun loadCameraEnableConfig() {
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task: Task<Boolean?> ->
                if (task.isSuccessful) {
                    // If the key is absent from the active config, Firebase returns false for
                    // getBoolean.
                    val isCameraEnable: Boolean = remoteConfig.getBoolean("search_camera_enable")
                    cameraEnable.postValue(isCameraEnable)
                } else {
                    // A failed fetch posts false, so observers always get a value and the camera
                    // option stays off.
                    cameraEnable.postValue(false)
                }
            }
    }

    /**
     * Reuses the cached hot search list when it is non-empty and makes no request. Otherwise it
     * fetches, refills the cache and posts the result.
     */
    fun loadSearchTag() {
        if (PineCone.getInstance(getApplication()).hotSearchesArrayList.size > 0)
            searchTag.postValue(PineCone.getInstance(getApplication()).hotSearchesArrayList)
        else {
            // doGetHotSearches reports through its return value. A false return is handled like an
            // error response and posts an empty list.
            if(!APIRequest.doGetHotSearches(getApplication(),
                    { response: JSONObject? ->
                        if (JsonParserUtil.isSuccess(response)) {
                            // The cache is refilled only when the list exists, but the observer
                            // still receives the parsed result either way.
                            if (null != PineCone.getInstance(getApplication()).hotSearchesArrayList) {
                                PineCone.getInstance(getApplication()).hotSearchesArrayList.clear()
                                PineCone.getInstance(getApplication()).hotSearchesArrayList.addAll(JsonParserUtil.parseHotSearches(response))
                            }
                            // Posts the result of a second parse call rather than the cached list.
                            searchTag.postValue(JsonParserUtil.parseHotSearches(response))
                        } else {
                            searchTag.postValue(emptyList())
                        }
                    }) { _ -> searchTag.postValue(emptyList()) }) {
                searchTag.postValue(emptyList())
            }
        }
    }

    /**
     * Posts the cached first placeholder at once, then always requests fresh suggestions. On
     * success it replaces the cache and posts the new first entry, so an observer can receive two
     * values. Failed responses post nothing and the error listener is null, so the earlier value,
     * if any, remains.
     */
    fun loadSearchSuggestion() {
        if (PineCone.getInstance(getApplication()).searchPlaceHolderArrayList.size > 0)
            searchPlaceHolder.postValue(PineCone.getInstance(getApplication()).searchPlaceHolderArrayList.get(0))
        APIRequest.doGetSearchSuggestion(getApplication(),
                { response: JSONObject? ->
                    if (JsonParserUtil.isSuccess(response)) {
                        if (null != PineCone.getInstance(getApplication()).searchPlaceHolderArrayList) {
                            PineCone.getInstance(getApplication()).searchPlaceHolderArrayList.clear()
                            PineCone.getInstance(getApplication()).searchPlaceHolderArrayList.addAll(JsonParserUtil.parseSearchPlaceHolder(response))

                            // Guards get(0) against an empty parse result.
                            if (PineCone.getInstance(getApplication()).searchPlaceHolderArrayList.size > 0)
                                searchPlaceHolder.postValue(PineCone.getInstance(getApplication()).searchPlaceHolderArrayList.get(0))
                        }
                    }
                }, null)
    }

    /**
     * On success it posts the PineCone list object itself, so the observer holds the same list
     * that the next successful load clears and refills. Failures post an empty list.
     */
    fun loadDailySaleGroup() {
        APIRequest.doGetDailySaleGroups(getApplication(),
                { response: JSONObject ->
                    if (JsonParserUtil.isSuccess(response)) {
                        if (null != PineCone.getInstance(getApplication()).dailySaleGroupList) {
                            PineCone.getInstance(getApplication()).dailySaleGroupList.clear()
                            PineCone.getInstance(getApplication()).dailySaleGroupList.addAll(JsonParserUtil.parseDailySaleGroups(response))
                        }
                        dailySaleGroup.postValue(PineCone.getInstance(getApplication()).dailySaleGroupList)
                    } else {
                        dailySaleGroup.postValue(emptyList())
                    }
                }) { _ ->
            dailySaleGroup.postValue(emptyList())
        }
    }

    /**
     * The parsers receive the application along with the response and keep their own results. This
     * stream carries only a true or false completion flag for observers to react to.
     */
    fun loadBanner() {
        APIRequest.doGetAdverts(getApplication(),
                { response: JSONObject ->
                    if (JsonParserUtil.isSuccess(response)) {
                        JsonParserUtil.parseBanner(getApplication(), response)
                        JsonParserUtil.parseSpecialEvent(getApplication(), response)
                        loadBannerDone.postValue(true)
                    } else {
                        loadBannerDone.postValue(false)
                    }
                }) { _ -> loadBannerDone.postValue(false) }
    }

    /**
     * Makes the same adverts request as loadBanner but parses only the floating adverts. It
     * signals completion on its own flag so either load can finish first.
     */
    fun loadFloatingBanner() {
        APIRequest.doGetAdverts(getApplication(),
            { response: JSONObject ->
                if (JsonParserUtil.isSuccess(response)) {
                    JsonParserUtil.parseFloatingAdverts(getApplication(), response)
                    loadFloatingBannerDone.postValue(true)
                } else {
                    loadFloatingBannerDone.postValue(false)
                }
            }) { _ -> loadFloatingBannerDone.postValue(false) }
    }

    /**
     * Only refreshes the cached category menu and posts nothing. Failed responses and errors are
     * ignored, and the previous cache stays as it is.
     */
    fun loadCategory() {
        APIRequest.doGetCategoryMenu(getApplication(),
                { response: JSONObject ->
                    if (JsonParserUtil.isSuccess(response)) {
                        if (null != PineCone.getInstance(getApplication()).categoryMenuList) {
                            PineCone.getInstance(getApplication()).categoryMenuList.clear()
                            PineCone.getInstance(getApplication()).categoryMenuList.addAll(JsonParserUtil.parseCategoryMenu(response))
                        }
                    }
                }) { _ -> }
    }

    /**
     * Sends four independent requests for special, theme, category and box adverts. They may
     * complete in any order, and each posts only to its own stream. All four getters must be read
     * before this call.
     */
    fun loadHomeAdverts() {
        APIRequest.doGetHomeAdverts(getApplication(), "special",
                { response: JSONObject ->
                    if (JsonParserUtil.isSuccess(response)) {
                        if (null != PineCone.getInstance(getApplication()).advertsSpecialArrayList) {
                            PineCone.getInstance(getApplication()).advertsSpecialArrayList.clear()
                            PineCone.getInstance(getApplication()).advertsSpecialArrayList.addAll(JsonParserUtil.parseNewAdverts(response))
                        }
                        // Posts the cached list object itself, so later refreshes of the cache
                        // change what observers already hold.
                        advertsSpecial.postValue(PineCone.getInstance(getApplication()).advertsSpecialArrayList)
                    } else {
                        advertsSpecial.postValue(emptyList())
                    }
                }) { _ -> advertsSpecial.postValue(emptyList()) }

        APIRequest.doGetHomeAdverts(getApplication(), "theme",
                { response: JSONObject ->
                    if (JsonParserUtil.isSuccess(response)) {
                        if (null != PineCone.getInstance(getApplication()).advertsThemeArrayList) {
                            PineCone.getInstance(getApplication()).advertsThemeArrayList.clear()
                            PineCone.getInstance(getApplication()).advertsThemeArrayList.addAll(JsonParserUtil.parseNewAdverts(response))
                        }
                        advertsTheme.postValue(PineCone.getInstance(getApplication()).advertsThemeArrayList)
                    } else {
                        advertsTheme.postValue(emptyList())
                    }
                }) { _ -> advertsTheme.postValue(emptyList()) }

        APIRequest.doGetHomeAdverts(getApplication(), "category",
                { response: JSONObject ->
                    if (JsonParserUtil.isSuccess(response)) {
                        if (null != PineCone.getInstance(getApplication()).advertsCategoryArrayList) {
                            PineCone.getInstance(getApplication()).advertsCategoryArrayList.clear()
                            PineCone.getInstance(getApplication()).advertsCategoryArrayList.addAll(JsonParserUtil.parseNewAdverts(response))
                        }
                        advertsCategory.postValue(PineCone.getInstance(getApplication()).advertsCategoryArrayList)
                    } else {
                        advertsCategory.postValue(emptyList())
                    }
                }) { _ -> advertsCategory.postValue(emptyList()) }

        APIRequest.doGetHomeAdverts(getApplication(), "box",
                { response: JSONObject ->
                    if (JsonParserUtil.isSuccess(response)) {
                        if (null != PineCone.getInstance(getApplication()).advertsBoxArrayList) {
                            PineCone.getInstance(getApplication()).advertsBoxArrayList.clear()
                            PineCone.getInstance(getApplication()).advertsBoxArrayList.addAll(JsonParserUtil.parseNewAdverts(response))
                        }
                        advertsBox.postValue(PineCone.getInstance(getApplication()).advertsBoxArrayList)
                    } else {
                        advertsBox.postValue(emptyList())
                    }
                }) { _ -> advertsBox.postValue(emptyList()) }
    }

    /**
     * Star stores are not cached. Each call fetches again and posts the parsed list, or an empty
     * list on failure.
     */
    fun loadStarStore() {
        APIRequest.doGetStartStore(getApplication(),
                { response: JSONObject? ->
                    if (JsonParserUtil.isSuccess(response)) {
                        starStore.postValue(JsonParserUtil.parseStarStore(response))
                    } else {
                        starStore.postValue(emptyList())
                    }
                }) { _ -> starStore.postValue(emptyList()) }
    }

    /**
     * Waits for loadAdverts, then picks at most one popup in fixed priority: new member gift, then
     * KD, then full-screen launch advert, then the app rating prompt. If none applies, it posts
     * false to appReview so the observer knows the flow ended with no popup. The lateinit streams
     * for all four outcomes and isLogin must already exist.
     */
    fun processCheckDialogFlow() {
        uiScope.launch {
            val isLoadDone = loadAdverts()
            if (isLoadDone) {
                // Sizes are taken first so that the && short-circuits. Each check runs only when
                // its list is non-empty, which keeps its [0] index valid and its stored-time side
                // effects from running. For example, with 0 gift and 2 KD adverts and checkKDAds
                // true, the KD advert is posted and checkFullAds never runs, so the launch advert
                // record stays as it was.
                val giftAdvertsSize = ADHDCheckUtil.getValidAppNewMemberAdverts(getApplication()).size
                val fullAdvertsSize = ADHDCheckUtil.getValidAppLaunchAdverts(getApplication()).size
                val kdAdvertsSize = ADHDCheckUtil.getValidAppKDAdverts(getApplication()).size
                if (giftAdvertsSize > 0 && checkNewMemberState()) { // 優先進行新會註展示
                    val getGiftAdverts = ADHDCheckUtil.getValidAppNewMemberAdverts(getApplication())[0]
                    giftAdverts.postValue(getGiftAdverts)
                } else if (kdAdvertsSize > 0 && checkKDAds()) {
                    val getKDAdverts = ADHDCheckUtil.getValidAppKDAdverts(getApplication())[0]
                    kdAdverts.postValue(getKDAdverts)
                } else if (fullAdvertsSize > 0 && checkFullAds()) {
                    val getFullAdverts = ADHDCheckUtil.getValidAppLaunchAdverts(getApplication())[0]
                    fullAdverts.postValue(getFullAdverts)
                } else if (PineCone.getInstance(getApplication()).showAppRating) {
                    // 進行查看評分
                    appReview.postValue(true)
                } else {
                    appReview.postValue(false)
                }
            }
        }
    }

    /**
     * Suspends until a gift decision is reached. A logged-in user with a stored qualification,
     * once the stored show time has passed, gets a server check. A user who is not logged in gets
     * true once that time has passed. A null login value falls back to the time test alone. Every
     * other case, such as a logged-in user without qualification, resumes false.
     */
    private suspend fun checkNewMemberState(): Boolean {
        return suspendCoroutine {
            val currentTime = System.currentTimeMillis()
            val nextShowTime = PineCone.getInstance(getApplication()).showAppGiftTime
            val isQualify = PineCone.getInstance(getApplication()).giftQualify
            // Reads the isLogin holder directly, so getIsLogin must have been called first.
            val login = isLogin.value
            if (login != null) {
                when {
                    login && isQualify && currentTime > nextShowTime -> {
                        APIRequest.doGetCheckGiftQualify(getApplication(),
                            { response: JSONObject? ->
                                if (JsonParserUtil.isSuccess(response)) {
                                    val qualify: KTGiftQualify = JsonParserUtil.parseGiftQualify(response)
                                    // The server's expiry becomes the next show time, and its
                                    // qualification is stored. A later call therefore takes the
                                    // first branch only after that time and only if qualification
                                    // is still true.
                                    PineCone.getInstance(getApplication()).setAppGiftNextShowingPeriod(qualify.expired)
                                    PineCone.getInstance(getApplication()).setGiftQualify(qualify.has_qualification)

                                    if (qualify.has_qualification)
                                        it.resume(true)
                                    else
                                        it.resume(false)
                                } else
                                    it.resume(false)
                            }) { _ ->
                                it.resume(false)
                            }
                    }

                    currentTime > nextShowTime && !login -> {
                        it.resume(true)
                    }

                    else -> {
                        it.resume(false)
                    }
                }
            } else {
                if (currentTime > nextShowTime)
                    it.resume(true)
                else
                    it.resume(false)
            }
        }
    }

    /**
     * Always resumes with true, so the dialog flow continues even without advert data. Parsing
     * happens only on a successful response, and otherwise the previously parsed adverts are left
     * in place.
     */
    private suspend fun loadAdverts(): Boolean {
        return suspendCoroutine {
            val isApiSuccess = APIRequest.doGetAdverts(getApplication(),
                { response: JSONObject? ->
                    if (JsonParserUtil.isSuccess(response)) {
                        JsonParserUtil.parseAppNewMemberAdverts(getApplication(), response)
                        JsonParserUtil.parseAppLaunchAdverts(getApplication(), response)
                        JsonParserUtil.parseAppKDAdverts(getApplication(), response)
                    }
                    it.resume(true)
                }) { _ ->
                    it.resume(true) // 就算取不到廣告資料，仍繼續進行其他事情
                }
            // A false return from doGetAdverts resumes true at once, the same as an error
            // callback.
            if (!isApiSuccess) { // 沒有廣告也繼續流程
                it.resume(true)
            }
        }
    }

    val shoppingCartItemCountLiveData: LiveData<Int>
        get() {
            if (!::shopCartItemCount.isInitialized)
                shopCartItemCount = MutableLiveData()
            return shopCartItemCount
        }

    /**
     * Uses setValue, so it must run on the main thread. The shopping cart getter must have been
     * read first.
     */
    fun setShoppingCartItemCountLiveData(itemCount: Int) {
        shopCartItemCount.value = itemCount
    }

    /**
     * Assumes the caller has checked that the launch advert list is non-empty. It returns true,
     * and records the first advert's id with a next show time 24 hours ahead, in three cases:
     * nothing is recorded yet, a different advert is recorded, or the same advert's time has
     * passed. For example, with A recorded until time T and the first valid advert A, the result
     * is false before T. After T it is true and the time moves to now plus 24 hours, while a new
     * advert B shows at once.
     */
    private fun checkFullAds(): Boolean {
        val fullAdvertsList =  ADHDCheckUtil.getValidAppLaunchAdverts(getApplication())
        val adverts = fullAdvertsList[0]
        val displayedId = PineCone.getInstance(getApplication()).launchADId
        val nextShowingTime = PineCone.getInstance(getApplication()).launchADIdTime
        when {
            FormCheckUtil.checkEmptyNull(displayedId) -> {
                PineCone.getInstance(getApplication()).launchADId = adverts.displayId // 新增展示廣告資料
                PineCone.getInstance(getApplication()).launchADIdTime = TimeUtil.getXHoursLaterTime(24) // 預設一天後再次展示
                return true
            }

            displayedId != adverts.displayId -> {
                PineCone.getInstance(getApplication()).launchADId = adverts.displayId // 新增展示廣告資料
                PineCone.getInstance(getApplication()).launchADIdTime = TimeUtil.getXHoursLaterTime(24) // 預設一天後再次展示
                return true
            }

            displayedId == adverts.displayId -> {
                // 同一個廣告檢查是否仍在展示區間內
                val currentTime = TimeUtil.getCurrentTime()
                if (currentTime > nextShowingTime) {
                    PineCone.getInstance(getApplication()).launchADId = adverts.displayId // 新增展示廣告資料
                    PineCone.getInstance(getApplication()).launchADIdTime = TimeUtil.getXHoursLaterTime(24) // 預設一天後再次展示
                    return true
                }
            }
        }

        return false
    }

    /**
     * Applies the same three-case rule as checkFullAds, but keeps its record in launchKDId and
     * showKDTime. KD and launch adverts therefore have separate 24-hour windows. The caller must
     * again ensure that the KD list is non-empty.
     */
    private fun checkKDAds(): Boolean {
        val kdAdvertsList =  ADHDCheckUtil.getValidAppKDAdverts(getApplication())
        val adverts = kdAdvertsList[0]
        val displayedId = PineCone.getInstance(getApplication()).launchKDId
        val nextShowingTime = PineCone.getInstance(getApplication()).showKDTime
        when {
            FormCheckUtil.checkEmptyNull(displayedId) -> {
                PineCone.getInstance(getApplication()).launchKDId = adverts.displayId // 新增展示廣告資料
                PineCone.getInstance(getApplication()).showKDTime = TimeUtil.getXHoursLaterTime(24) // 預設一天後再次展示
                return true
            }

            displayedId != adverts.displayId -> {
                PineCone.getInstance(getApplication()).launchKDId = adverts.displayId // 新增展示廣告資料
                PineCone.getInstance(getApplication()).showKDTime = TimeUtil.getXHoursLaterTime(24) // 預設一天後再次展示
                return true
            }

            displayedId == adverts.displayId -> {
                // 同一個廣告檢查是否仍在展示區間內
                val currentTime = TimeUtil.getCurrentTime()
                if (currentTime > nextShowingTime) {
                    PineCone.getInstance(getApplication()).launchKDId = adverts.displayId // 新增展示廣告資料
                    PineCone.getInstance(getApplication()).showKDTime = TimeUtil.getXHoursLaterTime(24) // 預設一天後再次展示
                    return true
                }
            }
        }

        return false
    }
}
