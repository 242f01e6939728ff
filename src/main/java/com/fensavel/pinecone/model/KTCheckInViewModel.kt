/*
 * Backs a daily check-in screen by keeping one LiveData holder for each piece of screen state and
 * filling those holders from network callbacks with postValue. Each holder is a lateinit field
 * that only its getter creates, so the getter must run before any loader that posts to that field;
 * otherwise the loader throws UninitializedPropertyAccessException. The login and adult flags come
 * from holders built on the passed SharedPreferences, with a key and a false default, rather than
 * from the network. The advert, product and search-tag loaders post an empty list on failure so
 * observers still receive a value, while the rules, status and picture loaders post nothing on
 * failure.
 */
package com.fensavel.pinecone.model

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.volley.Response
import com.fensavel.pinecone.R
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.connection.DejavuAPIRequest
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil

class KTCheckInViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The sharedPrefs argument is only used on the first call. Later calls return the same holder
     * even if they pass different preferences.
     */
    fun getIsLogin(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (this::isLogin.isInitialized) {
        } else {
            isLogin = KTSPBooleanLiveData(sharedPrefs, "user_login", false)
        }
        return isLogin
    }

    fun getIsAdultEnable(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if (this::isAdultEnable.isInitialized) {
        } else {
            isAdultEnable = KTSPBooleanLiveData(sharedPrefs, "user_is_adult", false)
        }
        return isAdultEnable
    }

    fun getIsRefresh(): MutableLiveData<Boolean> {
        if (this::isRefresh.isInitialized) {
        } else {
            isRefresh = MutableLiveData()
        }
        return isRefresh
    }

    fun getAdvertList(): LiveData<List<Adverts>> {
        if (this::advertList.isInitialized) {
        } else {
            advertList = MutableLiveData()
        }
        return advertList
    }

    fun getSearchTagList(): LiveData<List<HotSearchTag>> {
        if (this::searchTag.isInitialized) {

        } else {
            searchTag = MutableLiveData()
        }
        return searchTag
    }

    fun getCheckInRule(): LiveData<CheckInRules> {
        if (this::checkInRules.isInitialized) {

        } else {
            checkInRules = MutableLiveData()
        }
        return checkInRules
    }

    fun getCheckInStatus(): LiveData<CheckInStatus> {
        if (this::checkInStatus.isInitialized) {

        } else {
            checkInStatus = MutableLiveData()
        }
        return checkInStatus
    }

    fun getGuessYouLike(): LiveData<List<ProductList>> {
        if (this::productList.isInitialized) {

        } else {
            productList = MutableLiveData()
        }
        return productList
    }

    fun getCheckInResult(): LiveData<String> {
        if (this::checkingResult.isInitialized) {

        } else {
            checkingResult = MutableLiveData()
        }
        return checkingResult
    }

    fun getErrorResult(): LiveData<String> {
        if (this::errorResult.isInitialized) {

        } else {
            errorResult = MutableLiveData()
        }
        return errorResult
    }

    fun getUerPic(): LiveData<String> {
        if (this::userPic.isInitialized) {

        } else {
            userPic = MutableLiveData()
        }
        return userPic
    }

    fun loadAdvertList() {
        // When ADHDCheckUtil already returns at least one valid advert, that list is posted and no
        // request is made.
        if (ADHDCheckUtil.getValidCheckInAdverts(getApplication()).size > 0) {
            advertList.postValue(ADHDCheckUtil.getValidCheckInAdverts(getApplication()))
        } else {
            val result = APIRequest.doGetAdverts(
                getApplication(),
                Response.Listener {
                    if (JsonParserUtil.isSuccess(it)) {
                        // The parse result is not used directly. The posted list is read back
                        // through ADHDCheckUtil, so only adverts that the util returns as valid
                        // reach observers.
                        JsonParserUtil.parseCheckInAdverts(getApplication(), it)
                        if (ADHDCheckUtil.getValidCheckInAdverts(getApplication()).size > 0) {
                            advertList.postValue(ADHDCheckUtil.getValidCheckInAdverts(getApplication()))
                        } else {
                            advertList.postValue(listOf())
                        }
                    } else {
                        advertList.postValue(listOf())
                    }
                },
                Response.ErrorListener {
                    advertList.postValue(listOf())
                }
            )
            // A false return from the request call leads to an empty list being posted, so
            // observers get a value even when no callback will run.
            if (!result) {
                advertList.postValue(listOf())
            }
        }
    }

    fun loadGuessYouLikeList(user_id: String) {

        // isRefresh is set to false on every path: success, error and a false return from the
        // request call. getIsRefresh must therefore have been called before this method.
        val result = APIRequest.doGetGuessYouLikeProductListNoLimit(getApplication(), user_id, 1,
                Response.Listener {
                    isRefresh.postValue(false)
                    if (JsonParserUtil.isSuccess(it)) {
                        val mProductList = ArrayList<ProductList>()
                        val productIdList = ArrayList<String>()
                        // The response is parsed with a limit of 20, and that whole list is what
                        // gets posted below.
                        val resultList = JsonParserUtil.parseProductListWithLimit(it, 20)
                        for (productList: ProductList in resultList) {
                            // The size is checked before each add, so the loop stops after ten
                            // ids. With 25 results, indexes 0 to 9 are collected and the loop
                            // breaks on the eleventh.
                            if (productIdList.size > 9) {
                                break
                            }
                            val id = productList.display_id
                            productIdList.add(id)
                            mProductList.add(productList)
                        }
                        // update Dejavu
                        DejavuAPIRequest.doRecommended(getApplication(), productIdList, "",
                            Response.Listener {

                            }, Response.ErrorListener  {

                        })
                        // Observers receive the full parsed list, not only the ten items whose ids
                        // were sent to DejavuAPIRequest.doRecommended.
                        productList.postValue(resultList)
                    } else {
                        productList.postValue(listOf())
                    }
                }, Response.ErrorListener {
                    isRefresh.postValue(false)
                    productList.postValue(listOf())
                })
        if (!result) {
            isRefresh.postValue(false)
            productList.postValue(listOf())
        }
    }

    fun loadSearchTag() {

        // The hot-search list on the application-wide PineCone instance serves as a cache. A
        // non-empty cache is posted without a request.
        if (PineCone.getInstance(getApplication()).hotSearchesArrayList.size > 0) {
            searchTag.postValue(PineCone.getInstance(getApplication()).hotSearchesArrayList)
        } else {
            val result = APIRequest.doGetHotSearches(getApplication(),
                    Response.Listener {
                        if (JsonParserUtil.isSuccess(it)) {
                            if (PineCone.getInstance(getApplication()).hotSearchesArrayList != null) {
                                PineCone.getInstance(getApplication()).hotSearchesArrayList.clear()
                                // The cached list is cleared and then refilled, so later calls to
                                // loadSearchTag post these tags without fetching them again.
                                PineCone.getInstance(getApplication()).hotSearchesArrayList.addAll(JsonParserUtil.parseHotSearches(it))
                            }

                            // The response is parsed a second time here to produce the posted
                            // list, separate from the one copied into the cache.
                            searchTag.postValue(JsonParserUtil.parseHotSearches(it))
                        } else {
                            searchTag.postValue(listOf())
                        }
                    },
                    Response.ErrorListener {
                        searchTag.postValue(listOf())
                    })
            if (!result) {
                searchTag.postValue(listOf())
            }
        }

    }

    fun loadCheckInRules() {

        // If the response is unsuccessful or the request errors, checkInRules is left unchanged
        // and observers get no new value.
        APIRequest.doGetDailyCheckInRule(getApplication(),
                Response.Listener {
                    if (!JsonParserUtil.isSuccess(it)) {

                        return@Listener
                    }

                    checkInRules.postValue(JsonParserUtil.parseCheckInRules(it))
                },
                Response.ErrorListener {

                })

    }

    /**
     * Also called from doCheckIn to fetch the status again. Like loadCheckInRules, it posts
     * nothing on failure.
     */
    fun loadCheckInStatus() {
        APIRequest.doGetCheckInStatus(getApplication(),
                Response.Listener {
                    if (!JsonParserUtil.isSuccess(it)) {

                        return@Listener
                    }

                    checkInStatus.postValue(JsonParserUtil.parseCheckInStatus(it))
                },
                Response.ErrorListener {

                })
    }

    fun doCheckIn() {
        APIRequest.doDailyCheckIn(getApplication(),
                Response.Listener {
                    if (!JsonParserUtil.isSuccess(it)) {
                        // A server-reported failure posts the response's "msg" text to
                        // errorResult. A network error, handled below, posts the localized
                        // no_network string instead.
                        errorResult.postValue(it.optString("msg"))
                        return@Listener
                    }
                    // A status object embedded in the check-in response updates checkInStatus
                    // without a separate request.
                    if (it.has("status")) {
                        val statusJson = it.optJSONObject("status")
                        checkInStatus.postValue(JsonParserUtil.parseCheckInStatus(statusJson))
                    }


                    // The value read here is the last one delivered on the main thread, which need
                    // not be the status just posted. If it says today is not checked, the status
                    // is fetched again; if the value is null, no reload happens.
                    if (checkInStatus.value?.is_today_check == false) {
                        loadCheckInStatus()
                    }

                    // The whole JSON response is posted as a string, and the screen interprets it.
                    checkingResult.postValue(it.toString())

                },
                Response.ErrorListener {
                    errorResult.postValue(getApplication<Application>().getString(R.string.no_network))
                })
    }

    fun doGetUserPic() {
        APIRequest.doGetUserPic(getApplication(),
                Response.Listener {
                    if (JsonParserUtil.isSuccess(it)) {
                        val picString = it.optString("picture")
                        // The picture string is stored on the PineCone instance before it is
                        // posted, so other readers of that instance see the same value.
                        PineCone.getInstance(getApplication()).setUserPic(picString)
                        userPic.postValue(picString)
                    }
                },
                Response.ErrorListener {

                })
    }

    /**
     * The getters above are the only place these fields are created. A loader that posts to a
     * field whose getter has not yet been called fails at runtime.
     */
    private lateinit var isRefresh: MutableLiveData<Boolean>
    private lateinit var isLogin: KTSPLiveData<Boolean>
    private lateinit var isAdultEnable: KTSPLiveData<Boolean>
    private lateinit var advertList: MutableLiveData<List<Adverts>>
    private lateinit var searchTag: MutableLiveData<List<HotSearchTag>>
    private lateinit var checkInRules: MutableLiveData<CheckInRules>
    private lateinit var checkInStatus: MutableLiveData<CheckInStatus>
    private lateinit var productList: MutableLiveData<List<ProductList>>
    private lateinit var checkingResult: MutableLiveData<String>
    private lateinit var errorResult: MutableLiveData<String>
    private lateinit var userPic: MutableLiveData<String>
}
