/*
 * Backs a daily check-in screen with LiveData holders that views observe and load methods fill
 * from network callbacks. Each holder is created lazily by its getter, while the load methods
 * write to the backing field directly, so a holder's getter must run before its loader or the
 * lateinit access throws UninitializedPropertyAccessException. Loaders call APIRequest endpoints,
 * parse replies with JsonParserUtil and publish with postValue, so results arrive asynchronously
 * from any thread. The list loaders post an empty list on every failure path, so observers always
 * get a value. Favourite changes go to the local FavourRepository first, then to ApiRepository,
 * inside viewModelScope coroutines.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.connection.DejavuAPIRequest
import com.fensavel.pinecone.model.Adverts
import com.fensavel.pinecone.model.CheckInRules
import com.fensavel.pinecone.model.CheckInStatus
import com.fensavel.pinecone.model.HotSearchTag
import com.fensavel.pinecone.model.KTSPBooleanLiveData
import com.fensavel.pinecone.model.KTSPLiveData
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.PconePersistentDbRepository
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The repository is used only by the favourite methods. The factory at the bottom supplies it, and
 * the application gives getApplication() a context for requests and caches.
 */
class KTCheckInViewModel(private val repository: FavourRepository, application: Application) : AndroidViewModel(application) {

    private lateinit var _isLogin: KTSPLiveData<Boolean>
    /**
     * Returns null without preferences. The first non-null preferences passed bind the
     * "user_login" key, defaulting to false, and later calls return that same instance whatever
     * preferences they pass.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences?): KTSPLiveData<Boolean>? {
        return if (sharedPrefs == null) {
            null
        } else {
            if (!::_isLogin.isInitialized) {
                _isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
            }
            _isLogin
        }
    }
    private lateinit var _isAdultEnable: KTSPLiveData<Boolean>
    /**
     * Works like getIsLogin, but for the "user_is_adult" key, defaulting to false.
     */
    fun getIsAdultEnable(sharedPrefs: SharedPreferences?): KTSPLiveData<Boolean>? {
        return if (sharedPrefs == null) {
            null
        } else {
            if (!::_isAdultEnable.isInitialized) {
                _isAdultEnable = KTSPBooleanLiveData(sharedPrefs, "user_is_adult", false)
            }
            _isAdultEnable
        }
    }

    private lateinit var _isRefresh: MutableLiveData<Boolean>
    /**
     * Exposed as mutable so the view can set it. loadGuessYouLikeList posts false on each of its
     * outcomes, which ends the refresh.
     */
    fun getIsRefresh() : MutableLiveData<Boolean> {
        if (!::_isRefresh.isInitialized) {
            _isRefresh = MutableLiveData()
        }
        return _isRefresh
    }

    private lateinit var _advertList: MutableLiveData<List<Adverts>>
    /**
     * Must be called before loadAdvertList, which posts to _advertList directly.
     */
    fun getAdvertList(): LiveData<List<Adverts>> {
        if (!::_advertList.isInitialized) {
            _advertList = MutableLiveData()
        }
        return _advertList
    }

    private lateinit var _searchTag: MutableLiveData<List<HotSearchTag>>
    fun getSearchTagList(): LiveData<List<HotSearchTag>> {
        if (!::_searchTag.isInitialized) {
            _searchTag = MutableLiveData()
        }
        return _searchTag
    }

    private lateinit var _checkInRules: MutableLiveData<CheckInRules>
    fun getCheckInRule() :LiveData<CheckInRules> {
        if (!::_checkInRules.isInitialized) {
            _checkInRules =
                MutableLiveData()
        }
        return _checkInRules
    }

    private lateinit var _checkInStatus: MutableLiveData<CheckInStatus>
    fun getCheckInStatus() : LiveData<CheckInStatus> {
        if (!::_checkInStatus.isInitialized) {
            _checkInStatus =
                MutableLiveData()
        }
        return _checkInStatus
    }

    private lateinit var _productList : MutableLiveData<List<ProductList>>
    fun getGuessYouLike() : LiveData<List<ProductList>> {
        if (!::_productList.isInitialized) {
            _productList = MutableLiveData()
        }
        return _productList
    }

    private lateinit var _checkingResult : MutableLiveData<String>
    fun getCheckInResult() : LiveData<String> {
        if (!::_checkingResult.isInitialized) {
            _checkingResult = MutableLiveData()
        }
        return _checkingResult
    }

    private lateinit var _errorResult : MutableLiveData<String>
    fun getErrorResult() : LiveData<String> {
        if (!::_errorResult.isInitialized) {
            _errorResult = MutableLiveData()
        }
        return _errorResult
    }

