/*
 * Holds the state of a category product screen and fills it from server requests. Each piece of
 * state is a LiveData created lazily by its getter, and the two boolean flags are backed by shared
 * preferences. The load methods start requests through APIRequest, parse the replies with
 * JsonParserUtil and post the results to these LiveData fields. Most load methods write fields
 * without checking them first, so the screen must request a getter before calling a load method
 * that writes its field. On error or an unsuccessful reply, most fields receive an empty list or
 * empty string rather than being left unset.
 */
package com.fensavel.pinecone.model

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil

class KTCatProductListViewModel (application: Application) : AndroidViewModel(application){

    // Created by the getters below; the load methods expect them to have been requested first.
    private lateinit var isAdult: KTSPLiveData<Boolean>
    private lateinit var isMoveTop: KTSPLiveData<Boolean>
    private lateinit var mutableMaxPage: MutableLiveData<Int>
    private lateinit var mutableCategoryTitle: MutableLiveData<String>
    private lateinit var mutableCategoryBanner: MutableLiveData<CategoryBanner>
    private lateinit var mutableBreadcrumb: MutableLiveData<String>
    private lateinit var mutableCatMenuList: MutableLiveData<List<CategoryMenu>>
    private lateinit var mutableSeasonalImg: MutableLiveData<String>
    private lateinit var mutableIsShowLoading: MutableLiveData<Boolean>
    private lateinit var mutableServerError: MutableLiveData<Boolean>
    private lateinit var mutableIsRefresh: MutableLiveData<Boolean>
    private lateinit var mutableProductList: MutableLiveData<List<ProductList>>
    private lateinit var mutableCatPopProductList: MutableLiveData<List<ProductList>>
    private lateinit var mutableAdvertList: MutableLiveData<List<Adverts>>

    /**
     * Builds the preference-backed flag once, keyed "user_is_adult" with default false; later
     * calls return the same instance and ignore the passed SharedPreferences.
     */
    fun getIsUserAdult(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if(!::isAdult.isInitialized){
            isAdult = KTSPBooleanLiveData(
                sharedPrefs,
                "user_is_adult",
                false
            )
        }
        return isAdult
    }

    /**
     * Same lazy pattern as getIsUserAdult, keyed "is_move_to_top" with default false; only the
     * first SharedPreferences passed is used.
     */
    fun getIsMoveTop(sharedPrefs: SharedPreferences): KTSPLiveData<Boolean> {
        if(!::isMoveTop.isInitialized){
            isMoveTop = KTSPBooleanLiveData(
                sharedPrefs,
                "is_move_to_top",
                false
            )
        }
        return isMoveTop
    }

    fun getMaxPage(): LiveData<Int> {
        if(!::mutableMaxPage.isInitialized) mutableMaxPage = MutableLiveData()
        return mutableMaxPage
    }

    fun getCategoryTitle(): LiveData<String> {
        if(!::mutableCategoryTitle.isInitialized) mutableCategoryTitle = MutableLiveData()
        return mutableCategoryTitle
    }

    fun getCategoryBanner(): LiveData<CategoryBanner> {
        if(!::mutableCategoryBanner.isInitialized) mutableCategoryBanner = MutableLiveData()
        return mutableCategoryBanner
    }

    fun getBreadcrumb(): LiveData<String> {
        if(!::mutableBreadcrumb.isInitialized) mutableBreadcrumb = MutableLiveData()
        return mutableBreadcrumb
    }

    fun getSeasonalImg(): LiveData<String> {
        if(!::mutableSeasonalImg.isInitialized) mutableSeasonalImg = MutableLiveData()
        return mutableSeasonalImg
    }

    /**
     * Returned as MutableLiveData, unlike most getters, so callers can also write the loading flag
     * directly.
     */
    fun isLoading(): MutableLiveData<Boolean> {
        if(!::mutableIsShowLoading.isInitialized) mutableIsShowLoading = MutableLiveData()
        return mutableIsShowLoading
    }

