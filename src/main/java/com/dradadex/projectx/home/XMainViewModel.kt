/*
 * Holds the home screen's state and loads each section from the network. Each fetch method starts
 * a coroutine on the IO dispatcher, calls one ApiRepository endpoint, and on errCode "0000" with
 * non-null data casts the payload and posts it to a private MutableLiveData that observers see
 * only as read-only LiveData. A thrown exception goes to hideLoading and handleException, and a
 * non-success reply goes to hideLoading and showToastOrAlert; the success path never hides loading
 * itself. Some fetches run only when ProjectXInitializedManager.isFromBuy123() is true and others
 * only when it is false, so a caller can invoke them all and each variant fills its own sections.
 * Besides the fetches, it builds a Pager of recommended items, decides from SharedPreferences
 * whether a cover dialog shows, keeps a pending add-to-favour action across login, and forwards
 * local favour storage to the FavourRepository that its nested factory injects.
 */
package com.dradadex.projectx.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CoverData
import com.dradadex.projectx.model.CurationThemes
import com.dradadex.projectx.model.FlashSaleGroupsModel
import com.dradadex.projectx.model.HomeRecommendAllItem
import com.dradadex.projectx.model.HomepageData
import com.dradadex.projectx.model.HotCategory
import com.dradadex.projectx.model.HotKeywordData
import com.dradadex.projectx.model.HotSearch
import com.dradadex.projectx.model.LightweightRecommend
import com.dradadex.projectx.model.LightweightThemes
import com.dradadex.projectx.model.NewCommodityData
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.model.PremiumCommodityData
import com.dradadex.projectx.model.PremiumMerchantData
import com.dradadex.projectx.model.RecentlyViewed
import com.dradadex.projectx.model.ReviewListInfo
import com.dradadex.projectx.model.ShopCartItemsCountInfo
import com.dradadex.projectx.model.UserPoints
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class XMainViewModel internal constructor(private val repository: FavourRepository)
    : BaseViewModel() {
    /**
     * Set when favour is tapped before login and read back through getPendingAddToFavourAction;
     * nothing in this class clears it on its own.
     */
    private var pendingFavourAction: PendingActionDoAddToFavour? = null
    /**
     * Any holder can set isLogin, cartItemsCount, badgeNum and isStartScrolling directly; of
     * these, only cartItemsCount is written inside this class.
     */
    val isLogin = MutableLiveData<Boolean>()
    val cartItemsCount = MutableLiveData<ShopCartItemsCountInfo>()
    private var _searchBarPlaceholderCarouselLiveData: MutableLiveData<List<String>>? = null
    /**
     * Created on first access and reused afterwards, so observers and
     * setSearchBarPlaceholderCarouselLiveData share one instance.
     */
    val searchBarPlaceholderCarouselLiveData: MutableLiveData<List<String>>
        get() {
            if (_searchBarPlaceholderCarouselLiveData == null) {
                _searchBarPlaceholderCarouselLiveData = MutableLiveData()
            }

            return _searchBarPlaceholderCarouselLiveData!!
        }

    private val _mainBanner = MutableLiveData<HomepageData>()
    val mainBanner: LiveData<HomepageData>
        get() = _mainBanner

    /**
     * Filled from the "point" entry of the homepage map. It is separate from userPoints, which
     * comes from its own endpoint.
     */
    private val _points = MutableLiveData<HomepageData>()
    val points: LiveData<HomepageData>
        get() = _points

    private val _userPoints = MutableLiveData<UserPoints>()
    val userPoints: LiveData<UserPoints>
        get() = _userPoints

    private val _smallBanner = MutableLiveData<HomepageData>()
    val smallBanner: LiveData<HomepageData>
        get() = _smallBanner

    private val _bannerTwo = MutableLiveData<HomepageData>()
    val bannerTwo: LiveData<HomepageData>
        get() = _bannerTwo

    private val _dailySale = MutableLiveData<HomepageData>()
    val dailySale: LiveData<HomepageData>
        get() = _dailySale

    private val _areaKiller = MutableLiveData<HomepageData>()
    val areaKiller: LiveData<HomepageData>
        get() = _areaKiller

    private val _flashSaleLimit = MutableLiveData<FlashSaleGroupsModel>()
    val flashSaleLimit: LiveData<FlashSaleGroupsModel>
        get() = _flashSaleLimit

    private val _flashSaleNormal = MutableLiveData<FlashSaleGroupsModel>()
    val flashSaleNormal: LiveData<FlashSaleGroupsModel>
        get() = _flashSaleNormal

    private val _recentlyViewed = MutableLiveData<RecentlyViewed>()
    val recentlyViewed: LiveData<RecentlyViewed>
        get() = _recentlyViewed

    private val _curationThemes = MutableLiveData<CurationThemes>()
    val curationThemes: LiveData<CurationThemes>
        get() = _curationThemes

    private val _lightWeightThemes = MutableLiveData<LightweightThemes>()
    val lightWeightThemes: LiveData<LightweightThemes>
        get() = _lightWeightThemes

    private val _newProducts = MutableLiveData<NewCommodityData>()
    val newProducts: LiveData<NewCommodityData>
        get() = _newProducts

    private val _hotEvents = MutableLiveData<HomepageData>()
    val hotEvents: LiveData<HomepageData>
        get() = _hotEvents

    private val _hotSearch = MutableLiveData<HotSearch>()
    val hotSearch: LiveData<HotSearch>
        get() = _hotSearch

    private val _premiumCommodities = MutableLiveData<PremiumCommodityData>()
    val premiumCommodities: LiveData<PremiumCommodityData>
        get() = _premiumCommodities

    private val _lightweightRecommendCommodities = MutableLiveData<LightweightRecommend>()
    val lightweightRecommendCommodities: LiveData<LightweightRecommend>
        get() = _lightweightRecommendCommodities

    private val _hotCategory = MutableLiveData<HotCategory>()
    val hotCategory: LiveData<HotCategory>
        get() = _hotCategory

    private val _premiumMerchant = MutableLiveData<PremiumMerchantData>()
    val premiumMerchantLiveData: LiveData<PremiumMerchantData>
        get() = _premiumMerchant

    private val _reviewListInfo = MutableLiveData<ReviewListInfo>()
    val reviewListInfo: LiveData<ReviewListInfo>
        get() = _reviewListInfo

    /**
     * Starts false and becomes true after the first successful homepage load; no method here sets
     * it back to false.
     */
    val homepageDataCallback = MutableLiveData<Boolean>(false)
    var badgeNum = MutableLiveData<Int>()
    var isStartScrolling = MutableLiveData<Boolean>()

    /**
     * The result goes to cartItemsCount. postValue is used here and in every fetch below because
     * the coroutine runs off the main thread, where setValue is not allowed.
     */
    fun getItemsCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getCartItemCount()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }

            // The elvis branch runs when the catch returned null, so after an exception
            // hideLoading is reached once in the catch and again here.
            response?.let {
                // Success needs both the code "0000" and non-null data. A "0000" reply with null
                // data is handled like an error and goes to showToastOrAlert.
                if (it.errCode == "0000" && it.data != null) {
                    val result = it.data as ShopCartItemsCountInfo
                    cartItemsCount.postValue(result)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: hideLoading()
        }
    }

    /**
     * One call fills seven LiveData from a single response map keyed by section name; fields is
     * passed to the API unchanged.
     */
    fun getHomepageData(fields: String = "") {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getHomepageData(fields)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }

            response?.let {
                if (it.errCode == "0000" && it.data != null) {
                    // A key missing from the map makes the lookup post null. Observers of a
                    // section the response leaves out therefore receive null instead of keeping
                    // their previous value.
                    val result = it.data as Map<String, HomepageData>
                    _mainBanner.postValue(result["main_banner"])
                    _smallBanner.postValue(result["small_banner"])
                    _bannerTwo.postValue(result["banner2"])
                    _dailySale.postValue(result["daily_sale"])
                    _areaKiller.postValue(result["area_killer"])
                    _hotEvents.postValue(result["hot_events"])
                    _points.postValue(result["point"])
                    // Set only after all seven sections have been posted, and only on success.
                    homepageDataCallback.postValue(true)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: hideLoading()
        }
    }

    /**
     * Feeds userPoints, which is independent of the points section posted by getHomepageData.
     */
    fun getUserPoints() {
            viewModelScope.launch(Dispatchers.IO) {
                val response = try {
                    ApiRepository.getUserPoints()
                } catch (e: Exception) {
                    hideLoading()
                    handleException(e, true)
                    null
                }

                response?.let {
                    if (it.errCode == "0000" && it.data != null) {
                        val result = it.data as UserPoints
                        _userPoints.postValue(result)
                    } else {
                        hideLoading()
                        showToastOrAlert(it)
                    }
                } ?: hideLoading()
            }
    }

    /**
     * Runs only for the buy123 variant; in the other variant it returns before launching, and
     * _flashSaleLimit is left with no value.
     */
    fun getFlashSaleLimitDataBuy123Only() {
        // pconeOnly 不取得該欄位的商品資料
        if (!ProjectXInitializedManager.isFromBuy123()) return
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getFlashSaleLimitDataBuy123Only()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }

            response?.let {
                if (it.errCode == "0000" && it.data != null) {
                    val result = it.data as FlashSaleGroupsModel
                    _flashSaleLimit.postValue(result)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: hideLoading()
        }
    }

    /**
     * Same gate and flow as getFlashSaleLimitDataBuy123Only, but the result goes to
     * _flashSaleNormal.
     */
    fun getFlashSaleNormalDataBuy123Only() {
        // pconeOnly 不取得該欄位的商品資料
        if (!ProjectXInitializedManager.isFromBuy123()) return
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getFlashSaleNormalDataBuy123Only()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }

            response?.let {
                if (it.errCode == "0000" && it.data != null) {
                    val result = it.data as FlashSaleGroupsModel
                    _flashSaleNormal.postValue(result)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: hideLoading()
        }
    }

    /**
     * Filled here and emptied by clearRecentlyViewedData.
     */
    fun getRecentlyViewedData() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getRecentlyViewedData()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }

            response?.let {
                if (it.errCode == "0000" && it.data != null) {
                    val result = it.data as RecentlyViewed
                    _recentlyViewed.postValue(result)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: hideLoading()
        }
    }

    /**
     * Posts null rather than an empty object, so observers of recentlyViewed must handle null.
     */
    fun clearRecentlyViewedData() {
        viewModelScope.launch(Dispatchers.IO) {
            _recentlyViewed.postValue(null)
        }
    }

    fun getCurationThemesData() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getCurationThemesData()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }

            response?.let {
                if (it.errCode == "0000" && it.data != null) {
                    val result = it.data as CurationThemes
                    _curationThemes.postValue(result)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: hideLoading()
        }
    }

    fun getLightWeightThemesData() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getLightWeightThemesData()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }

            response?.let {
                if (it.errCode == "0000" && it.data != null) {
                    val result = it.data as LightweightThemes
                    _lightWeightThemes.postValue(result)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: hideLoading()
        }
    }

    fun getHotSearchData() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getHotSearchData()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }

            response?.let {
                if (it.errCode == "0000" && it.data != null) {
                    val result = it.data as HotSearch
                    _hotSearch.postValue(result)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: hideLoading()
        }
    }

    /**
     * Uses the opposite gate from the flash-sale methods: it returns early for the buy123 variant
     * and fetches only otherwise.
     */
    fun getPremiumCommodityDataPconeOnly() {
        if (ProjectXInitializedManager.isFromBuy123()) return
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getPremiumCommodities()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }

            response?.let {
                if (it.errCode == "0000" && it.data != null) {
                    val result = it.data as PremiumCommodityData
                    _premiumCommodities.postValue(result)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: hideLoading()
        }
    }

    /**
     * Has no variant gate, so it runs in both variants, unlike the premium and hot-category
     * fetches.
     */
    fun getLightweightRecommendData() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getLightweightRecommendData()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }

            response?.let {
                if (it.errCode == "0000" && it.data != null) {
                    val result = it.data as LightweightRecommend
                    _lightweightRecommendCommodities.postValue(result)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: hideLoading()
        }
    }

    /**
     * Skipped for the buy123 variant, like getPremiumCommodityDataPconeOnly.
     */
    fun getHotCategoryDataPconeOnly() {
        if (ProjectXInitializedManager.isFromBuy123()) return
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getHotCategoryData()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }

            response?.let {
                if (it.errCode == "0000" && it.data != null) {
                    val result = it.data as HotCategory
                    _hotCategory.postValue(result)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: hideLoading()
        }
    }

    fun getPremiumMerchantPconeOnly() {
        // pcone app don't call the api if "from buy123"
        if (ProjectXInitializedManager.isFromBuy123()) return
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getPremiumMerchant()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                // Logs the exception on top of the shared handling; the success branch below also
                // logs the payload before posting it.
                XLog.e("getPremiumMerchant", "it=$e")
                null
            }

            response?.let {
                if (it.errCode == "0000" && it.data != null) {
                    val result = it.data as PremiumMerchantData
                    XLog.d("getPremiumMerchant", "it=$result")

                    _premiumMerchant.postValue(result)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: hideLoading()
        }
    }

    /**
     * Each call builds a new Pager, so two calls yield independent flows. The factory lambda
     * builds a fresh RecommendItemDataPageSource bound to the same deviceHash whenever Paging
     * needs a new source, for example after an invalidation.
     */
    fun getPersonalizedItems(deviceHash: String): Flow<PagingData<HomeRecommendAllItem>> {
        // The first load requests 40 items, which is two pages of 20. Later loads request 20, and
        // the next page is fetched once the user scrolls within 14 items of the loaded edge.
        val config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 14,
            enablePlaceholders = true,
            initialLoadSize = 40
        )

        val pager = Pager(
            config = config,
            pagingSourceFactory = { RecommendItemDataPageSource(deviceHash) }
        )

        return pager.flow
    }

    /**
     * Always sends the same fixed argument to getReviewListInfo, so every call requests the same
     * list.
     */
    fun getReviewList() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getReviewListInfo("")
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }

            response?.let {
                if (it.errCode == "0000" && it.data != null) {
                    val result = it.data as ReviewListInfo
                    _reviewListInfo.postValue(result)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: hideLoading()
        }
    }

    /**
     * Only the remote API is called. The payload is logged when its "success" entry is "1" and
     * otherwise dropped, and no LiveData is updated.
     */
    fun doAddFavourCommodity(id: String, ) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.addFavourCommodity(id)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }

            response?.let {
                if (it.errCode == "0000" && it.data != null) {
                    val result = it.data as Map<String, Any>
                    if (result["success"] as String? == "1") {
                        XLog.i("addFavourCommodity", "complete: $result")
                    }
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: hideLoading()
        }
    }

    /**
     * Works like doAddFavourCommodity but calls the remove endpoint, with the same success check
     * and logging.
     */
    fun doRemoveFavourCommodity(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.removeFavourCommodity(id)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }

            response?.let {
                if (it.errCode == "0000" && it.data != null) {
                    val result = it.data as Map<String, Any>
                    if (result["success"] as String? == "1") {
                        XLog.i("removeFavourCommodity", "complete: $result")
                    }
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: hideLoading()
        }
    }


    /**
     * Returns true only for non-null coverData and in three cases. Frequency "open" always shows.
     * Frequency "daily" shows when the id stored under displayKey differs from displayId. A
     * "daily" cover whose id matches shows again once isMoreThanOneDay reports a new date. Any
     * other frequency gives false. Example: "daily", stored id equal to displayId, last shown
     * yesterday at 23:00, now 08:00 → true. This method only reads the preferences and writes
     * nothing back.
     */
    fun isShowCoverDialog(coverData: CoverData?, displayKey: String): Boolean {
        return if (coverData != null && (coverData.frequency == "open" ||
                    (coverData.frequency == "daily" && coverData.displayId !=
                            PersistentDbRepository.getCoversSharedPref()?.getString(displayKey, "")) ||
                    (coverData.frequency == "daily" && coverData.displayId ==
                            PersistentDbRepository.getCoversSharedPref()?.getString(displayKey, "")
                            && isMoreThanOneDay(displayKey)))
        ) {
            true
        } else false
    }

    /**
     * Compares calendar dates, not elapsed hours. Both timestamps are formatted to yyyy/MM/dd
     * before the after() check, so a cover last shown at 23:50 counts as more than a day old at
     * 00:10.
     */
    private fun isMoreThanOneDay(displayKey: String): Boolean {
        return try {
            // The key "coverImageDisplayId" reads coverImageLastShowTime; every other displayKey
            // reads coverTextLastShowTime.
            if (displayKey == "coverImageDisplayId") {
                // A missing time, or a missing preferences store, yields 0. That maps to the epoch
                // date, so a cover with no recorded time counts as more than a day old.
                var lastTimestamp = PersistentDbRepository.getCoversSharedPref()?.getLong("coverImageLastShowTime", 0) ?: 0
                val currentDate = Utils.timestampToDate(System.currentTimeMillis(), "yyyy/MM/dd")
                val lastShowDate = Utils.timestampToDate(lastTimestamp, "yyyy/MM/dd")
                // If the current date cannot be produced, the answer is false.
                currentDate?.after(lastShowDate) ?: false
            } else {
                var lastTimestamp = PersistentDbRepository.getCoversSharedPref()?.getLong("coverTextLastShowTime", 0) ?: 0
                val currentDate = Utils.timestampToDate(System.currentTimeMillis(), "yyyy/MM/dd")
                val lastShowDate = Utils.timestampToDate(lastTimestamp, "yyyy/MM/dd")
                currentDate?.after(lastShowDate) ?: false
            }
        } catch (e: Exception) {
            // Any exception while reading or converting the timestamps means the cover is not
            // shown again.
            false
        }
    }

    /**
     * Delegates directly to FavourRepository for the given uid, with no caching in this class.
     */
    fun getFavourListLiveData(uid: String): LiveData<MutableList<XProjFavour>> = repository.getFavourListLiveData(uid)

    /**
     * Runs on viewModelScope's default dispatcher rather than IO. It passes doAddFavor, this
     * ViewModel and favour to the repository.
     */
    fun addToFavour(favour: XProjFavour, doAddFavor: Boolean, trackingId: String?) {
        viewModelScope.launch {
            repository.addToFavourCoroutine(doAddFavor, this@XMainViewModel,favour)
        }
    }

    /**
     * Replaces any earlier pending action; passing null clears it.
     */
    fun onAddToFavourClickedButNotLoginYet(favourAction: PendingActionDoAddToFavour?) {
        pendingFavourAction = favourAction
    }

    /**
     * Reading does not clear the stored action; it stays until onAddToFavourClickedButNotLoginYet
     * replaces it.
     */
    fun getPendingAddToFavourAction(): PendingActionDoAddToFavour? {
        return pendingFavourAction
    }

    /**
     * Returns the value of the last cookie named device_hash in the shared cookie store. If there
     * is no cookie manager, no store or no matching cookie, or if reading throws, it returns the
     * empty string it started with.
     */
    fun getDeviceHash(): String {
        var hash: String = ""

        try {
            hash =
                ProjectXInitializedManager.xCookieManager?.cookieStore?.cookies?.lastOrNull { it.name == "device_hash" }?.value
                    ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return hash
    }

    /**
     * Feeds newProducts and, like most fetches here, runs in both variants.
     */
    fun getNewProductData() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getHomeNewProductData()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }

            response?.let {
                if (it.errCode == "0000" && it.data != null) {
                    val result = it.data as NewCommodityData
                    _newProducts.postValue(result)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: hideLoading()
        }
    }

    /**
     * Picks the endpoint from the cookie manager's login state. isLogin() returning true selects
     * personalized keywords; false, or no cookie manager at all, selects the general list. Only
     * the placeholder list from the reply is used.
     */
    fun getHotKeywordsAndSearchBarPlaceHolders() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                if (ProjectXInitializedManager.xCookieManager?.isLogin() == true) {
                    ApiRepository.getPersonalizeHotKeywords()
                } else {
                    ApiRepository.getHotKeywords()
                }
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }

            response?.let {
                if (it.errCode == "0000" && it.data != null) {
                    // placeholder - 搜尋近欄位中的輪播文字
                    setSearchBarPlaceholderCarouselLiveData((it.data as HotKeywordData).placeholder)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: hideLoading()
        }
    }

    /**
     * Goes through the public getter, so the LiveData is created here if nobody has accessed it
     * yet. A null list is posted as null.
     */
    private fun setSearchBarPlaceholderCarouselLiveData(searchBarPlaceholderCarousel: List<String>?)
    {
        searchBarPlaceholderCarouselLiveData.postValue(searchBarPlaceholderCarousel)
    }

    /**
     * Gives the same FavourRepository to every XMainViewModel it creates.
     */
    class XMainViewModelFactory(private val repository: FavourRepository)
        : ViewModelProvider.Factory {
        /**
         * Accepts XMainViewModel or any supertype of it, because isAssignableFrom checks whether
         * modelClass can hold an XMainViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(XMainViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return XMainViewModel(repository) as T
            }

            // Reached for any class that cannot hold an XMainViewModel, so a misconfigured
            // provider fails at creation time.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