    private lateinit var _userPic: MutableLiveData<String>
    fun getUerPic() : LiveData<String> {
        if (!::_userPic.isInitialized) {
            _userPic = MutableLiveData()
        }
        return _userPic
    }

    /**
     * Uses the check-in adverts ADHDCheckUtil already reports as valid and only goes to the
     * network when there are none. getValidCheckInAdverts is called again for the posted value
     * rather than reusing validAdverts.
     */
    fun loadAdvertList() {

        val validAdverts = ADHDCheckUtil.getValidCheckInAdverts(getApplication())
        if (validAdverts.size > 0) {
            _advertList.postValue(ADHDCheckUtil.getValidCheckInAdverts(getApplication()))
        } else {
            val isSuccessAPI = APIRequest.doGetAdverts(getApplication(), { onSuccess ->
                val isSuccess = JsonParserUtil.isSuccess(onSuccess)
                if (isSuccess) {

                    //Parse, store, and post valid check in advert list
                    JsonParserUtil.parseCheckInAdverts(getApplication(), onSuccess)
                    // After parseCheckInAdverts stores the response, the valid list is read back
                    // through ADHDCheckUtil, so only adverts it accepts are posted.
                    if (ADHDCheckUtil.getValidCheckInAdverts(getApplication()).size > 0) {
                        _advertList.postValue(ADHDCheckUtil.getValidCheckInAdverts(getApplication()))
                    } else {
                        _advertList.postValue(listOf())
                    }
                } else {
                    _advertList.postValue(listOf())
                }
            }, {
                _advertList.postValue(listOf())
            })

            // A false return means the request was not issued, so no callback will post; an empty
            // list is posted here instead.
            if (!isSuccessAPI) {
                _advertList.postValue(listOf())
            }
        }
    }

    fun loadGuessYouLikeList(userId: String) {
        // The view must have called getIsRefresh and getGuessYouLike first, since the callbacks
        // post to both fields directly.
        val isSuccessAPI = APIRequest.doGetGuessYouLikeProductListNoLimit(getApplication(), userId, 1,{ onSuccess ->
            _isRefresh.postValue(false)
            val isSuccess_items = JsonParserUtil.isSuccess(onSuccess)

            if (isSuccess_items) {

                val productsBuffer = ArrayList<ProductList>()
                val productIdList = ArrayList<String>()

                // At most 20 products are parsed from the response, and this whole list is what
                // gets posted.
                val allProducts = JsonParserUtil.parseProductListWithLimit(onSuccess, 20)
                val allProductsIterator = allProducts.iterator()

                // Report at most the first 10 products as recommended
                var i = 0
                // Stops at 10 items or at the end of the list. For example, 15 parsed products
                // yield 10 IDs, while 4 yield 4.
                while (i < 10 && allProductsIterator.hasNext()) {
                    val currentProduct = allProductsIterator.next()
                    productIdList.add(currentProduct.display_id)
                    productsBuffer.add(currentProduct)
                    i += 1
                }

                // Sends the collected IDs with an empty string argument and no-op callbacks, so
                // the outcome of this call never affects the posted list.
                DejavuAPIRequest.doRecommended(getApplication(), productIdList, "", {}, {})
                _productList.postValue(allProducts)


            } else {
                _productList.postValue(listOf())
            }
        }, {
            _isRefresh.postValue(false)
            _productList.postValue(listOf())
        })

        if (!isSuccessAPI) {
            _isRefresh.postValue(false)
            _productList.postValue(listOf())
        }
    }

    fun loadSearchTag() {
        // The hot-search list cached on the PineCone singleton is served when it is non-empty.
        // Otherwise it is fetched, and a failed fetch leaves the cache empty.
        if (PineCone.getInstance(getApplication()).hotSearchesArrayList.size > 0) {
            _searchTag.postValue(PineCone.getInstance(getApplication()).hotSearchesArrayList)
        } else {
            val isSuccessAPI = APIRequest.doGetHotSearches(getApplication(), { onSuccess ->
                val isSuccess = JsonParserUtil.isSuccess(onSuccess)
                if (isSuccess) {
                    PineCone.getInstance(getApplication()).hotSearchesArrayList
                    // Clearing before addAll makes the cache hold exactly the latest response
                    // rather than accumulating duplicates.
                    PineCone.getInstance(getApplication()).hotSearchesArrayList.clear()
                    PineCone.getInstance(getApplication()).hotSearchesArrayList
                        .addAll(JsonParserUtil.parseHotSearches(onSuccess))
                    // The response is parsed a second time for the posted value, so observers get
                    // a list separate from the cached one.
                    _searchTag.postValue(JsonParserUtil.parseHotSearches(onSuccess))
                } else {
                    _searchTag.postValue(listOf())
                }
            }, {
                _searchTag.postValue(listOf())
            })

            if (!isSuccessAPI) {
                _searchTag.postValue(listOf())
            }
        }
    }