    fun isServerError(): MutableLiveData<Boolean> {
        if(!::mutableServerError.isInitialized) mutableServerError = MutableLiveData()
        return mutableServerError
    }

    fun getIsRefresh(): MutableLiveData<Boolean> {
        if(!::mutableIsRefresh.isInitialized) mutableIsRefresh = MutableLiveData()
        return mutableIsRefresh
    }

    fun getProductList(): LiveData<List<ProductList>> {
        if(!::mutableProductList.isInitialized) mutableProductList = MutableLiveData()
        return mutableProductList
    }

    fun getCatPopProductList(): LiveData<List<ProductList>> {
        if(!::mutableCatPopProductList.isInitialized) mutableCatPopProductList = MutableLiveData()
        return mutableCatPopProductList
    }

    fun getAdvertList(): LiveData<List<Adverts>> {
        if(!::mutableAdvertList.isInitialized) mutableAdvertList = MutableLiveData()
        return mutableAdvertList
    }

    fun getCatMenuList(): LiveData<List<CategoryMenu>> {
        if(!::mutableCatMenuList.isInitialized) mutableCatMenuList = MutableLiveData()
        return mutableCatMenuList
    }

    /**
     * Needs getAdvertList first. A non-empty cached list from ADHDCheckUtil is posted without a
     * request; otherwise it fetches, parses, then reads the same source again.
     */
    fun loadAdvertList(){
        if(ADHDCheckUtil.getValidAppProductListCommonAdverts(getApplication()).size > 0){
            mutableAdvertList.postValue(ADHDCheckUtil.getValidAppProductListCommonAdverts(getApplication()))
        }else{
            APIRequest.doGetAdverts(
                getApplication(),
                Response.Listener {
                    val isSuccess = JsonParserUtil.isSuccess(it)
                    if(isSuccess){
                        // Parsing is given the application, and the result is read back through
                        // ADHDCheckUtil rather than taken from this call's return value.
                        JsonParserUtil.parseListCommonAdverts(getApplication(), it)
                        if(ADHDCheckUtil.getValidAppProductListCommonAdverts(getApplication()).size > 0){
                            mutableAdvertList.postValue(ADHDCheckUtil.getValidAppProductListCommonAdverts(getApplication()))
                        }else{
                            // Success that still yields no valid adverts posts an empty list, the
                            // same as failure, so observers always get a value.
                            mutableAdvertList.postValue(listOf())
                        }
                    }else{
                        mutableAdvertList.postValue(listOf())
                    }
                },
                Response.ErrorListener {
                    mutableAdvertList.postValue(listOf())
                }
            )
        }
    }

    /**
     * Needs getMaxPage, isLoading, getIsRefresh and getProductList first, since every branch
     * writes those fields.
     */
    fun loadProductList(cat_id: Int, page: Int, order: String, sort: String){
        // The spinner is only raised for the first page; later pages load without it, while each
        // outcome still clears it.
        if(page == 1) mutableIsShowLoading.postValue(true)
        val success = APIRequest.doGetProductList(
            getApplication(),
            page,
            cat_id,
            order,
            sort,
            Response.Listener {
                mutableIsRefresh.postValue(false)
                mutableIsShowLoading.postValue(false)
                val isSuccess = JsonParserUtil.isSuccess(it)
                if(isSuccess){
                    // Set directly rather than posted, so the page count reaches observers before
                    // the posted list. An info object with total_pages 5 gives 5; a missing info
                    // object gives -1; info without total_pages gives 0 from optInt.
                    mutableMaxPage.value = it?.optJSONObject("info")?.optInt("total_pages") ?: -1
                    mutableProductList.postValue(JsonParserUtil.parseProductList(it))
                }else{
                    mutableProductList.postValue(listOf())
                }
            },
            Response.ErrorListener {
                mutableIsRefresh.postValue(false)
                mutableIsShowLoading.postValue(false)
                mutableProductList.postValue(listOf())
            }
        )
        // When the request call reports false, neither listener runs, so the refresh and loading
        // flags are cleared here instead.
        if(!success){
            mutableIsRefresh.postValue(false)
            mutableIsShowLoading.postValue(false)
        }
    }

