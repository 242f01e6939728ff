/*
 * Holds the state of a category product page as LiveData and fills it from network calls made
 * through APIRequest, which report back through success and error callbacks. Each backing
 * MutableLiveData is created lazily by its public getter, and the load methods write to those
 * backing fields directly. Each load method posts an empty list or an empty string on failure, so
 * observers still get a value. It also keeps a favourites list in step: a local Room repository is
 * changed first, then a remote API. A nested factory supplies the repository and Application to
 * the constructor.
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
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.Adverts
import com.fensavel.pinecone.model.CategoryBanner
import com.fensavel.pinecone.model.CategoryMenu
import com.fensavel.pinecone.model.KTSPBooleanLiveData
import com.fensavel.pinecone.model.KTSPLiveData
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil

import kotlinx.coroutines.launch

class KTCatProductListViewModel(
    private val repository: FavourRepository,
    application: Application
) : AndroidViewModel(application) {

    //最大頁數
    private lateinit var _maxPage: MutableLiveData<Int>
    /**
     * Reading a getter creates its backing field on first use, and later reads return the same
     * instance. The load methods post straight to the backing fields, so each field they write
     * must have been read through its getter first, for example by registering an observer.
     * Otherwise Kotlin throws UninitializedPropertyAccessException on the lateinit access.
     */
    val maxPage: LiveData<Int>
        get() {
            if (!::_maxPage.isInitialized) {
                _maxPage = MutableLiveData<Int>()
            }
            return _maxPage
        }

    //分類標題
    private lateinit var _categoryTitle: MutableLiveData<String>
    val categoryTitle: LiveData<String>
        get() {
            if (!::_categoryTitle.isInitialized) {
                _categoryTitle = MutableLiveData<String>()
            }
            return _categoryTitle
        }

    //分類橫幅
    private lateinit var _categoryBanner: MutableLiveData<CategoryBanner>
    val categoryBanner: LiveData<CategoryBanner>
        get() {
            if (!::_categoryBanner.isInitialized) {
                _categoryBanner = MutableLiveData<CategoryBanner>()
            }
            return _categoryBanner
        }

    //麵包屑分類標題
    private lateinit var _breadcrumb: MutableLiveData<String>
    val breadcrumb: LiveData<String>
        get() {
            if (!::_breadcrumb.isInitialized) {
                _breadcrumb = MutableLiveData<String>()
            }
            return _breadcrumb
        }

    //季節性圖片資訊
    private lateinit var _seasonalImg: MutableLiveData<String>
    val seasonalImg: LiveData<String>
        get() {
            if (!::_seasonalImg.isInitialized) {
                _seasonalImg = MutableLiveData<String>()
            }
            return _seasonalImg
        }

    private lateinit var _isShowLoading: MutableLiveData<Boolean>
    /**
     * Set to true only when loadProductList requests page 1. It is set back to false by both of
     * that call's callbacks, and also when the call reports that it did not start.
     */
    val isLoading: MutableLiveData<Boolean>
        get() {
            if (!::_isShowLoading.isInitialized) {
                _isShowLoading = MutableLiveData<Boolean>()
            }
            return _isShowLoading
        }

    private lateinit var _serverError: MutableLiveData<Boolean>
    /**
     * Only loadCatPopProductList writes this flag: true for an unsuccessful or failed response,
     * false for a successful one.
     */
    val isServerError: MutableLiveData<Boolean>
        get() {
            if (!::_serverError.isInitialized) {
                _serverError = MutableLiveData<Boolean>()
            }
            return _serverError
        }

    private lateinit var _isRefresh: MutableLiveData<Boolean>
    /**
     * Only loadProductList writes this, and it only ever posts false, to end a refresh the UI
     * started.
     */
    fun getIsRefresh(): MutableLiveData<Boolean> {
        if (!::_isRefresh.isInitialized) {
            _isRefresh = MutableLiveData<Boolean>()
        }
        return _isRefresh
    }


    private var isAdult: KTSPLiveData<Boolean>? = null
    /**
     * A null prefs returns null and caches nothing. The first non-null prefs builds a
     * KTSPBooleanLiveData on key "user_is_adult" with default false. Later calls return that same
     * instance, whichever prefs they pass.
     */
    fun getIsUserAdult(sharedPrefs: SharedPreferences?): KTSPLiveData<Boolean>? {
        if (sharedPrefs == null) return null

        if (isAdult == null) {
            this.isAdult = KTSPBooleanLiveData(sharedPrefs, "user_is_adult", false)
        }

        return this.isAdult
    }

    private lateinit var _productList: MutableLiveData<List<ProductList>>
    val productList: LiveData<List<ProductList>>
        get() {
            if (!::_productList.isInitialized) {
                _productList = MutableLiveData<List<ProductList>>()
            }
            return _productList
        }

    private lateinit var _catPopProductList: MutableLiveData<List<ProductList>>
    val catPopProductList: LiveData<List<ProductList>>
        get() {
            if (!::_catPopProductList.isInitialized) {
                _catPopProductList = MutableLiveData<List<ProductList>>()
            }
            return _catPopProductList
        }

    private lateinit var _advertList: MutableLiveData<List<Adverts>>
    val advertList: LiveData<List<Adverts>>
        get() {
            if (!::_advertList.isInitialized) {
                _advertList = MutableLiveData<List<Adverts>>()
            }
            return _advertList
        }

    fun loadAdvertList() {
        // When ADHDCheckUtil already yields valid adverts, they are posted and no request is made.
        if (ADHDCheckUtil.getValidAppProductListCommonAdverts(getApplication()).size > 0) {
            _advertList.postValue(ADHDCheckUtil.getValidAppProductListCommonAdverts(getApplication()))
            return
        }

        APIRequest.doGetAdverts(
            getApplication(),
            { data ->
                val isSuccess = JsonParserUtil.isSuccess(data)
                if (!isSuccess) {
                    _advertList.postValue(listOf())
                }
                else {
                    // The return value of the parser is not used. The list is read again through
                    // ADHDCheckUtil, so what gets posted is whatever that check yields after
                    // parsing, or an empty list if it yields nothing.
                    JsonParserUtil.parseListCommonAdverts(
                        getApplication(),
                        data
                    )
                    if(ADHDCheckUtil.getValidAppProductListCommonAdverts(getApplication()).size > 0) {
                        _advertList.postValue(ADHDCheckUtil.getValidAppProductListCommonAdverts(getApplication()))
                    }
                    else {
                        _advertList.postValue(listOf())
                    }
                }

            },
            { error ->
                _advertList.postValue(listOf())
            })
    }

    fun loadProductList(catId : Int, page : Int, order : String, sort : String) {
            // Only the first page shows the loading indicator; later pages load without it.
            if (page == 1) {
                _isShowLoading.postValue(true)
            }
            val isProcess = APIRequest.doGetProductList(
                getApplication(),
                page,
                catId,
                order,
                sort,
                { jsonObject ->
                    _isRefresh.postValue(false)
                    _isShowLoading.postValue(false)
                    val isSuccess = JsonParserUtil.isSuccess(jsonObject)
                    if (!isSuccess) {
                        _productList.postValue(listOf())
                    } else {
                        // If jsonObject or its "info" object is null, this gives -1. If "info"
                        // exists but has no "total_pages", optInt returns 0. For example,
                        // {"info":{"total_pages":5}} gives 5.
                        val totalPages = jsonObject?.optJSONObject("info")?.optInt("total_pages") ?: -1
                        // This is a direct set, unlike the postValue calls around it, so it needs
                        // this callback to run on the main thread.
                        _maxPage.value = totalPages
                        _productList.postValue(JsonParserUtil.parseProductList(jsonObject))
                    }
                },
                { error ->
                    _isRefresh.postValue(false)
                    _isShowLoading.postValue(false)
                    _productList.postValue(listOf())
                }
            )

            // A false return from doGetProductList clears the refresh and loading flags here so
            // they don't stay on. The product list keeps its previous value in this case.
            if (!isProcess) {
                _isRefresh.postValue(false)
                _isShowLoading.postValue(false)
            }
    }

    fun loadCatPopProductList(catId: Int) {
        val isProcess = APIRequest.doGetCategoryPopularProductList(
            getApplication(),
            catId,
            { jsonObject ->
                val isSuccess = JsonParserUtil.isSuccess(jsonObject)
                if (!isSuccess) {
                    _serverError.postValue(true)
                    _catPopProductList.postValue(listOf())
                } else {
                    _serverError.postValue(false)
                    _catPopProductList.postValue(JsonParserUtil.parseProductList(jsonObject))
                }
            },
            { error ->
                _serverError.postValue(true)
                _catPopProductList.postValue(listOf())
            }
        )

        // A request that did not start posts an empty list but leaves isServerError unchanged.
        if (!isProcess) {
            _catPopProductList.postValue(listOf())
        }
    }

    fun loadCategoryInfo(cat_id : Int) {
        val isProcess = APIRequest.doGetCategoryPageInfo(
            getApplication(),
            cat_id.toString(),
            { jsonObject ->
                val isSuccess = JsonParserUtil.isSuccess(jsonObject)
                // An unsuccessful response clears only the seasonal image. The menu, breadcrumb,
                // title and banner keep their previous values.
                if (!isSuccess) {
                    _seasonalImg.postValue("")
                    return@doGetCategoryPageInfo
                }

                val subCats = jsonObject.optJSONArray("categories")
                // optJSONArray gives null when "categories" is missing, and that null is passed to
                // the parser as is.
                _catMenuList.postValue(JsonParserUtil.parseCategoryMenu(subCats))

                val breadcrmbs = jsonObject.optJSONArray("breadcrum")
                breadcrmbs?.let { value ->
                    _breadcrumb.postValue(value.toString())
                    val cats = JsonParserUtil.parseCategoryMenu(value)
                    // The title comes from the last breadcrumb entry, and only when there are at
                    // least two. For example, three entries post cats[2].name, while a single
                    // entry posts no title.
                    if(cats != null && cats.size > 1) {
                        val category = cats[cats.size-1]
                        // The title and banner are posted only if their getters were read before,
                        // so these two fields never throw here.
                        if (::_categoryTitle.isInitialized) {
                            _categoryTitle.postValue(category.name)
                        }
                    }
                }

                val categoryBanner = jsonObject.optJSONObject("category_banner")
                if(categoryBanner != null) {
                    val categoryBannerInfo = JsonParserUtil.parseCategoryBanner(categoryBanner)
                    if (::_categoryBanner.isInitialized) {
                        _categoryBanner.postValue(categoryBannerInfo)
                    }
                    // The seasonal image prefers image_url, then img_mobile, and falls back to an
                    // empty string when both are empty or null.
                    if(!FormCheckUtil.checkEmptyNull(categoryBannerInfo.image_url)) {
                        _seasonalImg.postValue(categoryBannerInfo.image_url)
                    }
                    else if(!FormCheckUtil.checkEmptyNull(categoryBannerInfo.img_mobile)) {
                        _seasonalImg.postValue(categoryBannerInfo.img_mobile)
                    }
                    else {
                        _seasonalImg.postValue("")
                    }
                }
                else {
                    _seasonalImg.postValue("")
                }

            },
            { error ->
                _seasonalImg.postValue("")
            }
        )

        // A request that did not start clears only the seasonal image.
        if (!isProcess) {
            _seasonalImg.postValue("")
        }
    }

    private lateinit var _catMenuList: MutableLiveData<List<CategoryMenu>>
    val catMenuList: LiveData<List<CategoryMenu>>
        get() {
            if (!::_catMenuList.isInitialized) {
                _catMenuList = MutableLiveData<List<CategoryMenu>>()
            }
            return _catMenuList
        }

    fun addCollectToDB(userID:String?, displayId:String?) {
        // A null or blank user or product id ends the call with no local or remote change.
        if(userID.isNullOrBlank() || displayId.isNullOrBlank()) return

        // The Room row is written before the remote call, with a null first field and the current
        // epoch milliseconds as text. The remote result is only logged, so a failed server call
        // leaves the local row in place.
        viewModelScope.launch {
            repository.addFavourCommodity(
                XProjFavour(
                    null, userID, displayId,
                    System.currentTimeMillis().toString()
                )
            )
            val result = ApiRepository.addFavourCommodity(displayId)
            XLog.v(
                "KTCatProductListViewModel",
                "addCollectToDB, userID=${userID}, displayId=${displayId}, result.isSuccess=${result.isSuccess()}"
            )
        }
    }

    fun removeCollectFromDB(userID:String?, displayId:String?) {
        if(userID.isNullOrBlank() || displayId.isNullOrBlank()) return

        viewModelScope.launch {
            // The local row is removed before the remote call. As with adding, the remote result
            // is only logged and the local change is not reversed on failure.
            repository.removeFavourCommodity(
                userID, displayId
            )
            val result = ApiRepository.removeFavourCommodity(displayId)
            XLog.v(
                "KTCatProductListViewModel",
                "removeCollectFromDB, userID=${userID}, displayId=${displayId}, result.isSuccess=${result.isSuccess()}"
            )
        }
    }

    /**
     * The factory carries the FavourRepository and Application that the ViewModel constructor
     * needs, which the default ViewModelProvider cannot supply.
     */
    class KTCatProductListViewModelFactory(
        private val repository: FavourRepository,
        private val application: Application
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any class that KTCatProductListViewModel can be assigned to gets a new instance; any
            // other class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(KTCatProductListViewModel::class.java))
                return KTCatProductListViewModel(repository, application) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