    /**
     * Only a successful reply posts. Failures are just printed, so observers keep their previous
     * value or none at all.
     */
    fun loadCheckInRules() {
        APIRequest.doGetDailyCheckInRule(getApplication(), { onSuccess ->
            if (JsonParserUtil.isSuccess(onSuccess)) {
                _checkInRules.postValue(JsonParserUtil.parseCheckInRules(onSuccess))
            }
        }, {
            error ->
            error.printStackTrace()
        })
    }

    /**
     * Also invoked by doCheckIn when the returned status still lacks today's check.
     */
    fun loadCheckInStatus() {
        APIRequest.doGetCheckInStatus(getApplication(), { onSuccess ->
            if (JsonParserUtil.isSuccess(onSuccess)) {
                _checkInStatus.postValue(JsonParserUtil.parseCheckInStatus(onSuccess))
            }
        }, {
            error -> error.printStackTrace()
        })
    }

    /**
     * A reply that is not a success posts its "msg" text to _errorResult. A successful one updates
     * the status and then posts the whole reply as a string.
     */
    fun doCheckIn() {
        APIRequest.doDailyCheckIn(getApplication(), { onSuccess ->
            val isSuccess = JsonParserUtil.isSuccess(onSuccess)
            if (!isSuccess) {
                _errorResult.postValue(onSuccess.optString("msg"))
            } else {
                // Check in success, update UI
                var currentStatus: CheckInStatus? = _checkInStatus.value
                // When the reply has no "status" object, currentStatus stays as the last value on
                // the main thread, which may not yet include a pending postValue.
                if (onSuccess.has("status")) {
                    val dailyCheckInStatus: JSONObject? = onSuccess.optJSONObject("status")
                    currentStatus = JsonParserUtil.parseCheckInStatus(dailyCheckInStatus)
                    _checkInStatus.postValue(currentStatus)
                }

                // Reload check-in status when the current one is not marked as checked in today
                if (currentStatus != null && !currentStatus.is_today_check) {
                    loadCheckInStatus()
                }

                // Post the raw check-in response
                _checkingResult.postValue(onSuccess.toString())
            }
        }, {
            error -> error.printStackTrace()
            // Transport errors show the localized no_network text instead of a server message.
            _errorResult.postValue(getApplication<Application>().getString(R.string.no_network))
        })
    }

    /**
     * The picture URL is persisted through PconePersistentDbRepository before posting, so it
     * remains available outside this ViewModel.
     */
    fun doGetUserPic() {
        APIRequest.doGetUserPic(getApplication(), { onSuccess ->
            if (JsonParserUtil.isSuccess(onSuccess)) {
                val userPic = onSuccess.optString("picture")
                PconePersistentDbRepository.setUserPic(userPic)
                _userPic.postValue(userPic)
            }
        }, {
            error -> error.printStackTrace()
        })
    }

    fun addCollectToDB(userID: String?, displayId: String?) {
        // Null or blank IDs make the call do nothing, with no local or remote change.
        if (!userID.isNullOrBlank() && !displayId.isNullOrBlank()) {
            viewModelScope.launch {
                // The first field is passed as null, and the time the item was added is stored as
                // epoch milliseconds in string form.
                val collectItem = XProjFavour(
                    null,
                    userID,
                    displayId,
                    System.currentTimeMillis().toString()
                )
                // The local row is written before the remote call. A remote failure is only logged
                // and does not undo the local insert.
                repository.addFavourCommodity(collectItem)

                val result = ApiRepository.addFavourCommodity(displayId)
                XLog.v(
                    "KTCheckInViewModel",
                    "addCollectToDB, userID=$userID, displayId=$displayId, result.isSuccess=${result.isSuccess()}"
                )
            }
        }
    }

    fun removeCollectFromDB(userID: String?, displayId: String?) {
        // Same guard as addCollectToDB.
        if (!userID.isNullOrBlank() && !displayId.isNullOrBlank()) {
            viewModelScope.launch {
                // The local deletion happens first. The remote result is only logged, so a failed
                // remote removal leaves the item gone locally.
                repository.removeFavourCommodity(userID, displayId)

                val result = ApiRepository.removeFavourCommodity(displayId)
                XLog.v(
                    "KTCheckInViewModel",
                    "removeCollectFromDB, userID=$userID, displayId=$displayId, result.isSuccess=${result.isSuccess()}"
                )
            }
        }
    }

    /**
     * Lets ViewModelProvider build this ViewModel with its repository and application. Requests
     * for any other class throw IllegalArgumentException.
     */
    class KTCheckInViewModelFactory(private val repository: FavourRepository, private val application: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(KTCheckInViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return KTCheckInViewModel(repository, application) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