    /**
     * Needs isServerError and getCatPopProductList first. The error flag is set true on a failed
     * reply or network error and reset to false on success.
     */
    fun loadCatPopProductList(catId: Int){
        val success = APIRequest.doGetCategoryPopularProductList(
            getApplication(),
            catId,
            Response.Listener {
                val isSuccess = JsonParserUtil.isSuccess(it)
                if(!isSuccess){
                    mutableServerError.postValue(true)
                    mutableCatPopProductList.postValue(listOf())
                }else{
                    mutableServerError.postValue(false)
                    mutableCatPopProductList.postValue(JsonParserUtil.parseProductList(it))
                }
            },
            Response.ErrorListener {
                mutableServerError.postValue(true)
                mutableCatPopProductList.postValue(listOf())
            }
        )
        // Only the list is posted empty here; the server error flag is not touched on this path.
        if(!success) mutableCatPopProductList.postValue(listOf())
    }

    /**
     * Writes the menu list, breadcrumb and seasonal image without checks, so those getters must be
     * called first; title and banner are guarded below.
     */
    fun loadCategoryInfo(cat_id: Int){
        val success = APIRequest.doGetCategoryPageInfo(
            getApplication(),
            cat_id.toString(),
            Response.Listener {
                val isSuccess = JsonParserUtil.isSuccess(it)
                if(!isSuccess){
                    mutableSeasonalImg.postValue("")
                }else{
                    // A missing "categories" array gives null here, which is passed on to
                    // parseCategoryMenu as is.
                    val categoryArray = it.optJSONArray("categories")
                    mutableCatMenuList.postValue(JsonParserUtil.parseCategoryMenu(categoryArray))
                    val breadcrumbs = it.optJSONArray("breadcrum")
                    if(breadcrumbs != null){
                        // The raw breadcrumb JSON text is posted, not the parsed menu items.
                        mutableBreadcrumb.postValue(breadcrumbs.toString())
                        val menuList = JsonParserUtil.parseCategoryMenu(breadcrumbs)
                        // The title comes from the last breadcrumb entry only when there are at
                        // least two; for [Home, Shoes, Boots] the title is "Boots", and a
                        // single-entry trail posts no title.
                        if(menuList != null && menuList.size > 1){
                            val lastMenuItem = menuList[menuList.size-1]
                            // Title is only posted once it has been requested
                            if(this::mutableCategoryTitle.isInitialized){
                                mutableCategoryTitle.postValue(lastMenuItem.name)
                            }
                        }
                    }
                    val categoryBanner = it.optJSONObject("category_banner")
                    if(categoryBanner != null){
                        val bannerObject = JsonParserUtil.parseCategoryBanner(categoryBanner)
                        // Banner is only posted once it has been requested
                        if(this::mutableCategoryBanner.isInitialized){
                            mutableCategoryBanner.postValue(bannerObject)
                        }
                        // Picks the seasonal image by preference: image_url if non-empty, else
                        // img_mobile, else an empty string.
                        if(!FormCheckUtil.checkEmptyNull(bannerObject.image_url)){
                            mutableSeasonalImg.postValue(bannerObject.image_url)
                        }else if(!FormCheckUtil.checkEmptyNull(bannerObject.img_mobile)){
                            mutableSeasonalImg.postValue(bannerObject.img_mobile)
                        }else{
                            mutableSeasonalImg.postValue("")
                        }
                    }else{
                        // Without a category_banner object the seasonal image is cleared even on
                        // success, so each branch of this listener posts a value.
                        mutableSeasonalImg.postValue("")
                    }
                }
            },
            Response.ErrorListener {
                mutableSeasonalImg.postValue("")
            }
        )
        // When the request call reports false, only the seasonal image is posted; menu,
        // breadcrumb, title and banner keep their previous values.
        if(!success) mutableSeasonalImg.postValue("")
    }
}
