/*
 * Pages a merchant's products into LiveData and forwards favourite changes to a local repository
 * and to remote calls. A reset bumps a generation counter, clears the accumulated list, tells
 * observers to clear, then fetches page 1. Load-more only runs once a reply has set the page
 * count, and it fetches the next page after a short delay. Any reply or delayed fetch whose
 * captured generation no longer matches is dropped, so results for an earlier sort never reach the
 * new list. Both LiveData getters must run before a reset or reply, because those paths write the
 * lateinit fields directly.
 */
package com.fensavel.pinecone.page.merchant

import android.app.Application
import android.content.Context
import android.os.Handler
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.JsonParserUtil
import com.fensavel.pinecone.util.TimeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MerchantProductsViewModel(private val favourRepo: FavourRepository, application: Application) : AndroidViewModel(application) {

    /**
     * The last page requested, counted from 1.
     */
    private var mCurrentPage = 1
    /**
     * -1 until a successful reply carries an "info" object. Load-more does nothing while it is -1.
     */
    private var mMaxPage = -1
    /**
     * Bumped whenever the product list is reset, so replies for an earlier sort are ignored.
     */
    private var mProductsGeneration = 0

    private lateinit var merchantProductsLiveData: MutableLiveData<ArrayList<ProductList>>

    fun getMerchantProductsLiveData(): LiveData<ArrayList<ProductList>> {
        if(!::merchantProductsLiveData.isInitialized) {
            merchantProductsLiveData = MutableLiveData<ArrayList<ProductList>>()
        }

        return merchantProductsLiveData
    }

    private lateinit var clearProductsBeforeNewData: MutableLiveData<Boolean>

    fun getClearProductsBeforeNewData(): LiveData<Boolean> {
        if(!::clearProductsBeforeNewData.isInitialized) {
            clearProductsBeforeNewData = MutableLiveData<Boolean>()
        }

        return clearProductsBeforeNewData
    }

    private val mAllProductsList = ArrayList<ProductList>()

    fun doGetMerchantProductsBySortType(merchantId: String, currentPage: Int, mSortBy: String, mSortDir: String) {
        // The generation is captured at request time. A reset made before the reply arrives makes
        // this request stale.
        val generation = mProductsGeneration
        APIRequest.doGetSearchFilter(
            getApplication(),
            currentPage,
            "",
            merchantId,
            mSortBy,
            mSortDir,
            "",
            false,
            "",
            "",
            "",
            0,
            0,
            0,
            0,
            0,
            0,
            "",
            1,
            { response ->
                if (generation == mProductsGeneration && JsonParserUtil.isSuccess(response)) {
                    // If "info" is missing, the page count stays as it was.
                    val info = response.optJSONObject("info")
                    if (info != null) {
                        // A missing "total_pages" gives 0. Then mCurrentPage < mMaxPage is false,
                        // so load-more stops.
                        mMaxPage = info.optInt("total_pages")
                    }

                    val productList = ArrayList(JsonParserUtil.parseProductList(response))
                    // Pages are appended, and the same list instance is posted every time.
                    mAllProductsList.addAll(productList)
                    merchantProductsLiveData.value = mAllProductsList
                }
            },
            { error ->
                if (generation != mProductsGeneration) return@doGetSearchFilter
                // The counter is rolled back only when this was the newest page asked for and not
                // page 1, so the next load-more asks again. For example, page 3 fails while
                // mCurrentPage is 3; it drops to 2 and the next load-more requests 3.
                if (currentPage > 1 && currentPage == mCurrentPage) mCurrentPage--
                // The unchanged list ends the loading state, so a later load-more asks again.
                merchantProductsLiveData.value = mAllProductsList
            }
        )
    }

    fun doClearBeforeGetMerchantProductsBySortType(merchantId: String, mSortBy: String, mSortDir: String) {
        mCurrentPage = 1
        // Invalidates every in-flight reply and pending delayed fetch from the previous sort.
        mProductsGeneration++
        mAllProductsList.clear()
        // Must be posted before the page-1 fetch, so observers clear old rows before the new list
        // arrives.
        clearProductsBeforeNewData.value = true // whenever re-fetch all products in first page, have to clear it first

        doGetMerchantProductsBySortType(merchantId, mCurrentPage, mSortBy, mSortDir)
    }

    fun doLoadMoreMerchantProducts(merchantId: String, mSortBy: String, mSortDir: String) {
        if (mMaxPage == -1) return
        // For example, with mMaxPage 5 and mCurrentPage 5, nothing is fetched.
        if (!(mCurrentPage < mMaxPage)) return

        // The counter is raised before the delay, so a second call within 300 ms asks for the
        // following page instead of the same one.
        mCurrentPage++
        val nextPage = mCurrentPage
        val generation = mProductsGeneration
        Handler().postDelayed(
            {
                // A reset during the 300 ms delay cancels this fetch.
                if (generation == mProductsGeneration)
                    doGetMerchantProductsBySortType(merchantId, nextPage, mSortBy, mSortDir)
            },
            300
        )
    }

    fun addToFavour(
        favour: XProjFavour,
        doAddFavor: Boolean
    ) {
        viewModelScope.launch {
            // The local repository call finishes before the remote call is launched, in both
            // branches.
            if (!doAddFavor) {
                // The user id comes from the cookie manager and is null when that manager is
                // absent.
                val uId = ProjectXInitializedManager.xCookieManager?.uId
                favourRepo.removeFavourCommodity(uId, favour.commodityId)
                doRemoveFavourCommodity(favour.commodityId)
            } else {
                favourRepo.addFavourCommodity(favour)
                doAddFavourCommodity(favour.commodityId)
            }
        }
    }

    // Call the api to add favorite product
    fun callAddFavoriteListAPI(context: Context?, displayId: String?) {

        if (displayId == null || context == null) return
        if(!PineCone.getInstance(context).userLogin) return

        val params: MutableMap<String, String> = HashMap()
        // A single product is sent under index 0, with the current date-time as its added time.
        params["products[0][product_id]"] = displayId!!
        val addedAt: String = TimeUtil.getTodayDateTimeString()
        params["products[0][added_at]"] = addedAt
        APIRequest.doAddCollection(
            context, params, { response ->
                JsonParserUtil.isSuccess(response)
            }, null
        )
    }

    // Remove the favorite product from the local repository
    fun removeFavoriteProductBy(userId: String?, displayId: String) {
        // Null or blank ids skip the local removal entirely.
        if (userId.isNullOrBlank()) return
        viewModelScope.launch(Dispatchers.IO) {
            favourRepo.removeFavourCommodity(userId, displayId)
        }
    }


    private fun doAddFavourCommodity(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            ApiRepository.addFavourCommodity(id)
        }
    }

    private fun doRemoveFavourCommodity(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            ApiRepository.removeFavourCommodity(id)
        }
    }


    class MerchantProductsViewModelFactory(
        private val repository: FavourRepository,
        private val application: Application
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this class, or a supertype of it, is built. Any other request throws.
            if (modelClass.isAssignableFrom(MerchantProductsViewModel::class.java)) {
                return MerchantProductsViewModel(
                    repository,
                    application
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
