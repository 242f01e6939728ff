/*
 * Drives a merchant page that shows layout modules, a highlighted product and a sorted, paged
 * product list, with each result published through LiveData. loadMerchantPageModuleConfig fetches
 * the highlight product and the layout modules in parallel and posts both when ready. The layout
 * reply also sets a server-error flag. Product pages go through
 * doClearBeforeGetMerchantProductsBySortType for a new sort and doLoadMoreMerchantProducts for
 * later pages. Both share the page counter, the page limit and a generation number that lets
 * replies for an abandoned sort be dropped.
 */
package com.fensavel.pinecone.viewmodel

import android.app.Application
import android.os.Handler
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.volley.Response
import com.fensavel.pinecone.page.merchant.MerchantModule
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.model.Product
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.JsonParserUtil

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DynamicModuleMerchantFragViewModel_backupBeforeModify(application: Application) : AndroidViewModel(application) {
    private lateinit var _merchantModulesLiveData: MutableLiveData<List<MerchantModule>>
    private lateinit var _highLightProductLiveData: MutableLiveData<List<Product>>
    private lateinit var _merchantProductsLiveData: MutableLiveData<ArrayList<ProductList>>
    private lateinit var _clearProductsBeforeNewData: MutableLiveData<Boolean>
    /**
     * Holds every page fetched for the current sort, in arrival order. This same instance is set
     * on the products LiveData each time, so observers always see the whole list so far.
     */
    private val mAllProductsList = arrayListOf<ProductList>()
    lateinit var serverError: MutableLiveData<Boolean> //used for internet error related handling
    private var mCurrentPage = 1
    /**
     * Stays -1 until a successful reply gives total_pages, and load-more does nothing while it is
     * -1.
     */
    private var mMaxPage = -1
    /**
     * Bumped whenever the product list is reset, so replies for an earlier sort are ignored.
     */
    private var mProductsGeneration = 0
    private val viewModelJob = Job()
    /**
     * Coroutines launched here run on the main thread, and onCleared cancels them through
     * viewModelJob.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * The backing MutableLiveData fields are created lazily by these getters on first read, and
     * the same instance is returned after that.
     */
    val merchantModules: LiveData<List<MerchantModule>>
        get() {
            if (!::_merchantModulesLiveData.isInitialized) {
                _merchantModulesLiveData = MutableLiveData()
            }
            return _merchantModulesLiveData
        }
    val highLightProductLiveData: LiveData<List<Product>>
        get() {
            if (!::_highLightProductLiveData.isInitialized) {
                _highLightProductLiveData = MutableLiveData()
            }
            return _highLightProductLiveData
        }
    val merchantProductsLiveData: LiveData<ArrayList<ProductList>>
        get() {
            if (!::_merchantProductsLiveData.isInitialized)
                _merchantProductsLiveData = MutableLiveData()
            return _merchantProductsLiveData
        }

    val clearProductsBeforeNewData: LiveData<Boolean>
        get() {
            if (!::_clearProductsBeforeNewData.isInitialized) {
                _clearProductsBeforeNewData = MutableLiveData()
            }
            return _clearProductsBeforeNewData
        }
    /**
     * Creates serverError on first read, the same way the other getters create their fields.
     */
    val isServerError: MutableLiveData<Boolean>
        get() {
            if (!::serverError.isInitialized)
                serverError = MutableLiveData()
            return serverError
        }

    fun loadMerchantPageModuleConfig(storeId: String, mHighlight: String) {
        // Both loads start before either is awaited, so they run at the same time on the IO
        // dispatcher. The highlight result is always posted before the modules, even if the
        // modules arrive first.
        uiScope.launch() {
            val highLightProduct = async(Dispatchers.IO) {
                loadFocusProduct(mHighlight)
            }
            val merchantModules = async(Dispatchers.IO) {
                loadMerchantPageLayoutModule(storeId)
            }
            _highLightProductLiveData.postValue(highLightProduct.await())
            _merchantModulesLiveData.postValue(merchantModules.await())
        }
    }

    private suspend fun loadFocusProduct(focusDisplayId: String): List<Product> {
        // Every branch resumes the continuation once, so the caller always gets a list: one parsed
        // product on success, and an empty list otherwise.
        return suspendCoroutine { continuation ->
            if (FormCheckUtil.checkEmptyNull(focusDisplayId))
                // A blank or null id skips the request and yields an empty list.
                continuation.resume(listOf())
            else {
                if (!APIRequest.doGetProduct(
                        getApplication(),
                        focusDisplayId,
                        "",
                        Response.Listener { response ->
                            if (JsonParserUtil.isSuccess(response)) {
                                val dataArray: ArrayList<Product> = arrayListOf()
                                val product: Product = JsonParserUtil.parseProduct(response)
                                dataArray.add(product)
                                continuation.resume(dataArray)
                            } else {
                                continuation.resume(listOf())
                            }
                        },
                        Response.ErrorListener {
                            continuation.resume(listOf())
                        })
                ) {
                    // A false return from doGetProduct is handled as a request that was never
                    // sent, so the empty list is resumed here because no listener will fire.
                    continuation.resume(listOf())
                }
            }
        }
    }

    private suspend fun loadMerchantPageLayoutModule(storeId: String): List<MerchantModule> {
        return suspendCoroutine { continuation ->
            if (!APIRequest.doGetMerchantLayout(
                    getApplication(),
                    storeId,
                    Response.Listener { response ->
                        Log.w("DynamicModuleMonitor","loadMerchantPageLayoutModule: ,storeId="+storeId+" ,response="+response.toString())
                        val mIsSuccess = JsonParserUtil.isSuccess(response)
                        if (mIsSuccess) {
                            val modulesArray = JsonParserUtil.parseMerchantLayoutModule(response)
                            // Any reply that arrives counts as the server being reachable, even
                            // one JsonParserUtil reports as unsuccessful. Only a transport error
                            // or an unsent request sets the flag to true.
                            serverError.postValue(false)
                            if (modulesArray.isNotEmpty())
                                continuation.resume(modulesArray)
                            else
                                continuation.resume(listOf())
                        } else {
                            serverError.postValue(false)
                            continuation.resume(listOf())
                        }
                    },
                    Response.ErrorListener {
                        serverError.postValue(true)
                        continuation.resume(listOf())
                    })
            ) {
                // The list is resumed before the flag is posted, the reverse of the error
                // listener, but both paths end with the flag set to true.
                continuation.resume(listOf())
                serverError.postValue(true)
            }
        }
    }

    fun doGetMerchantProductsBySortType(
        merchantId: String, currentPage: Int,
        mSortBy: String, mSortDir: String
    ) {
        // Captures the generation at request time. If a reset bumps mProductsGeneration before the
        // reply arrives, the reply is ignored and stale pages cannot be appended to the new list.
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
            Response.Listener { response1 ->
                if (generation == mProductsGeneration && JsonParserUtil.isSuccess(response1)) {
                    val infoDataObject = response1.optJSONObject("info")
                    if (infoDataObject != null) {
                        // optInt returns 0 when total_pages is missing. Load-more then stops,
                        // because mCurrentPage (at least 1) is not below 0.
                        mMaxPage = infoDataObject.optInt("total_pages")
                    }
                    val mList = JsonParserUtil.parseProductList(response1)
                    mAllProductsList.addAll(ArrayList(mList))
                    _merchantProductsLiveData.value = mAllProductsList
                }
            },
            Response.ErrorListener {
                // Steps the page back so the next load-more asks for the failed page again; the
                // unchanged list ends the loading state.
                if (generation == mProductsGeneration && currentPage > 1 && mCurrentPage == currentPage)
                    // For example, mCurrentPage is 3 and page 3 fails, so the counter goes back to
                    // 2 and the next load-more asks for page 3 again. Page 1 is never stepped
                    // below, and the counter is only moved back if no later page has advanced it
                    // since.
                    mCurrentPage--
                if (generation == mProductsGeneration) _merchantProductsLiveData.value = mAllProductsList
            })
    }

    fun doClearBeforeGetMerchantProductsBySortType(
        merchantId: String,
        mSortBy: String, mSortDir: String
    ) {
        // The order matters here. The generation is bumped before the fetch so replies still in
        // flight for the old sort are dropped. The list is cleared before observers are told to
        // clear, and only then is page 1 requested.
        mCurrentPage = 1
        mProductsGeneration++
        mAllProductsList.clear()
        _clearProductsBeforeNewData.value = true
        doGetMerchantProductsBySortType(merchantId, mCurrentPage, mSortBy, mSortDir)
    }

    fun doLoadMoreMerchantProducts(
        merchantId: String,
        mSortBy: String, mSortDir: String
    ) {
        // For example, with mMaxPage 5 and mCurrentPage 2, the counter becomes 3 at once and page
        // 3 is requested 300 ms later. Because the counter moves before the delay, repeated calls
        // inside the delay each claim the next page.
        if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
            mCurrentPage++
            val nextPage = mCurrentPage
            val generation = mProductsGeneration
            val handler = Handler()
            handler.postDelayed({
                // Skips the delayed request if a new sort reset the list during the 300 ms wait.
                if (generation == mProductsGeneration)
                    doGetMerchantProductsBySortType(merchantId, nextPage, mSortBy, mSortDir)
            }, 300) //time delay to continue
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the coroutines started in uiScope, so loadMerchantPageModuleConfig stops posting
        // after the ViewModel is cleared.
        viewModelJob.cancel()
    }

}
